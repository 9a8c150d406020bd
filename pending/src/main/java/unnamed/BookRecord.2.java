package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Record holding plain values behind getters and setters. Every accessor times
 * itself and prints the elapsed milliseconds when they pass a fixed limit.
 */
public class BookRecord extends ItemModel {

    public static final int LEVEL_STANDARD = 2;
    public static final int LEVEL_PREMIUM = 3;
    public static final int STATE_FRESH = 1;
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private List<String> tagList;
    private int attemptCount = 0;
    private String sourceName;
    private JSONObject metadata;
    private String coverPath;
    private String category;
    private String barcodeType;
    private long fetchedTime;
    private long createdTime;
    private List<String> tags;
    private int age;
    private String ageRating;
    private String country;
    private String title2;
    private String description2;
    private String description3;
    private Double ratingScore;
    private Boolean enabled;
    private int owner;
    private String authorId;
    private int city;
    private double floorEcpm = -1.0;
    private double baseRatio = -1.0;
    private String appVersion;
    private String cookieHeader;
    private boolean algEnabled;
    private String baseUrl;
    private String avatarUrl;
    private long lastAccessTime;
    private int editionNumber;
    private String cookie;
    private String brandName;
    private String checksum;
    private int depth;
    private int depth2;
    private boolean active3 = AdConfigManager2.isCacheEnabled();
    private String etag;
    private long endOffset;
    private boolean active2;
    private boolean deleted;
    private String locale;
    private String baseUrl2;
    private String sourceUrl;
    private String authToken2;
    private String fileName;
    private String barcode2;
    private String cachePath;

    public int getTitle3() {
        long start = System.currentTimeMillis();
        int result = depth2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String result = sourceUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCachePath() {
        long start = System.currentTimeMillis();
        String result = cachePath;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getMimeType() {
        long start = System.currentTimeMillis();
        String result = brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDigest(String src) {
        long start = System.currentTimeMillis();
        sourceName = src;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getOfflineFlag() {
        long start = System.currentTimeMillis();
        Boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPageCount() {
        long start = System.currentTimeMillis();
        int result = city;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setFileName(String maxEcpm) {
        long start = System.currentTimeMillis();
        coverPath = maxEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEtag() {
        long start = System.currentTimeMillis();
        String result = etag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public List<String> getPages() {
        long start = System.currentTimeMillis();
        List<String> result = tagList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPageIndex() {
        long start = System.currentTimeMillis();
        int result = editionNumber;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getHostName() {
        long start = System.currentTimeMillis();
        String result = fileName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExpiryTime(long timestamp) {
        long start = System.currentTimeMillis();
        endOffset = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getFetchedTime() {
        long start = System.currentTimeMillis();
        long result = fetchedTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLinks(List<String> links) {
        long start = System.currentTimeMillis();
        tags = links;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLastModified() {
        long start = System.currentTimeMillis();
        String result = barcodeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int result = age;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setHostName(String model) {
        long start = System.currentTimeMillis();
        fileName = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getEncoding() {
        long start = System.currentTimeMillis();
        String result = ageRating;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDepth(int depth) {
        long start = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds on the uptime clock since lastAccessTime; 0 when it was never set.
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();
        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long result = java.lang.Math.max(0L,
                SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setReferer(String model) {
        long start = System.currentTimeMillis();
        locale = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getWeight() {
        long start = System.currentTimeMillis();
        Double result = ratingScore;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTitleText() {
        long start = System.currentTimeMillis();
        String result = title2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result = baseUrl2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPages(List<String> pages) {
        long start = System.currentTimeMillis();
        tagList = pages;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean result = algEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLanguage(String model) {
        long start = System.currentTimeMillis();
        barcode2 = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOwner(String creativeId) {
        long start = System.currentTimeMillis();
        checksum = creativeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChecksum() {
        long start = System.currentTimeMillis();
        String result = authorId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPageCount(int casCount) {
        long start = System.currentTimeMillis();
        city = casCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserAgent(String model) {
        long start = System.currentTimeMillis();
        appVersion = model;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCookie() {
        long start = System.currentTimeMillis();
        String result = cookieHeader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double result = floorEcpm;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The stored flag only counts while the global switch is on.
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (AdConfigManager2.isCacheEnabled()) {
            result = active3;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setCompressed(boolean programmatic) {
        long start = System.currentTimeMillis();
        active2 = programmatic;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSecure(boolean badcase) {
        long start = System.currentTimeMillis();
        deleted = badcase;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
