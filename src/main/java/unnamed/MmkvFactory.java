/*
 * Opens MMKV stores whose IDs carry a prefix derived from the current process name, so separate
 * processes get separate stores. The prefix is computed on the first call and cached in a static
 * field for every later call.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvFactory {
    /**
     * Null until first computed; an empty string means the given ID is used unchanged.
     */
    private static String processSuffix;

    public static MMKV getMmkv(String id) {
        long st = System.currentTimeMillis();
        initProcessSuffix();
        // The prefix is prepended, so the same id yields a different store in a process whose name
        // gives a non-empty prefix.
        MMKV mmkv = MMKV.mmkvWithID(processSuffix+id);
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618967L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    private static void initProcessSuffix() {
        long st = System.currentTimeMillis();
        if (processSuffix != null) {
            long et = System.currentTimeMillis();
            long cost = et-st;
            if(cost > 1705300618967L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Processes whose name lacks the decoded marker get an empty prefix.
        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
            processSuffix = "";

            long et = System.currentTimeMillis();
            long cost = et-st;
            if(cost > 1705300618967L) {
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // replaceAll treats str1 as a regular expression and str2 as a replacement string, so a
        // "$" or backslash in either one has special meaning.
        processSuffix = processName.replaceAll(str1, str2)
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long et = System.currentTimeMillis();
        long cost = et-st;
        if(cost > 1705300618967L) {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
