package unnamed;

public interface Constants2 {
    public static interface Values {
        public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final int PORT_BASE = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }

    /** Request code of the app's own activity requests. */
    int REQUEST_CODE = 1000;

    /** The app's icon. */
    int ICON_RES = R.mipmap.business_app_icon;
}
