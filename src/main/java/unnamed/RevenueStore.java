/*
 * Keeps a running ad-revenue total in an MMKV store and derives a rounded figure from it. That
 * figure goes to a callback for users still within 24 hours of registering. load passes the
 * loader's placement ID and eCPM to trackAdRevenue, which drops the event for users registered
 * more than a day ago and otherwise hands the eCPM to AdRevenueStats.emitDecimal, whose callback
 * runs recordRevenue. recordRevenue works under the write lock: it bumps the show count, adds to
 * the total, recomputes the figure, compares it with the previous one and writes all three back as
 * RevenueSnapshot JSON. The constructor reads a stored snapshot to seed these fields.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益统计管理类，负责记录广告收益、计算eCPM等
 */
public class RevenueStore implements AdAdapter {
    // ==================== 常量定义 ====================
    /** 日志标签 */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 存储键名 */
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // ==================== 成员变量 ====================
    /** 存储锁 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** MMKV存储实例 */
    private final MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /** 广告展示次数 */
    private int showCount = 0;
    /** 总收益 */
    private BigDecimal totalRevenue;
    /** 上次计算的eCPM */
    private BigDecimal lastEcpm;

    /**
     * 构造函数，初始化收益存储
     */
    public RevenueStore() {
        // 从存储中恢复收益数据
        String json = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // A missing or empty stored string skips restoring, so the zero defaults below apply.
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                // 恢复展示次数
                showCount = snapshot.showCount;
                // 恢复总收益和eCPM
                totalRevenue = new BigDecimal(snapshot.ecpm);
                lastEcpm = new BigDecimal(snapshot.arpu);
            }
        }
        
        // 初始化默认值
        if (totalRevenue == null) {
            // Both values must be non-null before recordRevenue calls add, compareTo and toString
            // on them.
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * 记录广告收益
     * @param cacheKey 广告占位ID
     * @param userInfoService 用户信息服务
     * @param callback 广告适配器回调
     * @param ecpmDecimal eCPM值
     */
    private void recordRevenue(String cacheKey, UserService userInfoService, AdapterCallback callback, BigDecimal ecpmDecimal) {
        // The write lock makes the read-modify-write of showCount, totalRevenue and lastEcpm, plus
        // the storage write, happen as one step per event.
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        
        try {
            // 记录日志
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            // 计算新的eCPM
            showCount++;
            // With a stored total of 12.00 and an incoming 0.34, the total becomes 12.34 and the
            // figure below is 12.34 × 100 / 1000 = 1.234.
            totalRevenue = totalRevenue.add(ecpmDecimal);
            
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());

            // 计算eCPM：总收益 * 100 / 1000，保留3位小数并向上取整
            BigDecimal calculatedEcpm = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            
            // Rounding is UP at scale 3, so any nonzero remainder lifts the last digit. A total of
            // 0.00015 gives 0.000015, which is reported as 0.001.
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + calculatedEcpm.toString());

            // 检查是否在注册后24小时内
            if (userInfoService != null) {
                long registerTime = userInfoService.getRegisterTime();
                // 86400000 ms is 24 hours. Only users within that window from their registration
                // time can reach the callback.
                if (System.currentTimeMillis() - registerTime <= 86400000L) {
                    // 在24小时内，检查eCPM是否变化
                    if (calculatedEcpm.compareTo(lastEcpm) != 0) {
                        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // eCPM发生变化，通知回调
                        if (callback != null) {
                            // The callback fires only when the rounded figure differs from the
                            // stored one. If the figure is unchanged, or userInfoService is null,
                            // nothing is reported, but the new state is still saved.
                            callback.onResult(calculatedEcpm.toString());
                        }
                    }
                } else {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Execution reaches here on every path, so lastEcpm is always replaced, even when the
            // callback was skipped.
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 更新上次eCPM
            lastEcpm = calculatedEcpm;
            
            // 保存到存储中
            String snapshotJson = RevenueSnapshot.toJson(showCount, totalRevenue.toString(), lastEcpm.toString());
            // The whole snapshot is rewritten on every event, so the stored copy reflects the
            // latest count and total.
            mmkv.encode(storageKey, snapshotJson);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            // Timing wrapper: a message is printed only when the elapsed milliseconds exceed this
            // fixed threshold. The same pattern appears in every method below.
            if (elapsed > 1705300618677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 追踪广告收益
     * @param cacheKey 广告占位ID
     * @param ecpm eCPM值
     * @param callback 广告适配器回调
     */
    private void trackAdRevenue(String cacheKey, double ecpm, AdapterCallback callback) {
        long startTime = System.currentTimeMillis();
        
        // 获取用户信息服务
        UserService userInfoService = ModuleRegistry.get(UserService.class);
        // When no UserService is registered, the age check is skipped and the event is still
        // recorded.
        if (userInfoService != null) {
            long registerTime = userInfoService.getRegisterTime();
            if (System.currentTimeMillis() - registerTime > 86400000L) {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Users registered more than 24 hours ago leave the tally, count and stored
                // snapshot untouched.
                return;
            }
        }

        // 通过AdRevenueStats回调记录收益
        AdRevenueStats.getInstance().emitDecimal(ecpm, ecpmValue -> {
            // The same userInfoService is captured here, so recordRevenue repeats the 24-hour
            // check at the moment the value arrives before deciding on the callback.
            recordRevenue(cacheKey, userInfoService, callback, ecpmValue);
        });
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追踪广告加载
     * @param adLoader 广告加载器
     * @param callback 广告适配器回调
     */
    @Override
    public void load(AdLoader adLoader, AdapterCallback callback) {
        long startTime = System.currentTimeMillis();
        // Each load call counts as one ad show toward showCount.
        trackAdRevenue(adLoader.getPlacementId(), adLoader.getEcpm(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 报告广告收益
     * @param callback 广告适配器回调
     */
    @Override
    public void init(AdapterCallback callback) {
        // No work is done here besides the timing check, and the callback is never invoked.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告类型
     * @return 广告类型
     */
    @Override
    public int getEventCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This event code is fixed and does not depend on any stored state.
        return 10029;
    }

    /**
     * 收益快照类，用于序列化和反序列化收益数据
     */
    public static class RevenueSnapshot {
        /** 广告展示次数 */
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        /** eCPM值 */
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        /** 累积ARPU */
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        /**
         * 私有构造函数
         */
        private RevenueSnapshot() {
        }

        /**
         * 将收益数据转换为JSON字符串
         * @param showCount 广告展示次数
         * @param ecpm eCPM值
         * @param arpu 累积ARPU
         * @return JSON字符串
         */
        public static String toJson(int showCount, String ecpm, String arpu) {
            long startTime = System.currentTimeMillis();
            
            // A fresh snapshot is filled directly because the private constructor allows creation
            // only inside this class.
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = showCount;
            snapshot.ecpm = ecpm;
            snapshot.arpu = arpu;
            
            // The JSONField names set the stored keys, so renaming the Java fields keeps existing
            // stored data readable by the constructor.
            String json = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return json;
        }
    }
}
