package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * 振动器辅助类
 *
 */
public class VibratorHelper {

    /**
     * 震动 pattern = {100, 400, 100, 400},节奏 停100，响400，停100，响400
     * 单独的震动节奏，指定重复震动
     *
     * @param pattern 停止 开启 停止 开启
     * @param isRepeat 是否反复震动，如果是true，反复震动，如果是false，只震动一次
     * @param repeatIndex 重复震动pattern数组索引，0表示从数组开始循环，-1表示只执行一次
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int repeatIndex) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrator.vibrate(pattern, isRepeat ? repeatIndex:-1 );
    }

    /**
     * 震动手机 milliseconds 毫秒
     *
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        vib.vibrate(milliseconds);
    }
}
