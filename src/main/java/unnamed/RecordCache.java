/*
 * Keeps an Inventory in two layers: a process-wide map that holds it through a SoftReference, and
 * an MMKV store in which each Section is saved as JSON under its title, next to one list entry
 * that joins all titles with a separator. putCache fills memory at once and persists in the
 * background through persistCache, which writes every section, rewrites the title list and update
 * time, then drops entries whose titles left the list. getCache reads memory first and falls back
 * to loadFromDisk, which rebuilds an Inventory from the title list. saveRecord and updateRecord
 * write single sections in the background, and hasStoredData only checks the title list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存存储
 * <p>
 * MMKV: key 为标题，value 为该标题对应的内容项，内容项转为 JSON 格式；
 * 另外以分隔符拼接，存放所有标题；
 */
public class RecordCache
{

    // mmkv 存储名字
    public static final String mmkvName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 缓存标识
    private static final String staleKey = StringDecoder.decode(new byte[]{},
            new byte[]{});


    // 缓存数据的key
    public static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 更新缓存时间
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 缓存列表key
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 内存缓存，使用 SoftReference 持有
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();


    // 存储
    public static void saveRecord(final Inventory.Section section)
    {  long startTime = System.currentTimeMillis();
        // mmkv 缓存，不需要在主线程
        HandlerUtils.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {  long startTime = System.currentTimeMillis();
                MMKV mmkv = MmkvFactory2.openStore(mmkvName);
                // Only this section's own entry is written; the title list and the in-memory
                // Inventory are not touched, so loadFromDisk returns the section only if its title
                // is already in the list.
                persistRecord(mmkv, section);
                { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });
        // Runs on the calling thread, usually before the background write has finished;
        // section.getBatches() must not be null here.
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getBatches().size());
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    // 获取缓存
    public static Inventory getCache()
    {   long startTime = System.currentTimeMillis();
        // 先查内存；
        SoftReference<Object> weakReference = memoryCache.get(cacheKey);
        // The referent is null both when nothing was ever cached and when the garbage collector
        // has cleared the soft reference under memory pressure.
        Object o = weakReference != null ? weakReference.get() : null;
        // instanceof is false for null, so this one test covers both kinds of miss.
        if (o instanceof Inventory)
        {
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return (Inventory) o;
        }
        // 内存未命中，从磁盘加载
        Inventory cache = loadFromDisk();
        // A null result is not cached, so the next call reads the store again.
        if (cache != null)
        {
            // 放入内存缓存
            memoryCache.put(cacheKey, new SoftReference<>(cache));
        }
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return cache;
    }

    // 从磁盘加载缓存
    private static Inventory loadFromDisk()
    {   long startTime = System.currentTimeMillis();
        final MMKV mmkv = MmkvFactory2.openStore(mmkvName);
        // Start of the duration that the finally block logs.
        long start = System.currentTimeMillis();
        // Stays null unless the store holds titles; once created it is returned even on failure,
        // so if parsing throws on the third title the caller gets an Inventory holding the first
        // two sections.
        Inventory cache = null;
        try
        {
            // 获取保存的 key 串
            String keysStr = mmkv.decodeString(listKey);

            String[] allKeys = null;
            if (!TextUtils.isEmpty(keysStr))
            {
                // String.split treats the separator as a regular expression and drops trailing
                // empty strings, so it must match the separator persistCache joins with.
                allKeys = keysStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A list made only of separators splits into zero titles and counts as no cache.
            if (allKeys == null || allKeys.length == 0)
            {
                return null;
            }

            cache = new Inventory();
            ArrayList<Inventory.Section> recordsList = new ArrayList<>();
            // Every loaded section goes into the secondary list and the primary list is never set,
            // so sections saved from the primary list come back as secondary ones.
            cache.setSecondaryItems(recordsList);

            for (String key : allKeys)
            {
                String jsonValue = mmkv.decodeString(key);
                // Titles whose entry is missing or empty, for example after removeStaleKeys, are
                // skipped rather than added as null.
                if (TextUtils.isEmpty(jsonValue)) continue;
                // Malformed JSON throws here and ends the loop through the catch block.
                Inventory.Section section = JSON.parseObject(jsonValue, Inventory.Section.class);
                recordsList.add(section);
            }

            return cache;
        } catch (Exception e)
        {
            // Any failure is reported as a cache error event carrying the exception message;
            // execution then falls through to return the partly built cache.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.message = e.getMessage();
            byte[] bs = new byte[21];
            bs[0] = -39;
            bs[1] = -70;
            bs[2] = -114;
            bs[3] = -42;
            bs[4] = -66;
            bs[5] = -91;
            bs[6] = -35;
            bs[7] = -73;
            bs[8] = -100;
            bs[9] = -43;
            bs[10] = -69;
            bs[11] = -100;
            bs[12] = -36;
            bs[13] = -65;
            bs[14] = -89;
            bs[15] = -44;
            bs[16] = -104;
            bs[17] = -90;
            bs[18] = -47;
            bs[19] = -91;
            bs[20] = -108;
            cacheErrorInfo.detail = StringDecoder.decode(bs, new byte[]{});
            EventReporter2.reportBean(cacheErrorInfo);
        } finally
        {
            // Runs on every path, including the early null return, and logs the milliseconds spent
            // since start.
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
        return cache;
    }

    /**
     * 传入一条更改后的数据，执行数据更新操作
     */
    public static void updateRecord(final Inventory.Section section)
    {  long startTime = System.currentTimeMillis();

        // May read the store on the calling thread when the memory copy is missing.
        final Inventory cache = getCache();
        // Gathering both lists into a HashSet visits sections equal under Section.equals once, in
        // no fixed order.
        Set<Inventory.Section> allSet = new HashSet<>();
        if (cache != null)
        {
            if (cache.getPrimaryItems() != null)
            {
                allSet.addAll(cache.getPrimaryItems());
            }
            if (cache.getSecondaryItems() != null)
            {
                allSet.addAll(cache.getSecondaryItems());
            }
        }
        if (allSet.size() > 0)
        {
            for (Inventory.Section sec : allSet)
            {
                // Matches by title and updates every match; section.getTitle() must not be null.
                // If no title matches, nothing is stored at all, unlike saveRecord.
                if (section.getTitle().equals(sec.getTitle()))
                {
                    // Changes the cached object in place, so the Inventory held in memory shows
                    // the new batches right away without a new putCache.
                    sec.setBatches(section.getBatches());

                    // mmkv 缓存，不需要在主线程
                    final Inventory.Section finalSec = sec;
                    // Each matching section gets its own background write of its JSON entry; the
                    // title list is unchanged because the titles are the same.
                    HandlerUtils.runInBackground(new Runnable()
                    {
                        @Override
                        public void run()
                        {  long startTime = System.currentTimeMillis();
                            MMKV mmkv = MmkvFactory2.openStore(mmkvName);
                            persistRecord(mmkv, finalSec);
                            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        }
                    });
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sec.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getBatches().size());
                }

            }
        }
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    private static void removeStaleKeys(MMKV store, String oldKeyStr, String newKeyStr) throws Exception
    {  long startTime = System.currentTimeMillis();
        // With no earlier title list there is nothing to compare, so nothing is removed.
        if (TextUtils.isEmpty(oldKeyStr))
        {
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        String[] oldKeys = oldKeyStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeys = newKeyStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old title is checked against every new one; for an old list a, b, c and a new list
        // a, c, only b is removed.
        for (String oldKey : oldKeys)
        {
            boolean isContain = false;
            for (String newKey : newKeys)
            {
                if (oldKey.equals(newKey))
                {
                    isContain = true;
                    break;
                }
            }
            // 新的 key 串中已不包含，则移除；
            if (!isContain)
            {
                // Drops the stale section's JSON entry from the store.
                store.remove(oldKey);
                // 删除对应的文件
                AdStrategyManager2 manager = AdStrategyManager2.getInstance();
                // Also hands the stale title to AdStrategyManager2 so that the file it maps to is
                // deleted.
                manager.deleteStrategyFile(manager.getExistingStrategyFile(oldKey));
            }
        }
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @WorkerThread
    private static void persistCache(Inventory cache)
    {  long startTime = System.currentTimeMillis();
        if (cache == null)
        {
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }
        MMKV store = MmkvFactory2.openStore(mmkvName);
        // The flag entry is removed before any section is written.
        store.remove(staleKey); // 移除标识

        // 拼接所有标题作为 key 串
        StringBuilder keyBuilder = new StringBuilder();

        // Primary sections come first, then secondary ones; this order fixes the order of titles
        // in the list and so the order loadFromDisk rebuilds.
        List<Inventory.Section> all = new ArrayList<>();
        List<Inventory.Section> primary = cache.getPrimaryItems();
        if (primary != null)
        {
            all.addAll(cache.getPrimaryItems());
        }
        List<Inventory.Section> secondary = cache.getSecondaryItems();
        if (secondary != null)
        {
            all.addAll(cache.getSecondaryItems());
        }

        try
        {

            // Each section is written, then its title appended, with a separator only between
            // titles: sections A, B, C give A, separator, B, separator, C. Two sections with one
            // title share a key, so the later JSON wins and loadFromDisk reads it twice.
            for (int i = 0; i < all.size(); i++)
            {
                Inventory.Section records = all.get(i);
                persistRecord(store, records);
                keyBuilder.append(records.getTitle());
                // 除了最后一个，都需要加上分隔符
                if (i != all.size() - 1)
                {
                    keyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The old title list has to be read before the new one overwrites it, because the
            // stale-key comparison needs both.
            String newKeyStr = keyBuilder.toString();
            // 获取之前的所有key
            String oldKeys = store.decodeString(listKey);

            // 重新将数据存进去，直接覆盖之前的字符串即可
            store.encode(listKey, newKeyStr);

            // 更新时间的存储
            store.encode(updateTimeKey, System.currentTimeMillis());
            // 对比差异，将不再缓存的项移除；
            removeStaleKeys(store, oldKeys, newKeyStr);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newKeyStr);
        } catch (Exception e)
        {
            // A failure stops partway: sections already written stay in the store, and the title
            // list may still be the old one.
            e.printStackTrace();
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    @WorkerThread
    private static void persistRecord(MMKV store, Inventory.Section section)
    {  long startTime = System.currentTimeMillis();
        // fastjson serializes the whole section; loadFromDisk parses it back into the same class.
        String recordJson = JSON.toJSONString(section);
        // The title is the store key, so it must be non-null and unique among cached sections.
        store.encode(section.getTitle(), recordJson); // 存储对应的 recordJson 信息
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // 保存缓存
    public static void putCache(final Inventory cache)
    {  long startTime = System.currentTimeMillis();
        // An Inventory whose secondary list is null or empty is ignored completely, even if it has
        // primary items, so neither memory nor store changes.
        if (cache == null || cache.getSecondaryItems() == null || cache.getSecondaryItems().isEmpty())
        {
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        // Memory is updated synchronously, so a getCache right after this call sees the new
        // Inventory while the disk write is still pending.
        memoryCache.put(cacheKey, new SoftReference<>(cache));
        // mmkv 缓存，不需要在主线程
        HandlerUtils.runInBackground(new Runnable()
        {
            @Override
            public void run()
            {  long startTime = System.currentTimeMillis();
                // The same Inventory object is persisted, so the stored data is whatever it holds
                // when the background task runs, including later in-place edits.
                persistCache(cache);
                { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        });

        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }


    // 判断之前是否存过
    public static boolean hasStoredData()
    {  long startTime = System.currentTimeMillis();
        String json = null;
        try
        {
            MMKV mmkv = MmkvFactory2.openStore(mmkvName);
            // A missing title list yields the null default instead of throwing.
            json = mmkv.decodeString(listKey, null);
            if (TextUtils.isEmpty(json))
            {   long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        } catch (Exception e)
        {
            //======事件上报: 缓存异常 START ===========
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            // The message is the value read so far, which is null when reading the store itself
            // failed.
            cacheErrorInfo.message = json;
            cacheErrorInfo.detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportBean(cacheErrorInfo);
            //======事件上报: 缓存异常 END ===========
            { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return false;
        }
        { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1705300618630L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // True only means the title list is non-empty; the section entries it names may still be
        // missing or fail to parse.
        return true;
    }

}
