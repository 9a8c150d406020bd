/*
 * Holds build-time constants: a fixed debug switch and two strings that StringDecoder produces
 * when the class initializes.
 */
package unnamed;

public final class BuildFlags {

    public static final boolean debugEnabled = false;

    public static final String endpoint = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final String appName = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

}
