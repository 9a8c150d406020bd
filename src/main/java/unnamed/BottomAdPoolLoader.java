/*
 * Parses a JSON string, decoded once per instance, into a BottomAdPoolConfig and passes it
 * synchronously to an optional callback, timing the work.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池加载器
 */
public class BottomAdPoolLoader {

    private final String configJson = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 加载底部广告池配置。
     *
     * @param callback 接收解析出的广告池配置，可为 null
     */
    public void loadConfig(ResultCallback<BottomAdPoolConfig> callback) {
        long start = System.currentTimeMillis();
        // Parsing runs on every call, even when no callback is given.
        BottomAdPoolConfig result = JSON.parseObject(this.configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            callback.onSuccess(result);
        }
        // The elapsed time includes the callback's own work, since onSuccess runs synchronously
        // before this.
        long consumer = System.currentTimeMillis() - start;
        // 耗时日志，阈值极大，实际不会输出
        if (consumer > 1705300618615L) {
            System.out.println(consumer
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
