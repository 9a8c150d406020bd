/*
 * Decides whether an ad placement may be shown, using a JSON list of per-placement rules cached in
 * an MMKV store. updateConfig parses fresh JSON into the in-memory map and writes the raw text to
 * the store on a background executor. isAdAllowed reads that map through getConfigMap, which loads
 * it from the store on first use. Only rules whose user-group list has an entry that
 * CodeUtils.matchesDeviceCode accepts are kept, keyed by placement. A kept rule allows the ad
 * while the days since registration are under its day limit and the launch count is within its
 * times limit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLimitManager {

    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdLimitManager.class
            .getSimpleName();
    /**
     * Stays null until a parse produces a list, so null means not loaded yet; an empty map means
     * loaded with no rule for this device.
     */
    private Map<String, AdConfig> adConfigMap = null;
    private final MMKV kvStore = MmkvManager.getInstance().getStore(StringDecoder
            .decode(new byte[]{}, new byte[]{}));

    private AdLimitManager() {
    }

    /**
     * When the stored text fails to parse or the device id is empty, the map stays null and every
     * later call re-reads the store.
     */
    private Map<String, AdConfig> getConfigMap() {
        if (adConfigMap == null) {
            String json = kvStore.decodeString(cacheKey, "");
            parseConfigs(json);
        }
        return adConfigMap;
    }

    /**
     * Every caller gets the one instance held by InstanceHolder.
     */
    public static AdLimitManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * With an empty device id this returns early and leaves the current map as it was, whether
     * null or an earlier result. A list that parses replaces the whole map, so placements missing
     * from the new JSON are dropped.
     */
    private void parseConfigs(String configJson) {
        String deviceId = DeviceInfo.getDeviceId(AppUtils3.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (configJson != null) {
            try {
                List<AdConfig> list = JSON.parseArray(configJson, AdConfig.class);
                if (list != null) {
                    adConfigMap = new HashMap<>();
                    for (AdConfig next : list) {
                        String[] userGroupList = next.getUserGroupList();
                        // A rule whose several groups match is put once per match under the same
                        // key, which has no further effect. A later rule for the same placement
                        // replaces an earlier one.
                        for (String group : userGroupList) {
                            if (CodeUtils.matchesDeviceCode(group)) {
                                adConfigMap.put(next.adPlacement, next);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // a malformed config is ignored
            }
        }
    }

    /**
     * Stores the raw text whether or not parseConfigs accepted it, so the next cold start parses
     * the same input again.
     */
    private void saveConfig(String configJson) {
        try {
            kvStore.encode(cacheKey, configJson);
        } catch (Exception e) {
            // failing to cache the config is not fatal
        }
    }

    /**
     * Null or empty input is ignored, which keeps the current map and the stored copy. Parsing
     * runs first so the map is current when this returns, and the write to the store happens later
     * on TaskExecutor.
     */
    public void updateConfig(String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            parseConfigs(configJson);
            TaskExecutor.getInstance().execute(() -> saveConfig(configJson));
        }
    }

    /**
     * Returns false when no config is loaded, when the map is empty, when the placement has no
     * rule, or when the rule's limits cannot be parsed. Otherwise the day window and launch count
     * decide the result.
     */
    public boolean isAdAllowed(String placement) {
        String header = StringDecoder.decode(new byte[]{}, new byte[]{});
        String checkMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, AdConfig> configMap = getConfigMap();
        if (configMap == null) {
            String reasonMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String footer = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (configMap.isEmpty()) {
            String reasonMessage = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String footer = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (configMap.containsKey(placement)) {
            AdConfig adConfig = configMap.get(placement);
            if (adConfig != null) {
                String placementMessage = placement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = adConfig.dayAndTimes;
                try {
                    // Fewer than two parts or a non-numeric part throws here, and the catch below
                    // turns that into false.
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // "days,times": within the first days, at most times (-1 = unlimited)
                    int dayLimit = Integer.parseInt(split[0]);
                    int timesLimit = Integer.parseInt(split[1]);
                    String dayLimitMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayLimit;
                    String timesLimitMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + timesLimit;
                    // With no user the base time is now, so dayDifference is zero and any day
                    // limit above zero opens the window.
                    UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    if (userInfo != null) {
                        currentTimeMillis = userInfo.registerTime;
                    }
                    long dayDifference = DateUtils3.dayDifference(currentTimeMillis,
                            System.currentTimeMillis());
                    String dayDifferenceMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + dayDifference + StringDecoder
                            .decode(new byte[]{}, new byte[]{});
                    // Example with limits of 3 days and 5 times: a dayDifference of 2 with a
                    // launch count of 5 passes both checks and returns true. A launch count of 6
                    // returns false. A dayDifference of 3 returns false whatever the count.
                    if (dayDifference < dayLimit) {
                        String withinDaysMessage = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                dayDifference;
                        if (timesLimit == -1) {
                            String unlimitedMessage = placement +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + timesLimit;
                            String resultMessage = placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            String footer = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        long launchCount = SettingsStore.getLaunchCount();
                        String launchCountMessage = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + launchCount +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                        // The check includes the limit, so a launch count equal to timesLimit is
                        // still allowed.
                        if (launchCount <= timesLimit) {
                            String allowedMessage = placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    timesLimit;
                            String resultMessage = placement +
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                            String footer = StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        String exceededMessage = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                dayDifference;
                        String resultMessage = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String footer = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    String expiredMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            dayDifference;
                    String resultMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String footer = StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                } catch (Exception e) {
                    String errorMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            e.toString();
                    String resultMessage = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String footer = StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            }
            String reasonMessage = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultMessage = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String footer = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        String reasonMessage = placement + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String resultMessage = placement + StringDecoder.decode(new byte[]{},
                new byte[]{});
        String footer = StringDecoder.decode(new byte[]{},
                new byte[]{});
        return false;
    }


    /**
     * INSTANCE is created when this class is first initialised, which happens on the first
     * getInstance call. The JVM runs class initialisation once, so every caller sees the same
     * object.
     */
    public static final class InstanceHolder {

        private static final AdLimitManager INSTANCE = new AdLimitManager();

        private InstanceHolder() {
        }

        public static AdLimitManager getInstance() {
            return INSTANCE;
        }

    }

    /**
     * Each field is filled from the JSON key named in its annotation. Rules are indexed by
     * adPlacement.
     */
    public static class AdConfig {

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * A rule with no userGroup yields an empty array, so parseConfigs never keeps it.
         */
        public String[] getUserGroupList() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }

    }
}
