/*
 * Wraps an AdLoader so loaders can be sorted by priority score: compareTo casts its argument and
 * delegates to compareWith, which puts the higher score first, and toString renders the loader's
 * id, name, type, source name and status.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Implements raw Comparable, so compareTo receives Object and relies on a cast to reach the typed
 * comparison.
 */
public class AdLoaderPriority implements Comparable {

    public final AdLoader adLoader;

    public AdLoaderPriority(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long a = System.currentTimeMillis();
        // A non-AdLoaderPriority argument throws ClassCastException here, and a null one throws
        // NullPointerException when compareWith reads obj.adLoader.
        int result = compareWith((AdLoaderPriority) o);
        long end = System.currentTimeMillis();
        long duration = end - a;

        if(duration > 1705300618632l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //降序排序，数值越小优先级越小

    public int compareWith(AdLoaderPriority obj) {
        long startTime = System.currentTimeMillis();

        // Reference identity, not equals: the same loader instance compares as 0 without its score
        // being read.
        if(adLoader == obj.adLoader) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1705300618632l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double l0 = adLoader.getPriorityScore();
        double r0 = obj.adLoader.getPriorityScore();
        // A larger score returns -1, so an ascending sort puts it earlier; with scores 5.0 and 3.0
        // the left loader sorts first.
        if (l0 > r0) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1705300618632l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (l0 < r0) {

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1705300618632l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {

            // Equal scores return 0, as does any pair involving NaN, since both tests above are
            // false.
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if(duration > 1705300618632l) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // getSource() is dereferenced unguarded, so a loader without a source makes this throw
        // NullPointerException.
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoaderType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSource().getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getStatus())
                .append("}");

        String str = sb.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if(duration > 1705300618632l) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }


}
