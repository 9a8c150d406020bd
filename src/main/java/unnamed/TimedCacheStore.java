package unnamed;

public class TimedCacheStore {

    private final SharedPrefsHelper store = new SharedPrefsHelper(AppSdk.getApplication(), StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public String load() {
        long startMs = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // print the elapsed time when the read takes longer than the threshold
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1705300618787L) {
            System.out.println(elapsedMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void save(String value) {
        long startMs = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        // print the elapsed time when the write takes longer than the threshold
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1705300618787L) {
            System.out.println(elapsedMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
