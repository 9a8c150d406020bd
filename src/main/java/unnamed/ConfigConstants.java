package unnamed;

public interface ConfigConstants {

    /**
     * 关键的字符串常量
     */
    interface KeyConstants {
        String titleKey = StringCipher.decrypt(
            new byte[] {}, new byte[] {});

        String subtitleKey = StringCipher.decrypt(new byte[] {}, new byte[] {});

        String iconKey = StringCipher.decrypt(new byte[] {}, new byte[] {});

        String colorKey = StringCipher.decrypt(new byte[] {}, new byte[] {});

        String sizeKey = StringCipher.decrypt(
            new byte[] {}, new byte[] {});

        String positionKey = StringCipher.decrypt(
            new byte[] {}, new byte[] {});

        String styleKey = StringCipher.decrypt(new byte[] {}, new byte[] {});

    }

    /**
     * 文字常量接口
     */
    interface TextConstants {
        String text = StringCipher.decrypt(new byte[] {}, new byte[] {});

    }

    /**
     * 模式常量接口
     */
    interface ModeConstants {
        int modeHalf = 1;

        int modeFull = 2;

        int modeOff = 0;

    }


}
