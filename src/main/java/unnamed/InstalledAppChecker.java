/*
 * Keeps a list of package names stored as one delimited string in shared preferences and returns
 * the first of them installed on the device. The constructor reads the stored string and splits it
 * into the list. saveBlockedNames replaces the list in memory and rewrites the stored string only
 * when the list changed. findInstalledPackage checks the current list in order. getInstance lazily
 * creates one shared instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class InstalledAppChecker {

    private SharedPrefsHelper cacheStore;

    /**
     * Stays null when nothing was stored; callers below treat null and empty alike.
     */
    private List<String> blockedNames;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static InstalledAppChecker instance;

    public static InstalledAppChecker getInstance() {
        long startTime_6a3c32e = System.currentTimeMillis();
        if (instance == null) {
            synchronized (InstalledAppChecker.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new InstalledAppChecker();
                }
            }
        }
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618704L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return instance;
    }

    public InstalledAppChecker() {
        String sp_key = StringDecoder.decode(new byte[]{},new byte[]{});
        cacheStore = new SharedPrefsHelper(AppSdk.getApplication(), sp_key);
        String sp_value = cacheStore.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // A missing or empty stored string leaves blockedNames null. Arrays.asList gives a
        // fixed-size list backed by the split array.
        if (!TextUtils.isEmpty(sp_value)) {
            blockedNames = Arrays.asList(sp_value.split(StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public boolean saveBlockedNames(List<String> newNames) {
        long startTime_6a3c32e = System.currentTimeMillis();
        int size = blockedNames != null ? blockedNames.size() : 0;
        int newSize = newNames != null ? newNames.size() : 0;
        // The list counts as unchanged only when the sizes match and each old name appears
        // somewhere in the new list. Example: old [a, b] and new [b, a] count as unchanged; old
        // [a, a] and new [a, b] also count as unchanged, because only old-in-new is checked.
        boolean minus = size == newSize;
        if (minus && size > 0) {
            outer:
            for (String oldItem : blockedNames) {
                minus = false;
                for (String newItem : newNames) {
                    if (newItem.equals(oldItem)) {
                        minus = true;
                        break;
                    }
                }
                if (!minus) {
                    break outer;
                }
            }
        }
        // The new list is kept even when unchanged, so a null argument clears the list in memory.
        blockedNames = newNames;

        // 变更后，重新保存一遍
        if (!minus) {
            StringBuffer buffer = new StringBuffer();
            // A null new list writes an empty string, which the constructor reads back as no list.
            if (newNames != null) {
                for (String item : newNames) {
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    buffer.append(item);
                }
            }
            cacheStore.putString(StringDecoder.decode(new byte[]{},new byte[]{}), buffer.toString());
        }
        // Returns true only when the stored string was rewritten.
        boolean value_6a3c32e = !minus;
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618704L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value_6a3c32e;
    }

    /**
     * Returns the first name, in list order, that is installed; it returns null when none is
     * installed or the list is null or empty.
     */
    public String findInstalledPackage() {
        long startTime_6a3c32e = System.currentTimeMillis();
        if (blockedNames != null && blockedNames.size() > 0) {
            for (String packageName : blockedNames) {
                if (AppUtils2.isPackageInstalled(AppSdk.getApplication(), packageName)) {
                    long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
                    if(duration_6a3c32e>1705300618704L){
                        System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return packageName;
                }
            }
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618704L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618704L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }


}
