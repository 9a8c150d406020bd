package unnamed;

import org.json.JSONObject;

// Each accessor measures its own run time and prints it when it passes a fixed threshold.
public class BookRecord extends ItemModel {
    public static final int KIND_BASIC = 1;
    public static final int KIND_EXTENDED = 4;
    public static final int LAYOUT_GRID = 2;
    public static final String CONFIG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private String bodyText;
    private String title3;
    private int batchSize;
    private String summary;
    private String description2;
    private String authorList;
    private Double score;
    private boolean active;
    private String checksum;
    private String body;
    private String category2;
    private long beginMillis;
    private String category3;
    private String language;
    private int pageCount2;
    private String cookieHeader;
    private boolean experimental;
    private String bodyText1;
    private long createdAt;
    private int pageCount3;
    private String barcode;
    private int batchSize2;
    private int groupIndex;
    private int depth2;
    private String country2;
    private boolean algEnabled;
    private int depth3;
    private boolean configFromCache;
    private String authToken2;
    private int age;
    private String binding;
    private double avgEcpm;
    private String campaignName;
    private long cacheTime;
    private double balance;
    private double discountRate;
    private int bufferSize;
    private long durationMs;
    private double weight;
    private int attemptCount;
    private JSONObject metadata;
    private String brandName;
    private Double ratingScore;
    private String cookie2;
    private boolean active2;

    {
        cacheTime = -1;
        balance = -1;
        attemptCount = 0;
        groupIndex = -1;
        active2 = AdConfigManager2.isCacheEnabled();
    }

    private String appVersion;

    public void setCreatedAt(long l) {
        long l2 = System.currentTimeMillis();
        this.createdAt = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618652L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLanguage() {
        long l = System.currentTimeMillis();
        String string = this.language;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setStartTime(long l) {
        long l2 = System.currentTimeMillis();
        this.durationMs = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618651L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpiryTime3(long l) {
        long l2 = System.currentTimeMillis();
        this.beginMillis = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618652L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle2() {
        long l = System.currentTimeMillis();
        String string = this.title3;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public double getRatio3() {
        long l = System.currentTimeMillis();
        double d = this.avgEcpm;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getDescription3() {
        long l = System.currentTimeMillis();
        String string = this.description2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setSortOrder(int n) {
        long l = System.currentTimeMillis();
        this.age = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath() {
        long l = System.currentTimeMillis();
        String string = this.bodyText;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setDescription2(String string) {
        long l = System.currentTimeMillis();
        this.description2 = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long l = System.currentTimeMillis();
        String string = this.summary;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public int getPageNumber() {
        long l = System.currentTimeMillis();
        int n = this.batchSize;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public boolean isEnabled2() {
        long l = System.currentTimeMillis();
        boolean bl = this.active;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public void setAuthorName(String string) {
        long l = System.currentTimeMillis();
        this.authToken2 = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible2(boolean bl) {
        long l = System.currentTimeMillis();
        this.algEnabled = bl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory(String string) {
        long l = System.currentTimeMillis();
        this.category2 = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFileSize(long l) {
        long l2 = System.currentTimeMillis();
        this.cacheTime = l;
        long l3 = System.currentTimeMillis() - l2;
        if (l3 > 1705300618651L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceType(String string) {
        long l = System.currentTimeMillis();
        this.cookieHeader = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setWeight(double d) {
        long l = System.currentTimeMillis();
        this.weight = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraData(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        this.metadata = jSONObject;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory2() {
        long l = System.currentTimeMillis();
        String string = this.category2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public void setLocked(boolean bl) {
        long l = System.currentTimeMillis();
        this.configFromCache = bl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCoverUrl(String string) {
        long l = System.currentTimeMillis();
        this.binding = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlagged() {
        long l = System.currentTimeMillis();
        boolean bl = this.experimental;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public void setNotes(String string) {
        long l = System.currentTimeMillis();
        this.brandName = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority2(int n) {
        long l = System.currentTimeMillis();
        this.pageCount2 = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLocked() {
        long l = System.currentTimeMillis();
        boolean bl = this.configFromCache;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    public Double getScore3() {
        long l = System.currentTimeMillis();
        Double d = this.score;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setSourceUrl2(String string) {
        long l = System.currentTimeMillis();
        this.barcode = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubtitle2() {
        long l = System.currentTimeMillis();
        String string = this.campaignName;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public double getBalance() {
        long l = System.currentTimeMillis();
        double d = this.balance;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public void setRetryLimit(int n) {
        long l = System.currentTimeMillis();
        this.bufferSize = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long l = System.currentTimeMillis();
        String string = this.body;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public int getPageCount2() {
        long l = System.currentTimeMillis();
        int n = this.pageCount3;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public void setRatingScore(Double d) {
        long l = System.currentTimeMillis();
        this.ratingScore = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount2() {
        long l = System.currentTimeMillis();
        int n = this.attemptCount;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public int getRevision() {
        long l = System.currentTimeMillis();
        int n = this.batchSize2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public int getIndex2() {
        long l = System.currentTimeMillis();
        int n = this.groupIndex;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return n;
    }

    public void setProgress(double d) {
        long l = System.currentTimeMillis();
        this.discountRate = d;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618651L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceName2(String string) {
        long l = System.currentTimeMillis();
        this.authorList = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChecksum(String string) {
        long l = System.currentTimeMillis();
        this.checksum = string;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageCount4(int n) {
        long l = System.currentTimeMillis();
        this.pageCount3 = n;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618652L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
