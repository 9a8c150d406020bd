/*
 * Holds the state of one ad view: several boolean flags, an id and title, a style number, image
 * sizes, the ViewGroup it is shown in, an event listener and a JSONObject of extras. Every
 * accessor is a plain field read or write placed between two System.currentTimeMillis readings,
 * and it prints the elapsed milliseconds only when they exceed a fixed threshold. That wrapper
 * never changes the value stored or returned. Only the extras object has logic: setExtrasFlag
 * creates it on demand, mergeExtras adopts or merges a caller's object, and clearExtras drops it
 * so that the next of those calls starts again from null.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewState {

    /**
     * False until a caller passes true to setLoaded; nothing else in this class writes it, so it
     * reflects only what callers report.
     */
    private boolean loaded;
    private String adId;
    private boolean clickable;
    /**
     * The ViewGroup the ad is placed in, stored by reference; this class never adds views to it or
     * removes views from it.
     */
    private ViewGroup container;
    /**
     * Stored only: this class never invokes the listener, so code that dispatches events must
     * fetch it through getAdListener.
     */
    private AdEventListener2 adListener;
    private String title;
    /**
     * Null until setExtrasFlag or mergeExtras runs, and null again after clearExtras. getExtras
     * returns this same instance, so a caller who edits the returned object changes the stored
     * state.
     */
    private JSONObject extras;
    /**
     * Holds the caller's array itself rather than a copy, and getImageSizes hands out that same
     * array, so a write through any holder is seen by all of them.
     */
    private int[] imageSizes;
    private boolean paused;
    /**
     * closed and skipped are set to false explicitly; the other flags rely on Java's default of
     * false, so all flags start out false.
     */
    private boolean closed = false;
    /**
     * Style number, 0 until setAdStyle is called.
     */
    private int adStyle;
    private boolean skipped = false;

    public int[] getImageSizes() {
        // nanoTime holds a millisecond reading from currentTimeMillis, not a nanosecond count.
        // This pair of readings brackets only the field access.
        long nanoTime = System.currentTimeMillis();
        int[] var = imageSizes;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public boolean isLoaded() {
        long nanoTime = System.currentTimeMillis();
        boolean var = loaded;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setLoaded(boolean loaded) {
        long nanoTime = System.currentTimeMillis();
        this.loaded = loaded;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * False until setSkipped(true); no other method here changes it.
     */
    public boolean isSkipped() {
        long nanoTime = System.currentTimeMillis();
        boolean var = skipped;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setSkipped(boolean skipped) {
        long nanoTime = System.currentTimeMillis();
        this.skipped = skipped;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setAdId has been called.
     */
    public String getAdId() {
        long nanoTime = System.currentTimeMillis();
        String var = adId;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setAdId(String adId) {
        long nanoTime = System.currentTimeMillis();
        this.adId = adId;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long nanoTime = System.currentTimeMillis();
        boolean var = paused;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setPaused(boolean paused) {
        long nanoTime = System.currentTimeMillis();
        this.paused = paused;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long nanoTime = System.currentTimeMillis();
        boolean var = closed;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Records the flag only; the container, listener and extras are left as they are.
     */
    public void setClosed(boolean closed) {
        long nanoTime = System.currentTimeMillis();
        this.closed = closed;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        long nanoTime = System.currentTimeMillis();
        ViewGroup var = container;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Replaces the reference only; the previous container is not detached or otherwise touched.
     */
    public void setContainer(ViewGroup container) {
        long nanoTime = System.currentTimeMillis();
        this.container = container;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an empty extras object if none exists, then stores the boolean true under the key
     * returned by StringDecoder.decode. A second call just overwrites the same key with the same
     * value. If mergeExtras adopted a caller's object, the entry also lands in that caller's
     * JSONObject, because it is the same instance.
     */
    public void setExtrasFlag() {
        long nanoTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClickable() {
        long nanoTime = System.currentTimeMillis();
        boolean var = clickable;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setClickable(boolean clickable) {
        long nanoTime = System.currentTimeMillis();
        this.clickable = clickable;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdListener(AdEventListener2 adListener) {
        long nanoTime = System.currentTimeMillis();
        this.adListener = adListener;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long nanoTime = System.currentTimeMillis();
        String var = title;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setTitle(String title) {
        long nanoTime = System.currentTimeMillis();
        this.title = title;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdStyle() {
        long nanoTime = System.currentTimeMillis();
        int var = adStyle;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setAdStyle(int adStyle) {
        long nanoTime = System.currentTimeMillis();
        this.adStyle = adStyle;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null or an array of any length; no check is made on the contents.
     */
    public void setImageSizes(int[] imageSizes) {
        long nanoTime = System.currentTimeMillis();
        this.imageSizes = imageSizes;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When no extras exist yet, the argument itself is kept without copying, so later
     * setExtrasFlag calls write into the caller's object. Otherwise both objects go to
     * AppInfoUtils.copyJson, the incoming one first and the stored one second. The stored instance
     * stays the one that getExtras returns. Passing null while extras is null leaves extras null.
     */
    public void mergeExtras(JSONObject extras) {
        long nanoTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        } else {
            AppInfoUtils.copyJson(extras, this.extras);
        }
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618666L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getExtras() {
        long nanoTime = System.currentTimeMillis();
        JSONObject var = extras;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Drops the reference only, so a JSONObject obtained earlier from getExtras keeps its entries.
     * Afterwards, setExtrasFlag starts from a fresh empty object and mergeExtras adopts its
     * argument.
     */
    public void clearExtras() {
        long nanoTime = System.currentTimeMillis();
        extras = null;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until setAdListener is called.
     */
    public AdEventListener2 getAdListener() {
        long nanoTime = System.currentTimeMillis();
        AdEventListener2 var = adListener;
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618667L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }
}
