/*
 * Converts protobuf auto-strategy messages into Inventory objects, and summarizes a built
 * Inventory as text. Each strategy becomes a Section, each strategy table a Batch, and each table
 * detail a Sample. convertResponse fills the primary sections from the first strategy list and the
 * secondary sections from the V2 list. For the primary list it repeats convertStrategy's mapping
 * inline, and for the V2 list it calls convertStrategy. Every method is static with no shared
 * state, and each one times its own wall-clock run.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略转换, 将 pb 对象转换为 我们需要的 Section, Batch.
 */
public class AutoStrategyConverter{

    /**
     * Maps the strategy id to the title and the position type to the index, then delegates the
     * tables. The batches are null when the strategy has no tables, because convertTables returns
     * null rather than an empty list.
     */
    public static Inventory.Section convertStrategy(AdAutoStrategyProto.AdAutoStrategy strategy){
        long startTime = System.currentTimeMillis();
        Inventory.Section result = new Inventory.Section();
        result.setTitle(strategy.getAutoStrategyId());
        result.setIndex(strategy.getAdPositionType());
        result.setBatches(convertTables(strategy.getAdAutoStrategyTablesList()));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Prints the elapsed milliseconds followed by a decoded suffix, only when the run took
        // longer than the fixed threshold.
        if (duration > 1705300618465L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so callers must allow null
     * batches. Each table maps abscissa to priority and the two bid prices to version and total.
     * The int casts keep only what an int can hold.
     */
    private static ArrayList<Inventory.Batch> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTablesList) {
        long startTime = System.currentTimeMillis();
        if (adAutoStrategyTablesList != null && adAutoStrategyTablesList.size() > 0) {
            ArrayList<Inventory.Batch> result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable one: adAutoStrategyTablesList) {
                Inventory.Batch batch = new Inventory.Batch();
                batch.setPriority(one.getAbscissa());
                batch.setVersion((int)one.getBidPriceHigh());
                batch.setTotal((int)one.getBidPriceLow());
                batch.setSamples(convertDetails(one.getAutoStrategyDetailsList()));
                // The platform list is handed over as returned by the proto getter; it is not
                // copied here.
                batch.setLabels(one.getAdPlatformsList());
                result.add(batch);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705300618466L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Reached only when the input list was null or empty.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618466L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Mirrors convertTables one level down. The ecpm gap high and low values become offset and
     * count through int casts, ordinate becomes rank, and probability becomes weight. Null or
     * empty input yields null.
     */
    private static ArrayList<Inventory.Sample> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetailsList) {
        long startTime = System.currentTimeMillis();
        if (autoStrategyDetailsList != null && autoStrategyDetailsList.size() > 0) {
            ArrayList<Inventory.Sample> result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail one: autoStrategyDetailsList) {
                Inventory.Sample sample = new Inventory.Sample();
                sample.setOffset((int)one.getEcpmGapHigh());
                sample.setCount((int)one.getEcpmGapLow());
                sample.setRank(one.getOrdinate());
                sample.setWeight(one.getProbability());
                result.add(sample);
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705300618466L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618466L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the primary sections inline, without convertStrategy's timing, and the secondary
     * sections through convertStrategy.
     */
    public static Inventory convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse response){
        long startTime = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        // 两类分组
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        // Generated protobuf repeated-field getters return an empty list rather than null, so
        // primaryItems ends up as an empty list, not null. For example, 0 primary and 2 V2
        // strategies give primaryItems=[] and two secondary sections.
        if (autoStrategiesList != null) {

            ArrayList<Inventory.Section> array = new ArrayList<>();
            inventory.setPrimaryItems(array);
            for (AdAutoStrategyProto.AdAutoStrategy one: autoStrategiesList) {
                // Same field mapping as convertStrategy: strategy id to title, position type to
                // index, tables to batches.
                Inventory.Section section = new Inventory.Section();
                section.setTitle(one.getAutoStrategyId());
                section.setIndex(one.getAdPositionType());
                section.setBatches(convertTables(one.getAdAutoStrategyTablesList()));
                array.add(section);
            }

        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Inventory.Section> array = new ArrayList<>();
            inventory.setSecondaryItems(array);
            for (AdAutoStrategyProto.AdAutoStrategy one: autoV2StrategiesList) {
                Inventory.Section section = convertStrategy(one);
                array.add(section);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618465L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    /**
     * Builds a text of the form title, separator, count, separator, followed by an optional list
     * of section titles. The count adds up both groups, but only one group is listed. If primary
     * has 3 sections and secondary has 2, sum is 5, the primary title is used, and only the 3
     * primary titles appear.
     */
    public static String describeStrategies(Inventory inventory) {
        long startTime = System.currentTimeMillis();
        ArrayList<Inventory.Section> primary = inventory.getPrimaryItems();
        ArrayList<Inventory.Section> secondary = inventory.getSecondaryItems();

        StringBuilder builder = new StringBuilder();
        String title = "";
        int sum = 0;
        List<Inventory.Section> result = new ArrayList<>();
        if (primary != null) {
            // Assigned rather than added, since this is the first contribution to sum.
            sum = primary.size();
            if (sum > 0) {
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                result.addAll(primary);
            }
        }

        if (secondary != null) {
            sum += secondary.size();
        }

        // without primary sections, the secondary ones are listed instead
        if (TextUtils.isEmpty(title)) {
            title = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (secondary != null) {
                result.addAll(secondary);
            }
        }

        builder.append(title);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(sum);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sum can be positive with primary empty only when secondary has items, and those are then
        // the listed ones. For example, primary null and secondary of 2 lists 2 titles.
        if (sum > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Section one : result) {
                // Each title is followed by the decoded separator, including the last one, before
                // the closing text is appended.
                builder.append(one.getTitle());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result1 = builder.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618466L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result1;
    }
}
