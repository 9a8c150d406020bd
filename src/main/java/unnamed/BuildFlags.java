package unnamed;

public final class BuildFlags {

    public static final boolean debugEnabled = false;

    public static final String endpoint = StringCipher.decrypt(new byte[] {}, new byte[] {});

    public static final String appName = StringCipher.decrypt(
            new byte[] {},
            new byte[] {});

}
