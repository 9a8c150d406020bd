package unnamed;

/** One file download: its url and the key its cached file is named by. */
public class CacheRequest {
    private final String url;
    private final String key;

    public CacheRequest(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
