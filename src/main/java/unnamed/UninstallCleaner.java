/*
 * Tracks apps that were clicked but are not yet installed and reports each one once it appears on
 * the device. Records are kept in a map keyed by package name, restored from MMKV when the single
 * instance is built, and saved back as JSON on a background executor. register adds a record, and
 * start3 resumes checking for records restored from storage; both start a dedicated HandlerThread.
 * On each pass that thread drops expired records, reports installed ones with their stored payload
 * marked visible, saves the map, and runs again after one minute while records remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 记录尚未安装的应用，保存到本地存储里。
 * 定期检查是否已安装，如果安装上了，就上报。
 */
public class UninstallCleaner {

    /**
     * Created on the first scheduleCleanup call and reused afterwards; runCleanup reads it to
     * repost itself, which works because runCleanup only runs on this worker once it exists.
     */
    private CleanupThread worker;

    /**
     * Background thread that runs one fixed Runnable; launch must be called before schedule,
     * because the handler is only created in startWorker.
     */
    public static class CleanupThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public CleanupThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.task = task;
        }

        /**
         * Clearing every pending callback before posting keeps at most one run queued; for
         * example, a 0 ms schedule while a 60000 ms retry is pending replaces the retry with an
         * immediate run.
         */
        private void postTask(long delay) {
            long startTime = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long executionTime = System.currentTimeMillis() - startTime;
            // The elapsed time is printed only when it exceeds this fixed constant; the same guard
            // closes every method below.
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void schedule(CleanupThread thread, long delay) {
            long startTime = System.currentTimeMillis();
            thread.postTask(delay);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void launch(CleanupThread thread) {
            long startTime = System.currentTimeMillis();
            thread.startWorker();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * start() has to come before getLooper(), which waits until the thread has prepared its
         * looper; the null check keeps an existing handler from being replaced.
         */
        private void startWorker() {
            long startTime = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keyed by package name, so registering the same package again overwrites its earlier click
     * record. It is touched from caller threads, the worker and the executor, and the synchronized
     * methods share the instance lock.
     */
    private final Map<String, ClickRecord> entries = new HashMap<>();
    /**
     * Opened once per instance; the constructor reads from it and save writes to it.
     */
    private final MMKV storage = MmkvFactory2.openStore(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Runs only on the worker thread; being synchronized, it cannot overlap addEntry or save.
     */
    private synchronized void runCleanup() {
        long startTime = System.currentTimeMillis();
        if (entries.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (AppSdk.isDebug()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + entries);
        }
        // Keys to drop are collected and removed after the loop, since removing from the map
        // during this key-set iteration would make the iterator throw
        // ConcurrentModificationException.
        Iterator<String> keys = entries.keySet().iterator();
        List<String> list = new ArrayList<>();
        while (keys.hasNext()) {
            String packageName = keys.next();
            // Expiry is checked first, so an expired record is dropped without a report even if
            // its app has since been installed.
            if (entries.get(packageName).isExpired()) {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                list.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // clickId holds the JSON that addEntry made from the entry's source; here it is
                // parsed as a BookRecord, marked visible and reported. When clickId is null the
                // entry is still removed, but nothing is reported.
                String clickId = entries.get(packageName).getClickId();
                if (clickId != null) {
                    BookRecord unpackLink = GsonUtils.fromJson(clickId, BookRecord.class);
                    unpackLink.setVisible(true);
                    EventReporter2.reportSimpleEvent(unpackLink);
                }
                list.add(packageName);
            } else {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
        for (String key : list) {
            entries.remove(key);
        }
        // Saves after every pass, even one that removed nothing; save needs the same lock, so the
        // executor's write waits until this pass returns.
        saveAsync();
        // While records remain, the next pass is posted 60000 ms (one minute) later; once the map
        // is empty nothing more is posted until scheduleCleanup runs again.
        if (!entries.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            CleanupThread.schedule(worker, 60000L); // 1 分钟检查一次
        } else {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is built on first access to SingletonHolder, through class initialization,
     * which the JVM performs once even when several threads call at the same time.
     */
    public static UninstallCleaner getInstance() {
        long startTime = System.currentTimeMillis();
        UninstallCleaner instance = SingletonHolder.getInstance();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static class SingletonHolder {
        private static final UninstallCleaner instance = new UninstallCleaner();

        private SingletonHolder() {

        }

        public static UninstallCleaner getInstance() {
            long startTime = System.currentTimeMillis();
            UninstallCleaner cleaner = SingletonHolder.instance;
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cleaner;
        }
    }

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String STORE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Restores the map from stored JSON; a missing or empty string, or a null parse result, leaves
     * it empty. No check is scheduled here, because the worker does not exist yet; start3 starts
     * checking.
     */
    private UninstallCleaner() {
        String dataJson = storage.decodeString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (!TextUtils.isEmpty(dataJson)) {
            Map<String, ClickRecord> records = GsonUtils.fromJson(dataJson, new TypeToken<Map<String, ClickRecord>>() {
            }.getType());
            if (records != null) {
                entries.putAll(records);
            }
        }
    }

    /**
     * Writes the whole map as one JSON string under STORE_KEY, replacing the previous value.
     */
    private synchronized void save() {
        long startTime = System.currentTimeMillis();
        storage.encode(STORE_KEY, GsonUtils.toJson(entries));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The worker is created and started on the first call only; a later call that finds records
     * posts an immediate run, which through postTask replaces any pending one-minute retry.
     */
    private void scheduleCleanup() {
        long startTime = System.currentTimeMillis();
        if (worker == null) {
            worker = new CleanupThread(this::runCleanup);
            CleanupThread.launch(worker);
        }
        if (!entries.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            CleanupThread.schedule(worker, 0L);
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An app that is already installed at click time gets no record and no report. Otherwise the
     * record takes its name, timestamp and the JSON of its source. The map is not saved here; the
     * immediate pass that scheduleCleanup posts saves it.
     */
    private synchronized void addEntry(TimestampedEntry record) {
        long startTime = System.currentTimeMillis();
        ClickRecord clickRecord = new ClickRecord();
        String packageName = record.getName();
        if (AppUtils.isAppInstalled(packageName)) {
            Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAppPackageName(packageName);
        clickRecord.setClickTime(record.getTimestamp());
        clickRecord.setClickId(GsonUtils.toJson(record.source));
        entries.put(packageName, clickRecord);
        scheduleCleanup();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; save then runs on the TaskExecutor thread, after it obtains the instance
     * lock.
     */
    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(this::save);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The config check comes before the null check, so when the config disallows, a null entry
     * also returns early after logging.
     */
    public void register(TimestampedEntry activity) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.getAppConfig().isAllowed()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (activity == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addEntry(activity);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes checking for records restored from storage; it returns without creating the worker
     * when the config disallows or the map is empty.
     */
    public void start3() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.getAppConfig().isAllowed()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entries.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1705300618571L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCleanup();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1705300618571L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
