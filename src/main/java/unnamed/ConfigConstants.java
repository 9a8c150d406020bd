/*
 * Groups shared constants into nested interfaces. Key strings and a text string are decoded
 * through StringDecoder when their interface initializes, and integer mode codes sit alongside
 * them. Members of an interface are implicitly public static final.
 */
package unnamed;

public interface ConfigConstants {

    /**
     * 关键的字符串常量
     */
    interface KeyConstants {
        String titleKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});

        String subtitleKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        String iconKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        String colorKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        String sizeKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});

        String positionKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});

        String styleKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    }

    /**
     * 文字常量接口
     */
    interface TextConstants {
        String text = StringDecoder.decode(new byte[] {}, new byte[] {});

    }

    /**
     * 模式常量接口
     */
    interface ModeConstants {
        /**
         * Mode codes are plain ints (0 off, 1 half, 2 full) that callers compare directly.
         */
        int modeHalf = 1;

        int modeFull = 2;

        int modeOff = 0;

    }


}
