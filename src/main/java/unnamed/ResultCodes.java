/*
 * Holds integer constants in two groups: EventCodes for init, request, load, show, render, click,
 * close, bid and special outcomes, and ErrorCodes for failure causes. Interface fields are
 * implicitly public static final, so callers read values such as ResultCodes.EventCodes.loadStart
 * without an instance.
 */
package unnamed;

public class ResultCodes {
    public interface EventCodes {
        // 初始化相关
        int initStart = 1000;
        int initSuccess = 1001;
        /**
         * initFailed is 1003 rather than 1002, because 1002 is requestStart below.
         */
        int initFailed = 1003;

        // 加载相关
        int loadStart = 2001;
        int loadSuccess = 2002;
        int loadFailed = 2003;

        // 显示相关
        int showSuccess = 2005;
        /**
         * showFailed (2004) is lower than showSuccess (2005), while the load group puts failure
         * after success, so compare these codes by name, not by order.
         */
        int showFailed = 2004;
        int renderSuccess = 2006;
        int renderFailed = 2007;

        // 请求相关
        int requestStart = 1002;

        // 点击相关
        int clickAd = 2014;

        int closeAd = 2015;

        // 特殊状态
        int cancel = 8888;
        int timeout = 8887;
        int noFill = 7777;
        int abort = 9999;

        // 出价相关
        int bidRequest = 3001;
        int bidSuccess = 3002;

        int exposeAd = 1008;
        /**
         * skipAd (3838) lies outside the 3000-series bid range, though its value starts with 3.
         */
        int skipAd = 3838;
    }

    public interface ErrorCodes {
        int cancelError = 40103;
        int parseError = 40102;

        int timeoutError = 45001;
        /**
         * The two 45000-series codes stand apart from the 40000-series errors.
         */
        int noFillError = 45000;

        int bidError = 40201;
        int requestError = 40210;

        int networkError = 40301;
        int quotaError = 40313;
        int authError = 40302;
        int configError = 40303;
        int serverError = 40304;
        int sslError = 40305;
        int limitError = 40306;

        int unknownError = 40001;

        int renderError = 44001;
    }
}
