/*
 * Wraps one mutable string and gives it value-based equality, hashing and a text form. equals
 * checks identity, then type, then asks the other object's canEqual so that a subclass can refuse
 * equality, and finally compares the stored values. hashCode uses the same value, so holders that
 * are equal also hash alike. Every method times itself and prints the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

public class StringHolder {

    /**
     * May be null. Because equals and hashCode read this field, changing it on a holder already
     * stored in a hash-based collection leaves the holder filed under its old hash.
     */
    private String value;

    public void setValue(String value) {
        long start=System.currentTimeMillis();
        this.value = value;
        long dex=System.currentTimeMillis()-start;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
        // constant.
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getValue() {
        long start=System.currentTimeMillis();
        String value = this.value;
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        long start=System.currentTimeMillis();
        if (o == this) {
            long dex=System.currentTimeMillis()-start;
            if(dex>1705300618934L)
                System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if(!(o instanceof StringHolder)) {
            long dex=System.currentTimeMillis()-start;
            if(dex>1705300618934L)
                System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final StringHolder other = (StringHolder)o;
        // Asking the other side keeps equals symmetric when a subclass overrides canEqual to
        // accept only its own type.
        if(!other.canEqual((Object)this)) {
            long dex=System.currentTimeMillis()-start;
            if(dex>1705300618934L)
                System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$value = this.getValue();
        final Object other$value = other.getValue();
        // A null value equals only another null value; otherwise String.equals compares the
        // contents.
        if(this$value == null ? other$value != null : !this$value.equals(other$value)) {
            long dex=System.currentTimeMillis()-start;
            if(dex>1705300618934L)
                System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public int hashCode() {
        long start=System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $value = this.getValue();
        // With a null value the result is 1 * 59 + 43 = 102; otherwise it is 59 plus the string's
        // own hash.
        result = result * PRIME + ($value == null ? 43 : $value.hashCode());
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Public and overridable so subclasses can narrow which objects count as comparable; equals
     * calls it on the other object.
     */
    public boolean canEqual(final Object other) {
        long start=System.currentTimeMillis();
        boolean dex1=other instanceof StringHolder;
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dex1;
    }

    @Override
    public String toString() {
        long start=System.currentTimeMillis();
        // The value is placed between two decoded strings; a null value appears as the text null
        // through string concatenation.
        String dex1=StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618934L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dex1;
    }
}
