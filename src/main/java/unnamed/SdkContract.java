/*
 * Combines Module and FlagChecker into one interface and adds a shared string constant.
 */
package unnamed;

public interface SdkContract extends Module, FlagChecker {
    String DEFAULT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
