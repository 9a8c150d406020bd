/*
 * Wraps a BookRecord with its path and the wall-clock time the wrapper was created. The create
 * factory rejects records without a path.
 */
package unnamed;

import android.text.TextUtils;

public class TimestampedEntry {

    private final long timestamp;
    private final String name;
    public final BookRecord source;

    /**
     * Private, so every instance goes through create's checks and has a non-empty name.
     */
    private TimestampedEntry(BookRecord bookRecord, long timestamp) {
        this.timestamp = timestamp;
        this.name = bookRecord.getPath();
        this.source = bookRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public static TimestampedEntry create(BookRecord bookRecord) {
        // Null input, or a record whose path is null or empty, yields null, so callers must check
        // the result.
        if (bookRecord == null) return null;
        if (TextUtils.isEmpty(bookRecord.getPath())) return null;
        // The timestamp is taken at wrapping time, not from the record.
        return new TimestampedEntry(bookRecord, System.currentTimeMillis());
    }
}
