/*
 * A mutable record holds ten fields (offset, timestamp, size, limit, priority, label, visible,
 * enabled, active and owner), and each field has its own getter and setter. Each method follows
 * the same pattern: it reads System.currentTimeMillis before and after its work and prints a
 * message when the elapsed time exceeds a fixed threshold. equals and hashCode cover the same ten
 * fields, so records that compare equal also hash alike. equals asks the other object's canEqual
 * before comparing fields, and toString renders every field with decoded separator text.
 */
package unnamed;

public class Record {

	/**
	 * This is the only volatile field, so a write through setActive is visible to any thread that
	 * later calls getActive. Writes to the other fields carry no such guarantee.
	 */
	private volatile boolean active;
	/**
	 * Offset and timestamp are 64-bit values, so hashCode folds their high and low halves into one
	 * int.
	 */
	private long offset;
	private long timestamp;
	private int size;
	/**
	 * Timing wrapper used in every method. It captures the time before the work and again after
	 * it, then compares the difference with the threshold.
	 */
	public void setSize(int size) {
		long before = System.currentTimeMillis();
		this.size = size;
		long after = System.currentTimeMillis();
		// This is a wall-clock difference, not a monotonic one. If the system clock is set back
		// between the two reads, the result is negative and the branch below is skipped.
		long time = after - before;
		if (time > 1705300618649L) {
			// StringDecoder.decode is called only inside this branch, so the message is built only
			// when the threshold is exceeded. The elapsed milliseconds come first, followed by the
			// decoded text.
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void setPriority(int priority) {
		long before = System.currentTimeMillis();
		this.priority = priority;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	private int limit;
	private int priority;
	private String label;
	private boolean visible;
	/**
	 * The getter returns the stored BookRecord reference itself, so callers share the same object
	 * with this record.
	 */
	public BookRecord getOwner() {
		long before = System.currentTimeMillis();
		BookRecord __result =  owner;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	/**
	 * Any reference is stored, including null. equals, hashCode and toString all accept a null
	 * owner.
	 */
	public void setOwner(BookRecord owner) {
		long before = System.currentTimeMillis();
		this.owner = owner;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The limit is stored as given with no range check, so negative values are kept.
	 */
	public void setLimit(int limit) {
		long before = System.currentTimeMillis();
		this.limit = limit;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public int getSize() {
		long before = System.currentTimeMillis();
		int __result =  size;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	/**
	 * The enabled flag takes part in equals and hashCode like the other two booleans.
	 */
	public void setEnabled(boolean enabled) {
		long before = System.currentTimeMillis();
		this.enabled = enabled;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public int getLimit() {
		long before = System.currentTimeMillis();
		int __result =  limit;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	private boolean enabled;
	private BookRecord owner;
	/**
	 * A null label is allowed. equals treats two null labels as equal, and hashCode maps null to
	 * 43.
	 */
	public void setLabel(String label) {
		long before = System.currentTimeMillis();
		this.label = label;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Field-by-field equality that returns at the first mismatch. Each exit point repeats the
	 * timing check before returning, so every path reports its elapsed time the same way.
	 */
	public boolean equals(final Object o) {
		long before = System.currentTimeMillis();
		// The identity shortcut returns true before any getter is called.
		if (o == this) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		// A null argument fails this instanceof test, so equals(null) returns false.
		if (!(o instanceof Record)) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final Record other = (Record)o;
		// The check is reversed: other.canEqual(this) is asked, not this.canEqual(other). A
		// subclass that overrides canEqual to reject plain Records therefore stays unequal from
		// both sides.
		if (!other.canEqual(this)) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// The eight primitive fields are compared first, in the order offset, timestamp, size,
		// limit, active, visible, enabled and priority. The reference fields label and owner come
		// last.
		if (this.getOffset() != other.getOffset()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getTimestamp() != other.getTimestamp()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getSize() != other.getSize()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getLimit() != other.getLimit()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getActive() != other.getActive()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getVisible() != other.getVisible()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getEnabled() != other.getEnabled()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getPriority() != other.getPriority()) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// The label comparison is null-safe. Null equals only null; otherwise String.equals
		// decides.
		final String this$label = this.getLabel();
		final String other$label = other.getLabel();
		if (this$label == null) {
			if (other$label != null) {
				long after = System.currentTimeMillis();
				long time = after - before;
				if (time > 1705300618649L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		else if (!this$label.equals(other$label)) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Owner equality is delegated to the owner's own equals method. Its result therefore
		// depends on how that method is written.
		final Object this$owner = this.getOwner();
		final Object other$owner = other.getOwner();
		if (this$owner == null) {
			if (other$owner != null) {
				long after = System.currentTimeMillis();
				long time = after - before;
				if (time > 1705300618649L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
		}
		else if (!this$owner.equals(other$owner)) {
			long after = System.currentTimeMillis();
			long time = after - before;
			if (time > 1705300618649L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Every field matched, so the records are equal.
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Builds the hash by starting at 1 and, for each field in equals order, multiplying by 59 and
	 * adding that field's contribution. If any field that equals compares is changed, this method
	 * must change with it.
	 */
	public int hashCode() {
		long before = System.currentTimeMillis();
		int result = 1;
		final long $offset = this.getOffset();
		final long $timestamp = this.getTimestamp();
		// Each long is folded by XORing its upper 32 bits into its lower 32 bits. For example,
		// offset 0x1_0000_0002 gives 1 ^ 0x1_0000_0002 = 0x1_0000_0003, which casts to 3, so
		// result becomes 1 * 59 + 3 = 62.
		result = result * 59 + (int)($offset >>> 32 ^ $offset);
		result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
		result = result * 59 + this.getSize();
		result = result * 59 + this.getLimit();
		// Booleans add 79 for true and 97 for false, so flipping one flag changes the hash.
		result = result * 59 + (this.getActive() ? 79 : 97);
		result = result * 59 + (this.getVisible() ? 79 : 97);
		result = result * 59 + (this.getEnabled() ? 79 : 97);
		result = result * 59 + this.getPriority();
		final String $label = this.getLabel();
		// A null reference adds the constant 43 in place of a hash code.
		result = result * 59 + (($label == null) ? 43 : $label.hashCode());
		final Object $owner = this.getOwner();
		// The owner's contribution comes from its own hashCode.
		result = result * 59 + (($owner == null) ? 43 : $owner.hashCode());
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public boolean getVisible() {
		long before = System.currentTimeMillis();
		boolean __result =  visible;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	/**
	 * Returns true for any Record, including subclasses. equals calls it on the other object.
	 */
	public boolean canEqual(final Object other) {
		long before = System.currentTimeMillis();
		boolean __result =  other instanceof Record;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public long getOffset() {
		long before = System.currentTimeMillis();
		long __result =  offset;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public long getTimestamp() {
		long before = System.currentTimeMillis();
		long __result =  timestamp;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public boolean getEnabled() {
		long before = System.currentTimeMillis();
		boolean __result =  enabled;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public void setVisible(boolean visible) {
		long before = System.currentTimeMillis();
		this.visible = visible;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * This is a volatile write. Any thread that reads active afterwards sees the new value.
	 */
	public void setActive(boolean active) {
		long before = System.currentTimeMillis();
		this.active = active;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the stored label, which may be null.
	 */
	public String getLabel() {
		long before = System.currentTimeMillis();
		String __result =  label;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public void setTimestamp(long timestamp) {
		long before = System.currentTimeMillis();
		this.timestamp = timestamp;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The offset is stored as given, with no check for sign or range.
	 */
	public void setOffset(long offset) {
		long before = System.currentTimeMillis();
		this.offset = offset;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * This is a volatile read of the flag that setActive writes.
	 */
	public boolean getActive() {
		long before = System.currentTimeMillis();
		boolean __result =  active;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	public int getPriority() {
		long before = System.currentTimeMillis();
		int __result =  priority;
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

	/**
	 * Concatenates decoded separator text with every field in the order offset, timestamp, size,
	 * limit, label, owner, active, visible, enabled and priority. It ends with one more decoded
	 * piece.
	 */
	public String toString() {
		long before = System.currentTimeMillis();
		// String concatenation prints a null label or owner as null. A non-null owner is rendered
		// by its own toString.
		String __result =  StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVisible() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
		long after = System.currentTimeMillis();
		long time = after - before;
		if (time > 1705300618649L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return __result;
	}

}
