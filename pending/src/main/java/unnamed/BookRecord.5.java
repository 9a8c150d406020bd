package unnamed;

import java.util.List;

import org.json.JSONObject;

public class BookRecord extends ItemModel {

    public static final int RECORD_KIND = 4;

    public static final String ALG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Deprecated
    private String legacyName;

    private String content2;
    private String url;
    private long cacheTime = -1L;
    private String title3;
    private String cachePath;
    private double maxEcpm = -1;
    private String bio;
    private String coverPath;
    private String barcode2;
    private double balance = -1;
    private String ageRating;
    private long fetchedTime;
    private String displayName;
    private String deviceId;
    private String caption;
    private String cacheKey;
    private String composedKey;
    private String country;
    private String authorId;
    private String region;
    private String description3;
    private String body;
    private String authorList;
    private double weight;
    private int pageCount;
    private Long sizeBytes;
    private JSONObject metadata;
    private long createdTime;
    private Double score;

    private int bufferSize;
    private int slotCount;
    private long beginMillis;
    private List<String> tags;
    private long endOffset;
    private double ratio;
    private int limit = Integer.MAX_VALUE;
    private int priority;
    private int index = -1;
    private boolean deleted;
    private int attempts;
    private boolean active3 = AdConfigManager2.isCacheEnabled();
    private int attemptCount2;
    private int batchSize;
    private Boolean verified;
    private long createdAt;
    private Boolean enabled2;

    public static final String DEFAULT_TOKEN_A = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public void composeKey(int cardId, int pagePos) {
        long a1 = System.currentTimeMillis();
        
        this.composedKey = cardId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pagePos;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long a1 = System.currentTimeMillis();
        
        this.cachePath = host;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageCount3(int pageCount) {
        long a1 = System.currentTimeMillis();
        
        this.pageCount = pageCount;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCacheKey() {
        long a1 = System.currentTimeMillis();
        
        var data30 = this.cacheKey;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data30;
    }

    public void setSourceUrl(String sourceUrl) {
        long a1 = System.currentTimeMillis();
        
        this.description3 = sourceUrl;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618650L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getMetadata() {
        long a1 = System.currentTimeMillis();
        
        var data31 = this.metadata;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data31;
    }

    public String getUserAgent() {
        long a1 = System.currentTimeMillis();
        
        var data32 = this.deviceId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data32;
    }

    public Boolean getEnabled() {
        long a1 = System.currentTimeMillis();
        
        var data33 = this.enabled2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data33;
    }

    public int getIndex() {
        long a1 = System.currentTimeMillis();
        
        var data34 = this.index;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data34;
    }

    public void setPath(String authorId) {
        long a1 = System.currentTimeMillis();
        
        this.authorId = authorId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContent2(String content2) {
        long a1 = System.currentTimeMillis();
        
        this.content2 = content2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Long getSizeBytes() {
        long a1 = System.currentTimeMillis();
        
        var data35 = this.sizeBytes;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data35;
    }

    public String getDescription2() {
        long a1 = System.currentTimeMillis();
        
        var data36 = this.content2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data36;
    }

    public void setToken(String ageRating) {
        long a1 = System.currentTimeMillis();
        
        this.ageRating = ageRating;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags() {
        long a1 = System.currentTimeMillis();
        
        var data37 = this.tags;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data37;
    }

    public long getDeadlineMillis() {
        long a1 = System.currentTimeMillis();
        
        var data38 = this.createdAt;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data38;
    }

    public int getTimeout() {
        long a1 = System.currentTimeMillis();
        
        var data39 = this.limit;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data39;
    }

    public String getUrl() {
        long a1 = System.currentTimeMillis();
        
        var data40 = this.url;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data40;
    }

    public void setVerified(Boolean verified) {
        long a1 = System.currentTimeMillis();
        
        this.verified = verified;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActive(boolean active3) {
        long a1 = System.currentTimeMillis();
        
        this.active3 = active3;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserAgent2(String deviceId) {
        long a1 = System.currentTimeMillis();
        
        this.deviceId = deviceId;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEndMillis(long createdTime) {
        long a1 = System.currentTimeMillis();
        
        this.createdTime = createdTime;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOrigin(String displayName) {
        long a1 = System.currentTimeMillis();
        
        this.displayName = displayName;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long a1 = System.currentTimeMillis();
        
        this.url = url;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Zero while no begin time is set; never negative.
    public long getRemainingMillis() {
        long a1 = System.currentTimeMillis();
        
        if (this.beginMillis <= 0) {
            var data41 = 0;
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data41;
        } else {
            var data42 = Math.max(0, createdAt - beginMillis);
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data42;
        }
    }

    public void setLevel2(int batchSize) {
        long a1 = System.currentTimeMillis();
        
        this.batchSize = batchSize;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Zero while no start time is set; never negative.
    public long getElapsedMillis2() {
        long a1 = System.currentTimeMillis();
        
        if (this.fetchedTime <= 0) {
            var data43 = 0;
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data43;
        } else {
            var data44 = Math.max(0, createdTime - fetchedTime);
            
            long a2 = System.currentTimeMillis() - a1;
            
            if (a2 > 1705300618651L) {
                System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return data44;
        }
    }

    public int getAttempts() {
        long a1 = System.currentTimeMillis();
        
        var data45 = this.attempts;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data45;
    }

    public double getRatio2() {
        long a1 = System.currentTimeMillis();
        
        var data46 = this.ratio;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data46;
    }

    public void setScheme(String region) {
        long a1 = System.currentTimeMillis();
        
        this.region = region;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618650L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(double maxEcpm) {
        long a1 = System.currentTimeMillis();
        
        this.maxEcpm = maxEcpm;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean matchesType(Object o) {
        long a1 = System.currentTimeMillis();
        
        var data47 = o instanceof BookRecord;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data47;
    }

    public int getScore2() {
        long a1 = System.currentTimeMillis();
        
        var data48 = this.attemptCount2;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data48;
    }

    public void setLabel2(String country) {
        long a1 = System.currentTimeMillis();
        
        this.country = country;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(Double score) {
        long a1 = System.currentTimeMillis();
        
        this.score = score;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long a1 = System.currentTimeMillis();
        
        this.priority = priority;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public String getLegacyName() {
        long a1 = System.currentTimeMillis();
        
        var data49 = this.legacyName;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618652L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return data49;
    }

    public void setStartMillis(long fetchedTime) {
        long a1 = System.currentTimeMillis();
        
        this.fetchedTime = fetchedTime;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String title3) {
        long a1 = System.currentTimeMillis();
        
        this.title3 = title3;
        
        long a2 = System.currentTimeMillis() - a1;
        
        if (a2 > 1705300618651L) {
            System.out.println(a2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
