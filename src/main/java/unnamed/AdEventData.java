/*
 * Holder with public fields for a name, a key and a value; nothing checks or defaults them, so all
 * three start null.
 */
package unnamed;

/** A named key/value event that the SDK reports (SdkInfoImpl.reportConfig). */
public class AdEventData {
    public String name;
    public String key;
    public String value;
}
