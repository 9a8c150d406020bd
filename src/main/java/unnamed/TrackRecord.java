/*
 * Mutable holder for a track entry with three strings, a double weight and a long timestamp, each
 * read and written through plain getters and setters. equals, canEqual and hashCode work together:
 * two records are equal only when the other side accepts this one through canEqual and all five
 * fields match, and equal records produce the same hash. Every accessor reads the wall clock
 * before and after its body and prints the elapsed time only above a fixed threshold; returned
 * values never depend on that check. No setter validates its input, so any of the strings may be
 * null.
 */
package unnamed;

public class TrackRecord {
    private String title;
    private String label;
    /**
     * Backing field for the weight: getWeight and setWeight read and write it, and equals,
     * hashCode and toString reach it only through getWeight.
     */
    private double title2;
    private String tag;
    private long timestamp;


    public String getTitle() {
        long start = System.currentTimeMillis();
        String z = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double title = this.title2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        // Writes the same field that getWeight returns, so a new weight changes both equality and
        // the hash of this record.
        this.title2 = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares in a fixed order, weight, timestamp, title, label, tag, and returns false at the
     * first mismatch, so cheaper numeric checks run before any string comparison.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        long start = System.currentTimeMillis();
        // Identity shortcut: the same instance is equal without reading any field.
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof also rejects null, so the cast below cannot fail.
        if (!(obj instanceof TrackRecord)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        TrackRecord trackRecord = (TrackRecord) obj;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type then fails equality in both directions, which keeps equals
        // symmetric.
        if (trackRecord.canEqual(this)) {
            // Double.compare rather than == makes NaN equal NaN and 0.0 differ from -0.0, matching
            // the bit-based Double.doubleToLongBits that hashCode uses, so equal records still
            // hash alike.
            if (Double.compare(getWeight(), trackRecord.getWeight()) != 0) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Timestamps must match exactly; there is no tolerance.
            if (getTimestamp() != trackRecord.getTimestamp()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Null-safe comparison: two nulls match, exactly one null fails, otherwise
            // String.equals decides. Label and tag below follow the same pattern.
            String title = getTitle();
            String title2 = trackRecord.getTitle();
            if (title == null) {
                if (title2 != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618676L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!title.equals(title2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String label = getLabel();
            String label2 = trackRecord.getLabel();
            if (label == null) {
                if (label2 != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618676L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!label.equals(label2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String tag = getTag();
            String tag2 = trackRecord.getTag();
            if (tag == null) {
                if (tag2 != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618676L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!tag.equals(tag2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618676L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // All five fields matched.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached only when the other record's canEqual refused this one.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Combines the same five fields that equals compares, so any two equal records get the same
     * hash.
     */
    @Override // java.lang.Object
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Each long is folded to an int by XORing its high and low 32-bit halves, as in
        // Long.hashCode; for example a timestamp of 0x100000005 folds to 1 ^ 5 = 4.
        long doubleToLongBits = Double.doubleToLongBits(getWeight());
        long timestamp = getTimestamp();
        String title = getTitle();
        // Starts at 59, multiplies by 59 before adding each field, and substitutes 43 for a null
        // string. With weight 0.0, timestamp 0 and all strings null: 59, then 59*59 = 3481, then
        // 3481*59 + 43 = 205422, then 205422*59 = 12119898. Adding label gives 12119941 and tag
        // gives 715076562. Overflow simply wraps.
        int hashCode = (((((59 + ((int) ((doubleToLongBits >>> 32) ^ doubleToLongBits))) * 59) + ((int) ((timestamp >>> 32) ^ timestamp))) * 59) + (title == null ? 43 : title.hashCode())) * 59;
        String label = getLabel();
        int hashCode2 = hashCode + (label == null ? 43 : label.hashCode());
        String tag = getTag();
        int hashCode3 = (hashCode2 * 59) + (tag == null ? 43 : tag.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashCode3;
    }

    /**
     * Hook used by equals. It accepts any TrackRecord, including subclasses, unless a subclass
     * overrides it.
     */
    public boolean canEqual(Object obj) {
        long start = System.currentTimeMillis();
        boolean z = obj instanceof TrackRecord;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String str = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String str = this.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = this.timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLabel(String str) {
        long start = System.currentTimeMillis();
        this.label = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String str) {
        long start = System.currentTimeMillis();
        this.tag = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No unit or range is enforced here; the value is stored as given and compared exactly by
     * equals.
     */
    public void setTimestamp(long j) {
        long start = System.currentTimeMillis();
        this.timestamp = j;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String str) {
        long start = System.currentTimeMillis();
        this.title = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // java.lang.Object
    public String toString() {
        long start = System.currentTimeMillis();
        // Interleaves title, label, weight, tag and timestamp with decoded separator strings. A
        // null string field appends as the text null, and the weight uses Double's string form.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getTitle());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getLabel());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getWeight());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getTag());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getTimestamp());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618676L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
