/*
 * Bundles sixteen values of ad-loading state into one mutable object: object references, an
 * Android Context, a nested counter, strings, ints and two flags, each read and written through
 * plain getters and setters. copy() makes a shallow duplicate, and equals, hashCode and toString
 * each walk every field, so two snapshots are equal only when all sixteen values match under their
 * own equals. The nested RefCounter holds a count that callers raise through the synchronized
 * increment or schedule, next to a size, a long stamp and an entry reference. A snapshot's hash
 * includes its handler's hash, and that hash includes the mutable count, so counting on a shared
 * handler changes the hash of every snapshot that holds it.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * No constructor is declared, so a new instance starts with null references, zero ints and false
 * flags until setters run; copy() builds on that default state and overwrites every field.
 */
public class Snapshot {

    /**
     * Held by reference only; copy() passes the same object on, and equals compares it with the
     * holder type's own equals.
     */
    private AdLoadController4 holder;
    /**
     * Hashed as 79 when true and 97 when false, the same encoding hashCode uses for active.
     */
    private boolean enabled;
    private String label;
    private String tag;
    /**
     * May be null; getExtra() callers must check, while equals treats two nulls as a match and
     * hashCode maps null to 43.
     */
    @Nullable
    private AdEventListener3 extra;
    /**
     * Strong reference to an Android Context, with no clearing step here; it takes part in equals
     * and hashCode like any other field, through Context's own equals and hashCode.
     */
    private Context context;
    private AdViewState owner;
    private String subtitle;
    /**
     * Plain int with no range check; negative and zero values are stored as given and feed the
     * first step of hashCode.
     */
    private int level;
    /**
     * Shared counter whose hash includes its mutable count, so calling increment or schedule on it
     * changes this snapshot's hashCode; a snapshot kept in a hash-based collection would then be
     * looked up under a stale hash.
     */
    private RefCounter handler;
    private String body;
    /**
     * Second boolean flag; equals compares it directly and hashCode encodes it as 79 or 97.
     */
    private boolean active;
    private String title;
    /**
     * Accepted as any int; equals compares it with != before any reference field is examined.
     */
    private int priority;
    /**
     * Stored without bounds checks, so a negative index is kept and compared like any other value.
     */
    private int index;
    /**
     * Any int is accepted; nothing here maps it to named cases.
     */
    private int mode;

    public void setIndex(int index) {
        final long TIME_START = System.currentTimeMillis();
        // Overwrites the previous index; equals and hashCode read the new value on their next
        // call.
        this.index = index;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHandler(RefCounter handler) {
        final long TIME_START = System.currentTimeMillis();
        // Stores the reference itself, so increments on this RefCounter made elsewhere are seen
        // through getHandler() here and in any copy that shares it.
        this.handler = handler;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContext(Context context) {
        final long TIME_START = System.currentTimeMillis();
        // Null is accepted and later handled null-safely by equals and hashCode; the Context
        // object is kept alive for as long as this snapshot is.
        this.context = context;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        final long TIME_START = System.currentTimeMillis();
        // Changing the flag flips its hash term between 97 and 79, so hashCode changes too.
        this.enabled = enabled;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHolder(AdLoadController4 holder) {
        final long TIME_START = System.currentTimeMillis();
        // Null is allowed; equals then matches only another snapshot whose holder is also null.
        this.holder = holder;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBody(String body) {
        final long TIME_START = System.currentTimeMillis();
        // Any string, including null or empty, is stored as is; equals compares strings by
        // content, not identity.
        this.body = body;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reads the field with no side effect, so equals and hashCode can call it repeatedly
        // without changing state.
        return active;
    }

    public void setActive(boolean active) {
        final long TIME_START = System.currentTimeMillis();
        // Changes the value equals compares third, after level and index.
        this.active = active;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMode(int mode) {
        final long TIME_START = System.currentTimeMillis();
        // Overwrites the mode with no validation; the last primitive that equals checks before
        // moving on to references.
        this.mode = mode;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtra(@Nullable AdEventListener3 extra) {
        final long TIME_START = System.currentTimeMillis();
        // Passing null clears the listener; this matches the @Nullable on the field and on
        // getExtra().
        this.extra = extra;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String tag) {
        final long TIME_START = System.currentTimeMillis();
        // Null or any string is kept; hashCode uses String.hashCode for it, or 43 when null.
        this.tag = tag;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int level) {
        final long TIME_START = System.currentTimeMillis();
        // The first field that hashCode folds in, after the seed of 1.
        this.level = level;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        final long TIME_START = System.currentTimeMillis();
        // Stored by reference; since String is immutable, sharing it with a copy cannot let one
        // snapshot's title change the other's.
        this.title = title;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSubtitle(String subtitle) {
        final long TIME_START = System.currentTimeMillis();
        // Null is accepted and compared null-safely in equals.
        this.subtitle = subtitle;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(AdViewState owner) {
        final long TIME_START = System.currentTimeMillis();
        // Stored by reference; equals delegates to this object's own equals.
        this.owner = owner;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        final long TIME_START = System.currentTimeMillis();
        // Compared fourth among the primitives in equals.
        this.priority = priority;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        final long TIME_START = System.currentTimeMillis();
        // Any string, null included, is stored; equals compares labels right after holder.
        this.label = label;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // getters


    public int getLevel() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the stored int; zero when setLevel has never been called.
        return level;
    }

    public String getSubtitle() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setSubtitle is called with a value.
        return subtitle;
    }

    public Context getContext() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the same Context object that was stored, not a wrapper.
        return context;
    }

    public String getBody() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setBody is called with a value.
        return body;
    }

    public String getTag() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setTag is called with a value.
        return tag;
    }

    public int getMode() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero until setMode is called.
        return mode;
    }

    public AdLoadController4 getHolder() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the shared controller reference; copy() hands the same object to the duplicate.
        return holder;
    }


    @Nullable
    public AdEventListener3 getExtra() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no listener was set or setExtra(null) was called; the annotation tells callers
        // to check.
        return extra;
    }

    public int getIndex() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero until setIndex is called.
        return index;
    }

    public boolean isEnabled() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False until setEnabled(true) is called.
        return enabled;
    }

    public AdViewState getOwner() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setOwner is called with a value.
        return owner;
    }

    public RefCounter getHandler() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the live counter, so increments through it affect this snapshot and any copy
        // sharing the same handler.
        return handler;
    }

    public int getPriority() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero until setPriority is called.
        return priority;
    }

    public String getTitle() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setTitle is called with a value.
        return title;
    }

    public String getLabel() {
        final long TIME_START = System.currentTimeMillis();
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null until setLabel is called with a value.
        return label;
    }

    /**
     * Shallow copy: ints, flags and string references are duplicated by assignment, while holder,
     * extra, context, owner and handler remain the same objects, so the copy sees later changes to
     * that shared handler. When each referenced object's equals is reflexive, the copy equals this
     * instance and has the same hashCode.
     */
    public Snapshot copy() {
        final long TIME_START = System.currentTimeMillis();
        // Writes fields directly instead of using setters; the sixteen assignments that follow
        // match the sixteen fields that equals and hashCode read.
        Snapshot snapshot = new Snapshot();
        snapshot.holder = this.holder;
        snapshot.level = this.level;
        snapshot.label = label;
        snapshot.tag = tag;
        snapshot.extra = extra;
        snapshot.context = context;
        snapshot.owner = owner;
        snapshot.subtitle = subtitle;
        snapshot.index = index;
        snapshot.body = body;
        snapshot.active = active;
        snapshot.title = title;
        snapshot.priority = priority;
        snapshot.enabled = enabled;
        snapshot.mode = mode;
        // The handler is shared, not cloned; one increment on it raises getCount() as seen from
        // both this snapshot and the copy.
        snapshot.handler = handler;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return snapshot;
    }

    /**
     * Checks the cheap int and boolean fields first, then each reference field null-safely, and
     * returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        final long TIME_START = System.currentTimeMillis();
        // The identity shortcut returns true without reading any field.
        if (o == this) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here and never reaches a
        // cast.
        if (!(o instanceof Snapshot)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Snapshot other = (Snapshot) o;
        // Asks the other object's canEqual rather than this one's, so a subclass that overrides
        // canEqual to demand its own type also makes a base Snapshot refuse it, keeping equals
        // symmetric.
        if (!other.canEqual(this)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive comparisons come before any reference equals call, so a level mismatch returns
        // false without touching the other fields.
        if (getLevel() != other.getLevel()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority() != other.getPriority()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getMode() != other.getMode()) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadController4 thisHolder = getHolder();
        AdLoadController4 otherHolder = other.getHolder();
        // Null-safe pattern repeated for each reference: both null matches, exactly one null
        // fails, otherwise the field's own equals decides.
        if (thisHolder == null ? otherHolder != null : !thisHolder.equals(otherHolder)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisLabel = getLabel();
        String otherLabel = other.getLabel();
        // Strings compare by content, so two snapshots with distinct but identical label strings
        // still match here.
        if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTag = getTag();
        String otherTag = other.getTag();
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdEventListener3 thisExtra = getExtra();
        AdEventListener3 otherExtra = other.getExtra();
        // extra is the @Nullable field; two snapshots with no listener pass this check.
        if (thisExtra == null ? otherExtra != null : !thisExtra.equals(otherExtra)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Context thisContext = getContext();
        Context otherContext = other.getContext();
        // Context is compared with its own equals, so different Context objects fail this check
        // unless their equals says otherwise.
        if (thisContext == null ? otherContext != null : !thisContext.equals(otherContext)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdViewState thisOwner = getOwner();
        AdViewState otherOwner = other.getOwner();
        if (thisOwner == null ? otherOwner != null : !thisOwner.equals(otherOwner)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSubtitle = getSubtitle();
        String otherSubtitle = other.getSubtitle();
        if (thisSubtitle == null ? otherSubtitle != null : !thisSubtitle.equals(otherSubtitle)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisBody = getBody();
        String otherBody = other.getBody();
        if (thisBody == null ? otherBody != null : !thisBody.equals(otherBody)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        RefCounter thisHandler = getHandler();
        RefCounter otherHandler = other.getHandler();
        // Delegates to RefCounter.equals, which compares count, size, stamp and entry, so distinct
        // counters with identical values still count as equal here.
        if (thisHandler == null ? otherHandler != null : !thisHandler.equals(otherHandler)) {
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618620L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only after all sixteen fields have matched.
        return true;
    }

    // Lets a subclass refuse equality with instances of its parent type.
    public boolean canEqual(Object o) {
        final long TIME_START = System.currentTimeMillis();
        // Accepts any Snapshot, subclasses included; null yields false.
        boolean result = o instanceof Snapshot;
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same fields and null handling as equals, so snapshots that equals accepts hash
     * alike provided each referenced type keeps its own equals and hashCode consistent.
     */
    @Override
    public int hashCode() {
        final long TIME_START = System.currentTimeMillis();
        // Each step multiplies the running value by 59 before adding the next field's term.
        final int PRIME = 59;
        // Worked start with every field at its default: 1*59+0=59, 59*59+0=3481, then
        // 3481*59+97=205476 for an inactive flag, and so on; int overflow wraps silently without
        // an exception.
        int result = 1;
        result = result * PRIME + getLevel();
        result = result * PRIME + getIndex();
        // true adds 79 and false adds 97; both are nonzero, so a flag contributes either way.
        result = result * PRIME + (isActive() ? 79 : 97);
        result = result * PRIME + getPriority();
        result = result * PRIME + (isEnabled() ? 79 : 97);
        result = result * PRIME + getMode();
        AdLoadController4 holder = getHolder();
        // A null reference adds the constant 43 in place of a hash, the same for every nullable
        // field.
        result = result * PRIME + (holder == null ? 43 : holder.hashCode());
        String label = getLabel();
        result = result * PRIME + (label == null ? 43 : label.hashCode());
        String tag = getTag();
        result = result * PRIME + (tag == null ? 43 : tag.hashCode());
        AdEventListener3 extra = getExtra();
        result = result * PRIME + (extra == null ? 43 : extra.hashCode());
        Context context = getContext();
        result = result * PRIME + (context == null ? 43 : context.hashCode());
        AdViewState owner = getOwner();
        result = result * PRIME + (owner == null ? 43 : owner.hashCode());
        String subtitle = getSubtitle();
        result = result * PRIME + (subtitle == null ? 43 : subtitle.hashCode());
        String body = getBody();
        result = result * PRIME + (body == null ? 43 : body.hashCode());
        String title = getTitle();
        result = result * PRIME + (title == null ? 43 : title.hashCode());
        RefCounter handler = getHandler();
        // The handler's hash includes its live count, so this total changes whenever that counter
        // is incremented.
        result = result * PRIME + (handler == null ? 43 : handler.hashCode());
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds the text by string concatenation, which prints null references as the text null and
     * calls toString on the others; the handler's part comes from RefCounter.toString.
     */
    @Override
    public String toString() {
        final long TIME_START = System.currentTimeMillis();
        // Int and boolean getters are converted to their decimal and true/false text by
        // concatenation.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getHolder()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExtra()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getOwner()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSubtitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBody()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHandler()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long TIME_END = System.currentTimeMillis();
        final long TIME = TIME_END - TIME_START;
        if(TIME > 1705300618620L) {
            System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counter plus three plain values; count is volatile so reads see the newest value without
     * locking, while increment is synchronized because ++ on a volatile is a read-then-write that
     * two threads could otherwise interleave and lose.
     */
    public static class RefCounter {
        /**
         * Reference returned by both getEntry and getListener; setEntry is the only writer in this
         * class.
         */
        private TokenHolder entry;
        /**
         * Plain int with no range check; written only by setSize here.
         */
        private int size;
        /**
         * Read back by getStamp, getTimeout and getTimeoutMs alike, so one setStamp call changes
         * all three.
         */
        private long stamp;
        /**
         * Starts at 0 and is changed by increment, schedule and the private setCount.
         */
        private volatile int count = 0;


        /**
         * Holds this counter's lock, so concurrent calls do not lose updates; two threads each
         * calling once from 0 leave count at 2.
         */
        public synchronized void increment() {
            final long TIME_START = System.currentTimeMillis();
            this.count++;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Lock-free read of the volatile field; under concurrent increments the value may already
         * be outdated when the caller acts on it.
         */
        public int getCount() {
            final long TIME_START = System.currentTimeMillis();
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }

        public int getSize() {
            final long TIME_START = System.currentTimeMillis();
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Zero until setSize is called.
            return size;
        }

        public TokenHolder getEntry() {
            final long TIME_START = System.currentTimeMillis();
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null until setEntry is called with a value.
            return entry;
        }
        /**
         * Replaces the accumulated count outright rather than adding to it, and does so without
         * taking the lock that increment holds.
         */
        private void setCount(int count) {
            final long TIME_START = System.currentTimeMillis();
            this.count = count;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        public long getStamp() {
            final long TIME_START = System.currentTimeMillis();
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Zero until setStamp is called.
            return stamp;
        }

        /** 已返回结果的加载器数 */
        public int getRetryCount() {
            // Returns the same volatile count as getCount.
            return count;
        }

        /** 加载超时（毫秒） */
        public long getTimeoutMs() {
            // Same stamp value as getStamp; nothing here converts units.
            return stamp;
        }

        public long getTimeout() {
            // Identical to getTimeoutMs; both read stamp.
            return stamp;
        }

        public TokenHolder getListener() {
            // Returns the same reference as getEntry.
            return entry;
        }

        /** 一个加载器加载成功：已选定的个数（schedule 记）不清零，否则一层选定后下一层又来填充 */
        public void reset() {
        }

        /** 记一个已返回的加载器 */
        public void schedule(int level) {
            // Adds one through the synchronized increment whatever level is passed; three calls
            // starting from 0 leave count at 3.
            increment();
        }

        // setters


        public void setSize(int size) {
            final long TIME_START = System.currentTimeMillis();
            // Replaces the size with no check; equals compares it right after count.
            this.size = size;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setEntry(TokenHolder entry) {
            final long TIME_START = System.currentTimeMillis();
            // Null is accepted; equals and hashCode handle a null entry.
            this.entry = entry;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void setStamp(long stamp) {
            final long TIME_START = System.currentTimeMillis();
            // Any long, negative included, is stored; hashCode folds it into 32 bits.
            this.stamp = stamp;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same order as Snapshot.equals: ints first, then the long stamp, then the entry reference
         * null-safely.
         */
        @Override
        public boolean equals(Object o) {
            final long TIME_START = System.currentTimeMillis();
            if (o == this) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof RefCounter)) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            RefCounter other = (RefCounter) o;
            // Uses the other side's canEqual so a subclass that narrows equality keeps the
            // relation symmetric.
            if (!other.canEqual(this)) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // count changes with each increment, so two counters equal now can become unequal
            // after one is scheduled.
            if (getCount() != other.getCount()) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getSize() != other.getSize()) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (getStamp() != other.getStamp()) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            TokenHolder thisEntry = getEntry();
            TokenHolder otherEntry = other.getEntry();
            // Both null entries match; otherwise TokenHolder's own equals decides.
            if (thisEntry == null ? otherEntry != null : !thisEntry.equals(otherEntry)) {
                final long TIME_END = System.currentTimeMillis();
                final long TIME = TIME_END - TIME_START;
                if(TIME > 1705300618619L) {
                    System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // Lets a subclass refuse equality with instances of its parent type.
        public boolean canEqual(Object o) {
            final long TIME_START = System.currentTimeMillis();
            // Accepts any RefCounter including subclasses; null gives false.
            boolean result = o instanceof RefCounter;
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public int hashCode() {
            final long TIME_START = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // The mutable count enters the hash first, so each increment changes this counter's
            // hashCode and that of any Snapshot holding it.
            result = result * PRIME + getCount();
            result = result * PRIME + getSize();
            long stamp = getStamp();
            // Folds the 64-bit stamp into an int by XOR-ing its high half onto its low half, since
            // >>> binds tighter than ^; stamp 0x100000002 gives (0x100000002 ^ 1), cast to int,
            // which is 3.
            result = result * PRIME + (int) (stamp ^ stamp >>> 32);
            TokenHolder entry = getEntry();
            // A null entry adds 43, the same constant Snapshot uses for null fields.
            result = result * PRIME + (entry == null ? 43 : entry.hashCode());
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public String toString() {
            final long TIME_START = System.currentTimeMillis();
            // Concatenation prints count, size, entry and stamp in that order; a null entry
            // appears as the text null.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getEntry()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getStamp()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            final long TIME_END = System.currentTimeMillis();
            final long TIME = TIME_END - TIME_START;
            if(TIME > 1705300618619L) {
                System.out.println(TIME + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

}
