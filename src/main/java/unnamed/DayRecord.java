/*
 * The boxed Integer fields stay null when the JSON omits them, so unboxing them needs a check.
 */
package unnamed;

/** One stage of the sign-in config (JSON): the device-id last character it applies to, its stage and its count. */
public class DayRecord {
    public String symbol;
    public Integer stage;
    public Integer count;
}
