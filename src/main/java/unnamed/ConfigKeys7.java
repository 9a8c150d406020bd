/*
 * Holds fifteen String constants, each produced by StringDecoder.decode when the interface is
 * first initialized. As interface fields they are implicitly public, static and final, so any
 * class can read them or implement the interface to use them unqualified.
 */
package unnamed;

public interface ConfigKeys7 {
    /**
     * Each value is computed at class initialization rather than being a compile-time constant, so
     * it is not inlined into callers.
     */
    String configKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String configKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
