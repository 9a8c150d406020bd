/*
 * Finds and opens files in the app's assets, optionally limited to one asset directory. The caller
 * gets the singleton, calls init(context), and sets the directory and the cache flag. If the cache
 * is enabled, preload then starts a background thread that walks the asset tree breadth-first. The
 * walk records each leaf path relative to the directory. open2 turns a URL into a path and opens
 * that path directly, or, with the cache on, finds a recorded path that the URL path ends with.
 * context and assetPaths stay null until init, so init must come before any scan or open.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetScanner {
    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile AssetScanner instance;
    private Context context;
    /**
     * Leaf paths found by the scan, relative to assetDir. The copy-on-write set lets open2 iterate
     * while the scan thread adds entries, and duplicate paths are stored once.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private String assetDir;
    /**
     * Set by cancel and cleared only by init. The scan checks it between queue entries.
     */
    private boolean cancelled;
    private boolean cacheEnabled;

    public AssetScanner() {
        this.assetDir = "";
        this.cancelled = false;
        this.cacheEnabled = false;
    }

    /**
     * Removes everything up to and including the first "assetDir" + File.separator. For example,
     * with assetDir "web", the path "web/js/a.js" becomes "js/a.js". If assetDir is empty or the
     * prefix is not found, the path is kept whole.
     */
    private void addAssetPath(String path) {
        String prefix = this.assetDir + File.separator;
        if (!TextUtils.isEmpty(this.assetDir)) {
            int index = path.indexOf(prefix);
            if (index >= 0) {
                path = path.substring(index + prefix.length());
            }
        }

        this.assetPaths.add(path);
    }

    /**
     * Static entry point that lets the preload thread call the private scan.
     */
    public static AssetScanner listAssets(AssetScanner scanner, String root) {
        return scanner.scanAssets(root);
    }

    /**
     * AssetManager.list returns an empty array for a file, so any entry with no children counts as
     * a leaf. The first loop handles the root's children and is not checked against cancelled.
     * Subdirectories are then walked from a FIFO queue. An IOException ends the walk quietly, and
     * the paths found so far are kept.
     */
    private AssetScanner scanAssets(String root) {
        try {
            LinkedList pending = new LinkedList();
            String[] entries = this.context.getAssets().list(root);
            int count = entries.length;

            int i;
            String name;
            String path;
            for(i = 0; i < count; ++i) {
                name = entries[i];
                path = root + File.separator + name;
                if (this.context.getAssets().list(path).length == 0) {
                    this.addAssetPath(path);
                } else {
                    pending.add(path);
                }
            }

            while(!pending.isEmpty() && !this.cancelled) {
                path = (String)pending.removeFirst();
                entries = this.context.getAssets().list(path);
                if (entries.length == 0) {
                    this.addAssetPath(path);
                } else {
                    count = entries.length;

                    for(i = 0; i < count; ++i) {
                        name = entries[i];
                        if (this.context.getAssets().list(path + File.separator + name).length == 0) {
                            this.addAssetPath(path + File.separator + name);
                        } else {
                            pending.add(path + File.separator + name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            ;
        }

        return this;
    }

    public static String getAssetDir(AssetScanner scanner) {
        return scanner.assetDir;
    }

    public static AssetScanner getInstance() {
        if (instance == null) {
            synchronized(AssetScanner.class) {
                if (instance == null) {
                    instance = new AssetScanner();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the path part of the URL. A malformed URL gives "". A path that starts with the
     * decoded prefix loses its first character, unless the path is that single character, which is
     * returned unchanged.
     */
    private String normalizePath(String url) {
        String path = "";

        try {
            path = (new URL(url)).getPath();
            if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (path.length() == 1) {
                    return path;
                }

                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return path;
    }

    public AssetScanner setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AssetScanner setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    /**
     * Returns null for an empty path. With the cache off, the path is opened directly, under
     * assetDir when one is set. With the cache on, the first recorded suffix match wins, in the
     * order the scan found it. Root-level leaves are recorded first, so a recorded "a.js" matches
     * the URL path "x/a.js" before "x/a.js" does. The result is null until the scan has recorded a
     * match.
     */
    public InputStream open2(String url) {
        String path = this.normalizePath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        } else if (!this.cacheEnabled) {
            return TextUtils.isEmpty(this.assetDir) ? this.openAsset(path) : this.openAsset(this.assetDir + File.separator + path);
        } else {
            if (this.assetPaths != null) {
                Iterator iterator = this.assetPaths.iterator();

                while(iterator.hasNext()) {
                    String assetPath = (String)iterator.next();
                    if (path.endsWith(assetPath)) {
                        return TextUtils.isEmpty(this.assetDir) ? this.openAsset(assetPath) : this.openAsset(this.assetDir + File.separator + assetPath);
                    }
                }
            }

            return null;
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    public InputStream openAsset(String path) {
        try {
            return this.context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Replaces the path set, which drops earlier scan results, and resets cancelled.
     */
    public AssetScanner init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet();
        this.cancelled = false;
        return this;
    }

    /**
     * Starts a scan only when the cache is enabled and no path is recorded yet. The method returns
     * at once, so open2 can miss files until the thread finishes. Two calls made before the first
     * leaf is added start two scans, and the set removes the duplicate paths.
     */
    public AssetScanner preload() {
        if (!this.cacheEnabled) {
            return this;
        } else {
            if (this.assetPaths.size() == 0) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AssetScanner.listAssets(AssetScanner.this, AssetScanner.getAssetDir(AssetScanner.this));
                    }
                })).start();
            }

            return this;
        }
    }

    /**
     * Stops the walk at its next queue check and clears all recorded paths. cancelled stays set
     * until init, so a later preload records only the root's direct leaves.
     */
    public void cancel() {
        this.cancelled = true;
        if (this.assetPaths != null && this.assetPaths.size() > 0) {
            this.assetPaths.clear();
        }

    }
}
