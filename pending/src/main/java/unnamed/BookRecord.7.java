package unnamed;

import android.os.SystemClock;
import java.util.Map;

public class BookRecord extends ItemModel {
    public static final int KIND_NONE = 0;
    public static final int KIND_FULL = 4;
    public static final int SORT_NONE = 0;
    public static final int LEVEL_LOW2 = 0;
    public static final int LEVEL_MEDIUM = 3;
    public static final int STATE_DONE2 = 2;
    public static final int NO_VALUE = -1;

    private String content2;
    private String appVersion;
    private String description3;
    private String baseUrl;
    private String summary;
    private String campaignId;
    private String campaignName;
    private double weight;
    private String etag;
    private int owner;
    private String country;

    private double minDuration = -1;
    private double floorEcpm = -1;

    private String region;

    @Deprecated
    private String legacyName;
    private String category;
    private String category3;

    private long createdTime;
    private long beginMillis;

    private Boolean verified;

    private int batchSize2;

    private String origin;

    private Boolean enabledValue = null;
    private int pageCount;
    private int attemptCount2;

    private long createdAt;
    private long lastAccessTime;

    private int index = -1;
    private Boolean enabled;
    private String album;
    private String avatarUrl;
    private String locale;
    private String barcodeType;

    private boolean active2;
    private boolean experimental;
    private boolean configFromCache;
    private double discountRate;
    private double avgEcpm;
    private Long sizeBytes;

    private String bodyText;
    private String checksum;
    private String authToken;
    private String title;


    public long getRetryInterval2() {
        long start = System.currentTimeMillis();

        if (sizeBytes != null && sizeBytes > 0 && lastAccessTime > 0) {
            long value = Math.max(0, lastAccessTime - sizeBytes.longValue());
            // Logs both timestamps and their difference
            Logger.debug(null, unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + sizeBytes + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + lastAccessTime + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + value + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Prints the time spent here once it passes the threshold
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return value;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    public String getSessionId() {
        long start = System.currentTimeMillis();
        String value = this.category3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setCampaignName(String campaignName) {
        long start = System.currentTimeMillis();
        this.campaignName = campaignName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setMinDuration(double minDuration) {
        long start = System.currentTimeMillis();
        this.minDuration = minDuration;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setSessionId(String sessionId) {
        long start = System.currentTimeMillis();
        this.category3 = sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setUserAgent3(String etag) {
        long start = System.currentTimeMillis();
        this.etag = etag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setVerified2(Boolean verified) {
        long start = System.currentTimeMillis();
        this.verified = verified;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getRetryCount2() {
        long start = System.currentTimeMillis();
        int value = this.pageCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setDisplayName(String avatarUrl) {
        long start = System.currentTimeMillis();
        this.avatarUrl = avatarUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public String getSummary2() {
        long start = System.currentTimeMillis();
        String value = this.category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getLocale() {
        long start = System.currentTimeMillis();
        String value = this.locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String value = this.description3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public double getLatency() {
        long start = System.currentTimeMillis();
        double baseLatency = this.getBaseLatency();
        if (baseLatency == 0) {
            double score = this.getScore();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return score;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return baseLatency;
    }

    public double getBaseLatency() {
        long start = System.currentTimeMillis();
        double value = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getRegion() {
        long start = System.currentTimeMillis();
        String value = this.checksum;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setPartnerTag(String barcodeType) {
        long start = System.currentTimeMillis();
        this.barcodeType = barcodeType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setVerbose(boolean experimental) {
        long start = System.currentTimeMillis();
        this.experimental = experimental;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getPriority2() {
        long start = System.currentTimeMillis();
        int value = this.owner;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setSummaryMap(Map<String, Double> summaryMap) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();

        if (summaryMap != null) {
            for (Map.Entry<String, Double> entry : summaryMap.entrySet()) {
                builder.append(entry.getKey()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})).append(entry.getValue()).append(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        this.category = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setRetryLimit2(int retryLimit) {
        long start = System.currentTimeMillis();
        this.index = retryLimit;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setRequestId(String baseUrl) {
        long start = System.currentTimeMillis();
        this.baseUrl = baseUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setBatchSize(int batchSize) {
        long start = System.currentTimeMillis();
        this.batchSize2 = batchSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public long getExpiryDelay() {
        long start = System.currentTimeMillis();
        if (createdTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        long value = Math.max(0, lastAccessTime - createdTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setScale(double scale) {
        long start = System.currentTimeMillis();
        this.floorEcpm = scale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public long getElapsedSinceStart() {
        long start = System.currentTimeMillis();

        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }

        long result = Math.max(0, SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public String getCampaignId() {
        long start = System.currentTimeMillis();
        String value = this.campaignId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = this.active2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getCountry() {
        long start = System.currentTimeMillis();
        String value = this.country;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getCampaignName() {
        long start = System.currentTimeMillis();
        String value = this.campaignName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String value = this.appVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = this.beginMillis;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getRegionName() {
        long start = System.currentTimeMillis();
        String value = this.region;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618650L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getAuthToken() {
        long start = System.currentTimeMillis();
        String value = this.authToken;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public String getDeviceModel() {
        long start = System.currentTimeMillis();
        String value = this.album;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    public void setOrigin2(String origin) {
        long start = System.currentTimeMillis();
        this.summary = origin;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
