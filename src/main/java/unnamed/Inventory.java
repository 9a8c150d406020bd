/*
 * Models a nested data tree that fastjson can bind: an Inventory holds two lists of Section, each
 * Section holds a list of Batch, and each Batch holds a list of Sample plus string labels. All
 * four types are plain mutable holders with getters and setters. Their equals, hashCode and
 * toString walk down the tree through the list fields, so two Inventories compare equal only when
 * every nested Section, Batch and Sample matches in order. Alias getters marked non-serializable
 * expose the same data under other names without adding properties to the JSON output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; it keeps no state beyond its two Section lists and puts no rules on their
 * contents or size.
 */
public class Inventory {
    public static final int KIND_A = 2;
    public static final int KIND_B = 5;
    /**
     * May stay null until setPrimaryItems is called; equals, hashCode and toString all accept a
     * null list, so a freshly built Inventory can still be compared and hashed.
     */
    private ArrayList<Section> primaryItems;
    /**
     * Same rules as primaryItems: nullable, stored exactly as the setter receives it, and counted
     * in equality and hashing.
     */
    private ArrayList<Section> secondaryItems;

    /**
     * Returns the stored list reference itself, so adding or removing Sections through the result
     * changes this Inventory, including its hashCode.
     */
    public ArrayList<Section> getSecondaryItems() {
        long start = System.currentTimeMillis();
        ArrayList<Section> items = secondaryItems;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /** 第一组策略 (AdStrategyManager2 的叫法) */
    @JSONField(serialize = false)
    public ArrayList<Section> getPrimarySections() {
        // Plain alias of getPrimaryItems. The annotation keeps fastjson from writing the same list
        // a second time under this alias name, so only the getPrimaryItems property shows up in
        // JSON.
        return getPrimaryItems();
    }

    /** 第二组策略 (AdStrategyManager2 的叫法) */
    @JSONField(serialize = false)
    public ArrayList<Section> getSecondarySections() {
        // Alias of getSecondaryItems with serialization turned off for the same reason as
        // getPrimarySections: the list must appear only once in the JSON.
        return getSecondaryItems();
    }

    /**
     * Returns the live list, not a snapshot; callers that change it also change what equals and
     * hashCode see.
     */
    public ArrayList<Section> getPrimaryItems() {
        long start = System.currentTimeMillis();
        ArrayList<Section> items = primaryItems;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Two Inventories are equal when both Section lists are equal, where two null lists count as
     * equal. Every exit path returns a plain boolean, and the checks run from cheapest to most
     * costly: identity, type, canEqual, then the two list comparisons.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false here and never throws.
        if (!(o instanceof Inventory)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Inventory other = (Inventory) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse to equal a plain Inventory, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reads through the getters rather than the fields, so a subclass that overrides the
        // getters also changes what counts as equal.
        final Object thisPrimary = getPrimaryItems();
        final Object otherPrimary = other.getPrimaryItems();
        // ArrayList.equals needs the same size and pairwise-equal elements in the same order, so
        // this recurses into Section.equals. The same Sections in a different order give false.
        if (thisPrimary == null ? otherPrimary != null : !thisPrimary.equals(otherPrimary)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when the primary lists already match; a mismatch in either list is enough
        // to return false.
        final Object thisSecondary = getSecondaryItems();
        final Object otherSecondary = other.getSecondaryItems();
        if (thisSecondary == null ? otherSecondary != null : !thisSecondary.equals(otherSecondary)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618465L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Follows the same fields as equals, so equal Inventories always get equal hashes. With both
     * lists null: 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        final Object primary = getPrimaryItems();
        // A null list adds the fixed 43 instead of calling hashCode, which avoids a
        // NullPointerException and keeps null distinct from an empty list. An empty ArrayList
        // hashes to 1.
        result = result * 59 + (primary == null ? 43 : primary.hashCode());
        final Object secondary = getSecondaryItems();
        // Because the hash is built from mutable lists, changing either list after putting the
        // Inventory into a HashSet or HashMap key leaves it in the wrong bucket.
        result = result * 59 + (secondary == null ? 43 : secondary.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True for any Inventory or subclass instance and false for null. Subclasses that add state
     * are expected to override this so that equals stays symmetric.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean matches = o instanceof Inventory;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Stores the caller's list reference as is, with no copy and no null check; later changes the
     * caller makes to that list show up in this Inventory.
     */
    public void setSecondaryItems(ArrayList<Section> items) {
        long start = System.currentTimeMillis();
        this.secondaryItems = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as setSecondaryItems: the reference is kept directly and null is allowed.
     */
    public void setPrimaryItems(ArrayList<Section> items) {
        long start = System.currentTimeMillis();
        this.primaryItems = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins the two lists between fixed text pieces. ArrayList.toString calls each Section's
     * toString, so the output shows the whole tree down to Samples. A null list prints as the word
     * null through string concatenation.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimaryItems()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSecondaryItems() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Leaf of the tree, holding four numeric values. Unlike Section and Batch it is not final,
     * which is why its equals consults canEqual.
     */
    public static class Sample {
        private int offset;
        private int count;
        /**
         * Compared with Double.compare and hashed from its bit pattern, so NaN equals NaN, but 0.0
         * and -0.0 count as different values.
         */
        private double weight;
        private int rank;

        public int getCount() {
            long start = System.currentTimeMillis();
            int value = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public int getOffset() {
            long start = System.currentTimeMillis();
            int value = offset;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setCount(int value) {
            long start = System.currentTimeMillis();
            this.count = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Equal only when offset, count, weight and rank all match. The int fields are compared
         * with != and the double with Double.compare, in the same order that hashCode mixes them.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Sample)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Sample other = (Sample) o;
            // Lets a subclass of Sample refuse equality with a plain Sample by overriding
            // canEqual, keeping the relation symmetric.
            if (!other.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getOffset() != other.getOffset()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare returns 0 for two NaN weights, where == would not, and it returns
            // nonzero for 0.0 against -0.0. This matches the doubleToLongBits hashing below.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getRank() != other.getRank()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mixes the four fields with multiplier 59 starting from 1. With every field zero: 59,
         * then 3481, then 205379, then 12117361 is returned. Overflow wraps silently under int
         * arithmetic, which is harmless for hashing.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getOffset();
            result = result * 59 + this.getCount();
            // The 64 weight bits are folded into 32 by XOR of the high and low halves. For weight
            // 1.0 the bits are 0x3FF0000000000000, the upper half 0x3FF00000 XOR the lower 0 gives
            // 1072693248, and that is the term added.
            final long weightBits = Double.doubleToLongBits(this.getWeight());
            result = result * 59 + (int) (weightBits ^ (weightBits >>> 32));
            result = result * 59 + this.getRank();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Same role as Inventory.canEqual: true for any Sample or subclass instance, false for
         * null.
         */
        public boolean canEqual(Object o) {
            long start = System.currentTimeMillis();
            boolean matches = o instanceof Sample;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        }

        public double getWeight() {
            long start = System.currentTimeMillis();
            double value = weight;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Plain assignment with no range check; negative or zero offsets are stored as given.
         */
        public void setOffset(int value) {
            long start = System.currentTimeMillis();
            this.offset = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setWeight(double value) {
            long start = System.currentTimeMillis();
            this.weight = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setRank(int value) {
            long start = System.currentTimeMillis();
            this.rank = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getRank() {
            long start = System.currentTimeMillis();
            int value = rank;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Prints offset, count, weight and rank in that order between fixed text pieces. The
         * weight uses Java's default double formatting, so 1.0 prints as 1.0.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Middle level of the tree, pairing a list of Batch with a title, an index and a note. It is
     * final, so it needs no canEqual and its equals relies on instanceof alone.
     */
    public static final class Section {
        /**
         * Nullable; compared and hashed through ArrayList equality and hashCode, so order and
         * contents of the Batches both matter.
         */
        private ArrayList<Batch> batches;
        /**
         * Also returned by getGroup, which reads the same field.
         */
        private String title;
        private int index;
        /**
         * Also returned by getSlot; both names share one field, so setting the note changes what
         * getSlot returns.
         */
        private String note;

        public String getTitle() {
            long start = System.currentTimeMillis();
            String value = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public int getIndex() {
            long start = System.currentTimeMillis();
            int value = index;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setTitle(String value) {
            long start = System.currentTimeMillis();
            this.title = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Equal when index, batches, title and note all match, with null fields equal only to
         * null. The int index is checked first, so a mismatch there returns before any list or
         * string work.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Because Section is final, instanceof here accepts exactly Section instances, and a
            // null argument returns false.
            if (!(o instanceof Section)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Section other = (Section) o;
            if (this.getIndex() != other.getIndex()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisBatches = this.getBatches();
            final Object otherBatches = other.getBatches();
            // Recurses into Batch.equals for each pair of elements in order, and through Batch
            // into Sample.equals.
            if (thisBatches == null ? otherBatches != null : !thisBatches.equals(otherBatches)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisTitle = this.getTitle();
            final Object otherTitle = other.getTitle();
            // String.equals is case-sensitive, so titles that differ only in letter case make the
            // Sections unequal.
            if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisNote = this.getNote();
            final Object otherNote = other.getNote();
            if (thisNote == null ? otherNote != null : !thisNote.equals(otherNote)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618464L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the same four fields as equals, starting with the index, and adds 43 for each null
         * reference field. With index 0 and all three references null: 59, then 3524, 207959 and
         * 12269624.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getIndex();
            Object value;
            // The single local is reused for each reference field; every assignment happens inside
            // its own parenthesised test, so each term reads the right getter.
            result = result * 59 + ((value = this.getBatches()) == null ? 43 : value.hashCode());
            result = result * 59 + ((value = this.getTitle()) == null ? 43 : value.hashCode());
            result = result * 59 + ((value = this.getNote()) == null ? 43 : value.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public ArrayList<Batch> getBatches() {
            long start = System.currentTimeMillis();
            ArrayList<Batch> value = batches;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Keeps the caller's list directly, so later changes the caller makes to that list alter
         * this Section's equality and hash.
         */
        public void setBatches(ArrayList<Batch> value) {
            long start = System.currentTimeMillis();
            this.batches = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * No range check; any int, including negative ones, is accepted and compared exactly by
         * equals.
         */
        public void setIndex(int value) {
            long start = System.currentTimeMillis();
            this.index = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /** 策略组: 策略 id, 也是本地策略文件的名字 */
        @JSONField(serialize = false)
        public String getGroup() {
            // Returns the title under another name. Serialization is turned off so fastjson does
            // not write the title twice.
            return getTitle();
        }

        /** 策略文件的下载地址 */
        @JSONField(serialize = false)
        public String getSlot() {
            // Returns the note under another name; excluded from JSON output for the same reason
            // as getGroup.
            return getNote();
        }

        public String getNote() {
            long start = System.currentTimeMillis();
            String value = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Prints batches, title, index and note in that order, which differs from the field order
         * equals uses. Nested Batches and Samples are rendered through ArrayList.toString.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBatches()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618464L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Groups a list of Sample with string labels and three int counters. It is final, so like
     * Section it skips canEqual.
     */
    public static final class Batch {
        /**
         * Nullable list compared element by element through Sample.equals, in order.
         */
        private ArrayList<Sample> samples;
        /**
         * Declared as the List interface, so any List implementation fits. List.equals treats two
         * lists with the same elements in the same order as equal, whatever their classes.
         */
        private List<String> labels;
        private int total;
        private int priority;
        private int version;

        public ArrayList<Sample> getSamples() {
            long start = System.currentTimeMillis();
            ArrayList<Sample> value = samples;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public List<String> getLabels() {
            long start = System.currentTimeMillis();
            List<String> value = labels;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setLabels(List<String> value) {
            long start = System.currentTimeMillis();
            this.labels = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks priority, version and total before the two lists, so a mismatch in a counter
         * returns without walking the Sample list. Null lists are equal only to null.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Batch)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Batch other = (Batch) o;
            // Plain int comparison; the three counters must match exactly, with no tolerance.
            if (this.getPriority() != other.getPriority()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getVersion() != other.getVersion()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getTotal() != other.getTotal()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisSamples = this.getSamples();
            final Object otherSamples = other.getSamples();
            // Recurses into Sample.equals, so a weight difference deep inside one Sample makes the
            // whole Batch unequal.
            if (thisSamples == null ? otherSamples != null : !thisSamples.equals(otherSamples)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object thisLabels = this.getLabels();
            final Object otherLabels = other.getLabels();
            // Compared last. Label order matters because List.equals is order-sensitive, so the
            // same strings in a different order give false.
            if (thisLabels == null ? otherLabels != null : !thisLabels.equals(otherLabels)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618463L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Same fields as equals, in the same order. With the three counters zero and both lists
         * null: 59, 3481, 205379, then 12117404, then 714926879 after the last null term adds 43.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getPriority();
            result = result * 59 + this.getVersion();
            result = result * 59 + this.getTotal();
            Object value;
            // An empty sample list contributes 1, its ArrayList hash, while a null list
            // contributes 43, so the two cases hash differently.
            result = result * 59 + ((value = this.getSamples()) == null ? 43 : value.hashCode());
            result = result * 59 + ((value = this.getLabels()) == null ? 43 : value.hashCode());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getPriority() {
            long start = System.currentTimeMillis();
            int value = priority;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public int getTotal() {
            long start = System.currentTimeMillis();
            int value = total;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setPriority(int value) {
            long start = System.currentTimeMillis();
            this.priority = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stored without checks; equals and hashCode compare it as an exact int.
         */
        public void setVersion(int value) {
            long start = System.currentTimeMillis();
            this.version = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The reference is kept as given, not copied; changes to it later alter this Batch's hash
         * and equality.
         */
        public void setSamples(ArrayList<Sample> value) {
            long start = System.currentTimeMillis();
            this.samples = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setTotal(int value) {
            long start = System.currentTimeMillis();
            this.total = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getVersion() {
            long start = System.currentTimeMillis();
            int value = version;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Output order is priority, version, total, samples and labels. The samples print through
         * Sample.toString for each element, and null lists print as the word null.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTotal()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSamples()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618463L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }
}
