/*
 * Matches ad sections against the cached ad inventory and fetches a strategy file for each section
 * that has no strategy batches. resolveStrategies and resolveJsonStrategies split the input by
 * group, using the inventory's primary sections first and then its secondary ones, and hand the
 * full list to the callback at once. Sections without batches go to handleIncomingSections, which
 * asks the listener to download each one. On success, handleStrategy reads a protobuf file named
 * after the group from the app's external files folder, converts it, and stores it in
 * PositionConfigCache. A CountDownLatch shared by the download callbacks is awaited in the
 * background, but only to log the outcome. Every method times itself and prints the elapsed time
 * only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A process-wide single instance built on first use, so the listener set through setListener holds
 * for every later call.
 */
public class AdStrategyManager2 {

    /**
     * Used only to find the app-specific external files folder in getStrategyFile.
     */
    private final Context context;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdStrategyManager2 instance;
    /**
     * Name of the subfolder under the external files folder that holds one strategy file per
     * group.
     */
    private static final String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passing null to getExternalFilesDir gives the root of the app's external files folder rather
     * than a typed subfolder.
     */
    private static final String externalSubdir = null;
    /**
     * Gets the download requests and missing-strategy events; it must be set before any section
     * reaches requestFile or the failure branch of handleStrategy.
     */
    private AdStrategyManager listener;

    private AdStrategyManager2(Context context) {

        this.context = context;
    }

    // 本地已有策略则处理，没有就请求下载，寻找
    private void handleIncomingSections(List<Inventory.Section> requestAll, List<Inventory.Section> requestWithTest) {

        // Asks the listener to download a strategy for each queued section that still has no
        // batches, and tracks how many requests are outstanding so a background task can log the
        // result.
        long mTime = System.currentTimeMillis();

        if (requestWithTest.size() == 0) {
            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mTime;
            // The elapsed time is printed only when it is above this threshold, and the same check
            // closes every method in this class.
            if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The count equals the number of queued sections, and each section lowers it once:
        // straight away if it already has batches, or later in onFailure or handleResult. For
        // example, three queued sections with none cached start at 3 and reach 0 only after all
        // three callbacks have run.
        CountDownLatch latch = new CountDownLatch(requestWithTest.size());
        long mStart = System.currentTimeMillis();

        for (Inventory.Section current : requestWithTest) {
            String slot = current.getSlot();
            String group = current.getGroup();

            requestAll.add(current);
            // 本地已有策略
            if (current.getBatches() != null && current.getBatches().size() > 0) {
                // Already-filled sections need no download, so they count as finished at once.
                latch.countDown();
            }
            // 请求
            else {

                // The group and slot are captured by the anonymous callback, which may run later
                // on another thread; the latch is the only state it shares with the waiting task.
                listener.requestFile(group, slot, new ResultCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        long mStart = System.currentTimeMillis();
                        // A successful download is passed to handleResult, which does the latch
                        // countdown and the strategy processing.
                        handleResult((String) data);
                        long mEnd = System.currentTimeMillis();
                        long mCall = mEnd - mStart;
                        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed download still lowers the count so the waiter is not held until
                        // the timeout, but no strategy is stored for this group.
                        long mStart = System.currentTimeMillis();
                        latch.countDown();
                        long mEnd = System.currentTimeMillis();
                        long mCall = mEnd - mStart;
                        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    public void handleResult(String result) {
                        long mStart = System.currentTimeMillis();
                        // The count drops before handleStrategy runs, so the waiter can see zero
                        // while the last strategy is still being stored. The group is used as the
                        // file name and the slot as the note.
                        latch.countDown();
                        handleStrategy(group, slot); // 请求成功后处理本地策略
                        long mEnd = System.currentTimeMillis();
                        long mCall = mEnd - mStart;
                        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }

        // 在后台等待策略加载完成
        HandlerUtils.runInBackground(() -> {
            // Waits off the caller's thread; the outcome is only logged and is never returned or
            // sent to any callback.
            long mWaitStart = System.currentTimeMillis();

            String result;
            try {
                // Blocks for at most 30 seconds and returns true only if every section counted
                // down in that time.
                boolean allMe = latch.await(30, TimeUnit.SECONDS);
                result = allMe ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});

                long mEnd = System.currentTimeMillis();
                // Measured from mStart, taken just before the request loop, so the logged time
                // covers sending the requests plus the wait.
                long mCall = mEnd - mStart;
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                result + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mCall + StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            } catch (InterruptedException ignored) {
            }

            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mWaitStart;
            if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        // Covers only sending the requests, because the wait runs in the background task.
        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mTime;
        if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 寻找广告库存里的策略集合
    private ArrayList<Inventory.Batch> findStrategyBatches(Inventory ad_config, String group) {
        // Returns the batches of the first inventory section whose group equals the given group,
        // checking the primary list before the secondary list. It returns null when the inventory
        // is null or nothing matches. A matched section may still return null or an empty list.
        // The group must not be null, because equals is called on it.
        long mStart = System.currentTimeMillis();

        if (ad_config == null) {
            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        // 轮询第一组列表
        if (ad_config.getPrimarySections() != null && ad_config.getPrimarySections().size() > 0) {
            // If a group appears in both lists, the primary list wins, because the method returns
            // at the first match.
            for (Inventory.Section ad : ad_config.getPrimarySections()) {
                if (group.equals(ad.getGroup())) {
                    ArrayList<Inventory.Batch> res = ad.getBatches();
                    long mEnd = System.currentTimeMillis();
                    long mCall = mEnd - mStart;
                    if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return res;
                }
            }
        }
        // 轮询第二组列表
        if (ad_config.getSecondarySections() != null && ad_config.getSecondarySections().size() > 0) {
            // Reached only when no primary section matched.
            for (Inventory.Section ad_video : ad_config.getSecondarySections()) {
                if (group.equals(ad_video.getGroup())) {
                    ArrayList<Inventory.Batch> res = ad_video.getBatches();
                    long mEnd = System.currentTimeMillis();
                    long mCall = mEnd - mStart;
                    if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return res;
                }
            }
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 获取单例
     */
    public static AdStrategyManager2 getInstance() {
        // Builds the instance the first time, using the SDK's application context, and returns the
        // same one after that.
        long mStart = System.currentTimeMillis();

        if (instance == null) {
            instance = new AdStrategyManager2(AppSdk.getContext());
        }

        AdStrategyManager2 res = instance;
        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 加载策略
     *
     * @return 策略对象
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String file) throws Exception {
        // Returns null when the group's file is missing or unreadable. Read and parse errors from
        // parseStrategyFile are passed to the caller.
        long mStart = System.currentTimeMillis();

        // 策略文件地址
        File file_strategy = getStrategyFile(file);

        // 不存在或不可读 则返回空
        if (!file_strategy.exists() || !file_strategy.canRead()) {
            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdAutoStrategyProto.AdAutoStrategy res = parseStrategyFile(file_strategy);

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * @return 策略文件
     */
    public File getStrategyFile(String file) {
        long mStart = System.currentTimeMillis();

        // If external storage is unavailable, getExternalFilesDir can return null, and the File
        // constructor below then treats the folder name as a plain relative path.
        File externalFilesDir = context.getExternalFilesDir(externalSubdir);
        File fileDir = new File(externalFilesDir, strategyDirName);

        // Building the path also creates the folder as a side effect, so even the lookup-only
        // callers create it. The result of mkdirs is not checked.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // The name is used as given; handleStrategy passes the group here.
        File res = new File(fileDir, file);

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    // 设置策略监听者
    public void setListener(AdStrategyManager listener) {
        long mStart = System.currentTimeMillis();

        this.listener = listener;

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 处理本地策略
    public void handleStrategy(String group, String strategy) {
        // Loads the strategy file named after the group. If it has at least one table, it is
        // converted into a section tagged with the strategy argument and stored in the cache;
        // otherwise the listener is told.
        long mStart = System.currentTimeMillis();

        String file_name = group;
        AdAutoStrategyProto.AdAutoStrategy current_strategy = null;

        // 加载策略
        try {
            // Any exception from loading or parsing is printed and handled the same way as a
            // missing file.
            current_strategy = loadStrategy(file_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A strategy that parses but has no tables counts as absent and goes to the warning
        // branch.
        if (current_strategy != null && current_strategy.getAdAutoStrategyTablesList() != null
                && current_strategy.getAdAutoStrategyTablesList().size() > 0) {
            Inventory.Section current_config = AutoStrategyConverter.convertStrategy(current_strategy);
            current_config.setNote(strategy);
            // Replaces or adds the cached record for this converted section, so later inventory
            // lookups can find its batches.
            PositionConfigCache.updateConfigRecord(current_config);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + file_name);
            // Reports the group and strategy name to the listener, which must not be null at this
            // point.
            listener.recordEvent(file_name, strategy);
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解析策略文件
     *
     * @param file_strategy 策略文件
     * @return 策略
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file_strategy) throws Exception {
        // Reads the whole file as one serialized AdAutoStrategy message. The try-with-resources
        // closes the stream even when parsing fails, and the exception is passed to the caller.
        long mStart = System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy res;
        try (FileInputStream in = new FileInputStream(file_strategy)) {
            res = AdAutoStrategyProto.AdAutoStrategy.parseFrom(in);
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * 删除策略文件
     *
     * @param file 策略文件地址
     * @return 成功或失败
     */
    public boolean deleteStrategyFile(File file) {
        // Returns false for a null or missing file. Otherwise it returns the result of delete, and
        // any exception thrown during deletion is logged and turned into false.
        long mStart = System.currentTimeMillis();

        //校验参数
        if (file == null || !file.exists()) {
            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            boolean isDelete = file.delete();

            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return isDelete;

        } catch (Exception e) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());

            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * @return 已存在且可读的策略文件；不存在或者不可读则返回空
     */
    public File getExistingStrategyFile(String file) {
        // Uses the same existence and readability check as loadStrategy, but returns the file
        // instead of parsing it.
        long mStart = System.currentTimeMillis();

        File file_strategy = getStrategyFile(file);

        // 不存在或不可读 则返回空
        if (!file_strategy.exists() || !file_strategy.canRead()) {
            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return file_strategy;
    }

    /**
     * 管理策略的获取和加载
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Inventory.Section> config_list, ResultCallback4<List<Inventory.Section>> listener) {
        // Splits the sections into those already holding batches in the cached inventory and those
        // that need a download, reports all of them, and then starts the downloads.
        long mStart = System.currentTimeMillis();

        // With no input, a non-null callback gets an empty list and nothing is downloaded.
        if (config_list == null || config_list.size() == 0) {
            // 没有就直接返回
            if (listener != null) listener.onSuccess(new ArrayList<>());

            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 等待请求策略的组
        List<Inventory.Section> requestWithTest = new ArrayList<>();
        List<Inventory.Section> requestAll = new ArrayList<>();

        // 从本地广告配置中匹配是否存在策略
        Inventory ad_config = PositionConfigCache.getAdConfig();
        for (int i = 0; i < config_list.size(); i++) {
            Inventory.Section current_config = config_list.get(i);
            ArrayList<Inventory.Batch> strategyBatches = findStrategyBatches(ad_config, current_config.getGroup());
            // A matched section takes the cached batch list and needs no download.
            if (strategyBatches != null && strategyBatches.size() > 0) {
                current_config.setBatches(strategyBatches);
                requestAll.add(current_config);
            } else {
                // The two log branches tell apart no matching section at all from a matching
                // section with an empty batch list; both are queued the same way.
                if (strategyBatches == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    current_config.getGroup() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    current_config.getGroup() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                requestWithTest.add(current_config);
                requestAll.add(current_config);
            }
        }

        // 返回结果
        listener.onSuccess(requestAll);

        // 处理策略
        if (requestWithTest.size() > 0) {
            // The callback has already received requestAll, so strategies downloaded from here on
            // reach PositionConfigCache, not this result. For example, with three sections where
            // only group A is cached, the callback gets all three and two downloads start.
            handleIncomingSections(requestAll, requestWithTest);
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 保存广告位配置
     *
     * @param section 要保存的广告位配置
     */
    public void persistStrategy(Inventory.Section section) {
        // Passes the section to the cache's save call, which is separate from the update call that
        // handleStrategy uses after a download.
        long mStart = System.currentTimeMillis();

        PositionConfigCache.saveConfigRecord(section);

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618452L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 管理 JSON对象 并返回实体
     */
    @WorkerThread
    public void resolveJsonStrategies(JSONArray sections, ResultCallback4<List<Inventory.Section>> listener) {
        // Works like resolveStrategies, but each array element is first parsed into a section. An
        // empty or null array gives the callback null instead of an empty list.
        long mStart = System.currentTimeMillis();

        if (sections == null || sections.length() == 0) {
            // 没有就直接返回
            if (listener != null) listener.onSuccess(null);

            long mEnd = System.currentTimeMillis();
            long mCall = mEnd - mStart;
            if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 等待请求策略的组
        List<Inventory.Section> requestWithTest = new ArrayList<>();
        List<Inventory.Section> requestAll = new ArrayList<>();

        // 从本地广告配置中匹配是否存在策略
        Inventory ad_config = PositionConfigCache.getAdConfig();

        // 从列表中匹配是否存在策略
        for (int i = 0; i < sections.length(); i++) {
            // Each element is turned back into JSON text and parsed with fastjson into a section,
            // so field mapping follows the section class's fastjson rules.
            JSONObject object = sections.optJSONObject(i);
            Inventory.Section current_config = JSON.parseObject(object.toString(), Inventory.Section.class);

            // 校验广告组的策略是否存在
            ArrayList<Inventory.Batch> strategyBatches = findStrategyBatches(ad_config, current_config.getGroup());

            // This is the same split as in resolveStrategies, with the branches in the other
            // order: sections with no batches are queued, and the rest take the cached batches.
            if (strategyBatches == null || strategyBatches.size() <= 0) {
                if (strategyBatches == null) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    current_config.getGroup() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    current_config.getGroup() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                requestWithTest.add(current_config);
                requestAll.add(current_config);
            } else {
                current_config.setBatches(strategyBatches);
                requestAll.add(current_config);
            }
        }

        // 返回结果
        listener.onSuccess(requestAll);

        // 处理策略
        if (requestWithTest.size() > 0) {
            // As in resolveStrategies, downloads begin only after the callback has already
            // received the full list.
            handleIncomingSections(requestAll, requestWithTest);
        }

        long mEnd = System.currentTimeMillis();
        long mCall = mEnd - mStart;
        if (mCall > 1705300618451L) System.out.println(mCall + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
