/*
 * Holds eleven plain properties of an item, ten strings and one int count, each behind a getter
 * and setter pair that reads or writes its field directly, with no checks or conversion. The class
 * is abstract but declares no abstract methods, so subclasses only inherit the storage. No
 * constructor sets a field, so callers fill an instance through the setters in any order. Every
 * accessor also brackets its field access with two System.currentTimeMillis reads and prints the
 * difference plus a decoded suffix only when that difference exceeds a fixed threshold.
 */
package unnamed;

/**
 * No accessor is synchronized and no field is volatile, so a model filled on one thread and read
 * on another needs outside synchronization for the reads to see the writes.
 */
public abstract class ItemModel {
    /**
     * The string fields start as null, and their getters return null until the matching setter has
     * been called.
     */
    private String subtitle;
    private String description;
    private String imageUrl;
    private String author;
    private String label;
    private String content;
    /**
     * Defaults to 0 before setCount runs; any int, negatives included, is stored as given.
     */
    private int count;
    private String title;
    private String link;
    private String iconPath;
    private String key;

    /**
     * Replaces any earlier title; passing null clears it, because the setter stores whatever
     * reference it receives.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        // The gap between the two clock reads spans a single field write, so in practice it stays
        // far below the threshold and nothing is printed.
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setContent(String content) {
        long currentTimeMillis = System.currentTimeMillis();
        this.content = content;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getContent() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read into a local before the timing check, so the value returned is the one
        // read at this point.
        String value = this.content;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setDescription(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No URL format is enforced on the link, so a malformed value only shows up wherever getLink's
     * result is used.
     */
    public void setLink(String link) {
        long currentTimeMillis = System.currentTimeMillis();
        this.link = link;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.description;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * There is no range check, so whatever int is set here comes back unchanged from getCount.
     */
    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.label;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSubtitle(String subtitle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.subtitle = subtitle;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.key;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.title;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.imageUrl;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public String getIconPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.iconPath;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Nothing here makes keys unique across instances; two models can hold the same key.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLink() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.link;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setIconPath(String iconPath) {
        long currentTimeMillis = System.currentTimeMillis();
        this.iconPath = iconPath;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The text is stored without parsing, so a bad image URL fails only when a caller tries to
     * load it.
     */
    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAuthor() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.author;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setAuthor(String author) {
        long currentTimeMillis = System.currentTimeMillis();
        this.author = author;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.subtitle;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns 0 for an instance on which setCount was never called.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.count;
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618650L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
