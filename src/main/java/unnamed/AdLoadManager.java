/*
 * Re-loads cached ad loaders when a shown ad's eCPM reaches a risk threshold. loadAds holds a
 * static busy flag, compares the eCPM with the threshold, then asks fetchAbnormalParams for a list
 * of abnormal platform rules and continues inside its callback. indexByPlatform keys those rules
 * by lowercase platform, and filterAdLoaders scans four caches' priority queues, marking and
 * collecting the loaders that match a rule. loadEach then runs each collected loader through
 * canLoad and starts a reload with runLoader for those that pass. The busy flag stays set until
 * the callback finishes, so overlapping calls are turned away.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    /**
     * Shared by every loadAds call. It is set before the threshold check and cleared on the
     * below-threshold return or in either branch of the fetch callback, so a second loadAds
     * returns early until the first request's callback has run.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /** 执行网络请求拉取异常广告平台列表 */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        // The callback gets the parsed rule list on success, or null on a network error or an
        // empty response.
        long startTime = System.currentTimeMillis();
        // The request address is signed by ParamsBuilder, and its first part is picked by the
        // environment mode, one value for mode 0 and another for every other mode.
        String url = ParamsBuilder.buildSignature(ModuleRegistry.get(AppConfig.class).getEnvMode() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest.newBuilder(AppSdk.getContext())
                .url(url)
                .successListener(obj -> {
                    long callbackStart = System.currentTimeMillis();
                    // Stays null when the response object is null or fastjson yields no object,
                    // and loadAds treats a null list like an empty one.
                    List<AbnormalParamResp.AbnormalParam> data = null;
                    if (obj != null) {
                        if (AppSdk.isDebug()) {
                            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.toString());
                        }
                        // The response text is parsed into AbnormalParamResp, and only its risk
                        // platform list is handed on.
                        AbnormalParamResp resp = JSON.parseObject(obj.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            data = resp.getRiskPlatforms();
                        }
                    }

                    // loadAds always passes a callback, so this check only matters for other
                    // callers.
                    if (callback != null) {
                        callback.onChanged(data);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1705300618621L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Passing null on error sends loadAds into its else branch, which clears the
                    // busy flag, so a later call can try again.
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1705300618621L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>第一步：判断ECPM</p>
     * <p>第二步：获取异常广告连列表</p>
     * <p>第三步：将广告数据转化成ArrayMap</p>
     * <p>第四步：获取所有的广告实例列表</p>
     * <p>第五步：循环所有的广告实例，按平台、广告ID、广告位类型、ECPM及是否竞价筛选出需要重新加载的实例，并设置标示位</p>
     * <p>第六步：对满足加载条件的广告实例重新加载</p>
     *
     * @param context  Context
     * @param ecpm     ECPM
     */
    public static void loadAds(Context context, double ecpm) {
        long startTime = System.currentTimeMillis();
        // A previous run is still waiting for its response or still filtering, so this call does
        // nothing.
        if (isLoading.get()) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the threshold test, which is why the below-threshold return must clear it
        // again.
        isLoading.set(true);
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 500 is used only when no bidding config exists; otherwise the config's riskEcpm replaces
        // it.
        double riskEcpm = 500F;
        AdConfig8.RiskShowEcpm config = AdConfigManager2.getInstance().getBiddingConfig();
        if (config != null) {
            riskEcpm = config.riskEcpm;
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
        }
        // Strict comparison: with the default 500, an eCPM of 480 returns here while 500 or 520
        // goes on to the fetch.
        if (ecpm < riskEcpm) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpm);
            isLoading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Everything inside this lambda runs when the request answers, after loadAds itself has
        // already returned.
        fetchAbnormalParams(abnormalParams -> {
            long callbackStart = System.currentTimeMillis();
            // A null or empty list means no platform is flagged, so the else branch only clears
            // the flag.
            if (abnormalParams != null && abnormalParams.size() >= 1) {
                ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = indexByPlatform(abnormalParams);
                if (AppSdk.isDebug()) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
                }
                // Keyed by loader key or position id, so the same loader found in several caches,
                // or two loaders sharing a key, end up as one entry, and the last put wins.
                ArrayMap<String, AdLoader> loadList = new ArrayMap<>();
                // The four caches are scanned in this order, reporter, tracker, timer and sink,
                // all into the same loadList; the last argument only labels the log lines.
                filterAdLoaders(AdCache3.getReporter().getPriorityQueues(), paramMap, loadList,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterAdLoaders(AdCache3.getTracker().getPriorityQueues(), paramMap, loadList,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterAdLoaders(AdCache3.getTimer().getPriorityQueues(), paramMap, loadList,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterAdLoaders(AdCache3.getSink().getPriorityQueues(), paramMap, loadList,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The flag is cleared only after loadEach returns, so no new run can start while
                // the collected loaders are being restarted.
                loadEach(context, loadList);
                isLoading.set(false);
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);
            }
            long elapsed = System.currentTimeMillis() - callbackStart;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 筛选需要重新加载的广告实例，放入loadList
     *
     * @param allLoaders 所有的广告实例
     * @param paramMap   异常列表转换的Map
     * @param loadList   要重新加载的广告实例列表
     * @param msg        日志辅助
     */
    private static void filterAdLoaders(Collection<? extends SortedSet<AdCacheEntry>> allLoaders,
                                        ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
                                        ArrayMap<String, AdLoader> loadList,
                                        String msg) {
        long startTime = System.currentTimeMillis();
        // With no queues to scan, loadList is left unchanged and only a log line is written.
        if (allLoaders == null || allLoaders.isEmpty()) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped, so a partly filled
        // cache never stops the scan.
        for (SortedSet<AdCacheEntry> entries : allLoaders) {
            if (entries == null) {
                continue;
            }
            for (AdCacheEntry entry : entries) {
                if (entry == null || entry.loader == null) {
                    continue;
                }
                AdLoader loader = entry.loader;
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.toString());
                // Uses the ad source's name, or a fixed decoded fallback when the loader has no
                // source. It is lowercased for the lookup because indexByPlatform lowercases its
                // keys.
                String platform = loader.getAdSource() != null ? loader.getAdSource().getName()
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!paramMap.containsKey(platform.toLowerCase())) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString());
                    continue;
                }
                // The containsKey test above already passed, so this guards only against a null
                // value stored under the key.
                AbnormalParamResp.AbnormalParam param = paramMap.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }
                // The ad id passes when the rule's id list holds either a fixed decoded entry or
                // this loader's own ad id.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !param.getAdIds().contains(loader.getAdId())) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }
                // A -99 entry lets every position type through. Otherwise the loader's type must
                // be listed: a rule with [1, 2] rejects a loader of type 3, while [-99] accepts
                // it.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPosType())) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // Only loaders priced strictly above the rule's eCPM are kept: with a rule eCPM of
                // 100, a loader at 100 is skipped and one at 120 goes on.
                if (param.getEcpm() >= loader.getEcpm()) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // Client-bidding and server-bidding loaders are kept only when the rule includes
                // bidding.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // TextUtils.isEmpty treats null and "" alike, so a loader with no key falls back
                // to its position id.
                String adIdentifier = TextUtils.isEmpty(loader.getLoaderKey()) ?
                        loader.getPositionId() :
                        loader.getLoaderKey();
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdentifier);
                // The refresh flag is set when a loader is selected, before canLoad runs, so a
                // loader that canLoad later rejects still carries the flag.
                loader.setRefreshFlag(true);
                loadList.put(adIdentifier, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 判断是否满足广告加载的条件 */
    private static boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Without a load controller none of the checks below can run, so the loader is refused.
        if (loader == null || loader.getLoadController() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The checks below run in a fixed order, and the first one that matches returns false. A
        // loader is restarted only when its controller is idle and none of the four caches already
        // holds a loader for its keys.
        AdLoadController4 controller = loader.getLoadController();

        // A controller carrying the timeout flag is refused.
        if (controller.hasTimeoutFlag()) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A controller that is already loading is refused, so no second load starts on top of it.
        if (controller.isLoading()) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A controller that reports itself available is refused.
        if (controller.isAvailable()) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The reporter cache is looked up by the controller's effective position id.
        if (AdCache3.getReporter().getLoader(controller.getEffectivePositionId()) != null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 仅在未设置跳过标示时检查该缓存
        if (!(controller.getConfig() != null && controller.getConfig().isSkipped())
                && AdCache3.getTracker().getAd(controller.getEcpm(), true) != null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The timer cache is looked up by the controller's priority string, position id and
        // requestId2 together.
        if (AdCache3.getTimer().obtainAdLoader(controller.getPriorityString(), controller.getPositionId(),
                controller.getRequestId2(), true) != null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The sink cache is looked up by the controller's load count text.
        if (AdCache3.getSink().findLoader(controller.getLoadCountText()) != null) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when every check above has passed.
        return true;
    }

    /** 执行重新加载 */
    private static void runLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader starts nothing.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the loader's position id is carried over. A new token and a new AdLoadController4
        // with a null third argument are built from it, and resetAllStates is called on that
        // controller, not on the old one.
        TokenHolder retryToken = new TokenHolder(loader.getPositionId());
        new AdLoadController4(context, retryToken, null).resetAllStates();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 遍历所有的广告实例，重新加载满足条件的实例 */
    private static void loadEach(Context context, ArrayMap<String, AdLoader> loadList) {
        long startTime = System.currentTimeMillis();
        // A null or empty map means there is nothing to restart.
        if (loadList == null || loadList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The map is filled by filterAdLoaders before this loop runs, and canLoad is checked per
        // loader here, right before each restart.
        for (String key : loadList.keySet()) {
            AdLoader loader = loadList.get(key);
            // The null check guards a key that maps to a null value, since canLoad would refuse it
            // anyway.
            if (loader == null || !canLoad(loader)) {
                continue;
            }

            runLoader(context, loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 将异常列表转换成Map，提供更方便的查找 */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> params) {
        long startTime = System.currentTimeMillis();
        // Platform names are lowercased so lookups ignore case. Two rules for "ABC" and "abc"
        // share one key, and the later rule in the list wins. The caller has already ruled out a
        // null or empty list.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam item : params) {
            map.put(item.getPlatform().toLowerCase(), item);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
