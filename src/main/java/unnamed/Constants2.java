package unnamed;

public interface Constants2 {
    public static interface Values {
        public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final int PORT_BASE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
