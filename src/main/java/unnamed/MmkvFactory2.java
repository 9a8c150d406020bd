/*
 * Opens an MMKV store for the given file name by delegating to MmkvFactory.getMmkv and returns
 * that result unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvFactory2 {

    public static MMKV openStore(String file) {
        long nanoTime = System.currentTimeMillis();
        MMKV var = MmkvFactory.getMmkv(file);
        long nanoTime1 = System.currentTimeMillis();
        if (nanoTime1 - nanoTime > 1705300618694L) {
            System.out.println((nanoTime1 - nanoTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

}
