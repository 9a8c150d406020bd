/*
 * Derives small codes from the trailing characters of an identifier: a check digit from 1 to 8
 * from the last character and a slot from 1 to 100 from the last three, joined by a StringDecoder
 * separator. generateToken reads such a code back and picks a hex number in that slot's block of
 * 41 whose check digit matches. matchesDeviceCode tests whether any part of a scanned code equals
 * this device's check digit.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {

    public static final int INVALID_CODE = -1;

    // 将十六进制字符转换为0-15的数值
    public static int charToHexValue(char c) {
        // Chars below 'a' keep their char code, so '7' (55) gives 55 % 16 = 7 and 'A' (65) gives
        // 1, while 'a' to 'f' give 10 to 15.
        int value = c >= 'a' ? c - 'a' + 10 : c;
        try {
            return (value) % 16; // 确保范围在0到15之间
        } catch (Exception e) {
            return 1;
        }
    }

    public static int charCode8(char c) {
        // Digits map by char code, so '0' (48) gives 1 and '7' (55) gives 8, while 'a' gives 10 %
        // 8 + 1 = 3.
        int value = c >= 'a' ? c - 'a' + 10 : c;
        try {
            return 1 + (value % 8);  // 确保范围在1到8之间
        } catch (Exception e) {
            return 1;
        }
    }

    public static String buildCode(String imei) {
        return getCheckDigit(imei) + StringDecoder.decode(new byte[]{}, new byte[]{}) + computeSlot(imei);
    }

    public static int computeSlot(String imei) {
        try {
            // Null, empty or one- or two-character input falls back to slot 1.
            if (TextUtils.isEmpty(imei) || imei.length() < 3) {
                return 1;
            }
            // 获取字符串的最后三位字符
            char lastChar = imei.charAt(imei.length() - 3);
            char secondLastChar = imei.charAt(imei.length() - 2);
            char thirdLastChar = imei.charAt(imei.length() - 1);

            // 将最后三位字符转换为16进制的整数
            int lastValue = charToHexValue(lastChar);
            // Values are taken third-last, second-last, last and weighted 256, 16, 1, then grouped
            // by 41: "1a3" gives 256 + 160 + 3 = 419, and 419 / 41 = 10 gives slot 11; the largest
            // sum, 4095, gives slot 100.
            int secondLastValue = charToHexValue(secondLastChar);
            int thirdLastValue = charToHexValue(thirdLastChar);

            // 将三个数字拼接成一个三位数
            int combinedValue = lastValue * 256 + secondLastValue * 16 + thirdLastValue;

            // 按每 41 个一组计算序号（从 1 开始）

            return (combinedValue / 41) + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * 根据 "校验位" 与 "序号" 两段参数，在该序号对应的 41 个数中找出第一个校验位匹配的数，
     * 返回当前时间戳拼接其十六进制形式。
     *
     * @param qs 由校验位和序号组成的参数串
     * @return 生成的结果，未找到或解析失败时为空字符串
     */
    public static String generateToken(String qs) {
        String result = "";
        try {
            String[] pams = qs.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int count = Integer.parseInt(pams[0]);
            // Slot 11 scans 410 to 450, the same block that computeSlot maps back to slot 11.
            int from = (Integer.parseInt(pams[1]) - 1) * 41;
            int to = from + 41 - 1;
            // Any 41 consecutive numbers cover all 16 last hex digits, so any count from 1 to 8
            // finds a match, while 777 never does. For example, count 3 in slot 11 stops at 410,
            // hex "19a".
            for (int i = from; i <= to; i++) {
                String hi = Integer.toHexString(i);
                String idx = String.valueOf(charCode8(hi.charAt(hi.length() - 1)));
                if (count == Integer.parseInt(idx)) {
                    result = System.currentTimeMillis() + hi;
                    break;
                }
            }

        } catch (Exception e) {
            // Null input, a missing part or a non-number ends here with the empty string.
            return result;
        }
        return result;
    }

    public static int getDeviceCheckDigit() {
        String deviceId = DeviceInfo.getDeviceId(AppUtils3.getApplication());
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            // 取字符串的最后一个字符
            char charAt = deviceId.charAt(deviceId.length() - 1);

            return charCode8(charAt);
        } else {
            return INVALID_CODE;
        }
    }

    public static int getCheckDigit(String imei) {
        if (!TextUtils.isEmpty(imei) && imei.length() >= 1) {
            // 取字符串的最后一个字符
            char charAt = imei.charAt(imei.length() - 1);

            return charCode8(charAt);
        } else {
            return 777;
        }
    }

    public static boolean matchesDeviceCode(String qrCode) {
        if (TextUtils.isEmpty(qrCode)) {
            return false;
        }
        // With an empty device id this is "-1", which a part of the code must equal literally to
        // match.
        String p = String.valueOf(getDeviceCheckDigit());
        try {
            String[] pams = qrCode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String pam : pams) {
                if (p.equals(pam)) {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
