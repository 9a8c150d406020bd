package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * 图书记录
 * 每个访问方法都会计时，耗时超过阈值时打印耗时与解码后的提示。
 */
public class BookRecord extends ItemModel {
    public static final int SORT_NONE = 0x0;
    public static final int SORT_BY_DATE = 0x2;
    public static final int SORT_ASC = 0x2;
    public static final int STATE_DONE = 0x3;
    private long createdTime;
    private int attempts;
    private long lastAccessTime;
    private String coverColor;
    private String caption;
    private String fileName;
    private String sourceUrl;
    private String coverPath;
    private String campaignName;
    private Long sizeBytes;
    private String coverUrl;
    private int depth;
    private int depth2;
    private int bufferSize;
    private double discountRate;
    private Boolean enabled2;
    private String title2;
    private int priority;
    private boolean active3;
    private int loanCount;
    private String locale;
    private String cookie;
    private String album;
    private int editionNumber;
    @Deprecated
    private String legacyName;
    private boolean deleted;
    private long endOffset;
    private int attemptCount = 0;
    private boolean active;
    private int age;
    private String bio;
    private int limit = Integer.MAX_VALUE;
    private String bodyText;
    private String deviceId;
    private String barcode;
    private String campaignId;
    private int pageCount3;
    private double ratio;
    private String region;
    private String authorId;
    private String displayName;
    private long fetchedTime;
    private List<String> tags;
    private String authToken2;
    private int priority2;
    private String binding;
    private String authorList;
    private String authorUrl;
    private String poster;
    private boolean cacheEnabled = AdConfigManager2.isCacheEnabled();

    public int getCount3() {
        long startTime = System.currentTimeMillis();
        final int value = bufferSize;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis();
        final int value = depth;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getThumbnailUrl() {
        long startTime = System.currentTimeMillis();
        final String value = coverPath;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCoverUrl() {
        long startTime = System.currentTimeMillis();
        final String value = coverUrl;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getLocalPath() {
        long startTime = System.currentTimeMillis();
        final String value = authorList;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public double getScore() {
        long startTime = System.currentTimeMillis();
        final double value = discountRate;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getLabel2() {
        long startTime = System.currentTimeMillis();
        final String value = cookie;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getSubtitle3() {
        long startTime = System.currentTimeMillis();
        final String value = authToken2;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getCreatedTime() {
        long startTime = System.currentTimeMillis();
        final long value = createdTime;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getDescription4() {
        long startTime = System.currentTimeMillis();
        final String value = barcode;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getFileSize() {
        long startTime = System.currentTimeMillis();
        final long value = endOffset;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getLastAccessTime() {
        long startTime = System.currentTimeMillis();
        final long value = lastAccessTime;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        final boolean value = active3;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public boolean isCached2() {
        long startTime = System.currentTimeMillis();
        final boolean value = cacheEnabled;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public long getIdleTime() {
        long startTime = System.currentTimeMillis();
        if (lastAccessTime <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1705300618651L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        long idle = Math.max(0, SystemClock.uptimeMillis() - lastAccessTime);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return idle;
    }

    public int getRotation() {
        long startTime = System.currentTimeMillis();
        final int value = loanCount;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        final String value = binding;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getPoster() {
        long startTime = System.currentTimeMillis();
        final String value = poster;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getMimeType2() {
        long startTime = System.currentTimeMillis();
        final String value = bio;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public String getTitle3() {
        long startTime = System.currentTimeMillis();
        final String value = title2;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void setTitle3(String caption) {
        long startTime = System.currentTimeMillis();
        this.title2 = caption;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMimeType(String value) {
        long startTime = System.currentTimeMillis();
        this.bio = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGenre(String value) {
        long startTime = System.currentTimeMillis();
        this.campaignName = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChecksum(String caption) {
        long startTime = System.currentTimeMillis();
        this.sourceUrl = caption;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ratio) {
        long startTime = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCaption(String value) {
        long startTime = System.currentTimeMillis();
        this.caption = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRank2(int muted) {
        long startTime = System.currentTimeMillis();
        this.attempts = muted;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFavorite(Boolean value) {
        long startTime = System.currentTimeMillis();
        this.enabled2 = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageCount2(int value) {
        long startTime = System.currentTimeMillis();
        this.editionNumber = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEncoding(String value) {
        long startTime = System.currentTimeMillis();
        this.campaignId = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSelectedIndex(int value) {
        long startTime = System.currentTimeMillis();
        this.attemptCount = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRotation(int value) {
        long startTime = System.currentTimeMillis();
        this.loanCount = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpiryTime2(long totalTimes) {
        long startTime = System.currentTimeMillis();
        this.sizeBytes = totalTimes;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(int value) {
        long startTime = System.currentTimeMillis();
        this.limit = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        this.depth2 = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public void setLegacyId(String bookId) {
        long startTime = System.currentTimeMillis();
        this.legacyName = bookId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel2(String value) {
        long startTime = System.currentTimeMillis();
        this.cookie = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDisplayName(String value) {
        long startTime = System.currentTimeMillis();
        this.displayName = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthorUrl(String value) {
        long startTime = System.currentTimeMillis();
        this.authorUrl = value;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1705300618652L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
