/*
 * Groups decoded string keys as interface constants, which are implicitly public static final.
 * firstKey and secondKey sit on the outer interface, 27 keys on StringKeys, and one on
 * SecondaryKeys.
 */
package unnamed;

public interface ObfuscatedKeys {

    String firstKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String secondKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * As a nested interface, StringKeys is initialized separately from the outer one. Reading
     * firstKey does not decode these 27 values, but reading any one of them decodes all of them in
     * declaration order.
     */
    interface StringKeys {
        String stringKey01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey05 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey06 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey07 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey08 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey09 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey10 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String stringKey11 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey12 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey13 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey14 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey15 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey16 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey17 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey18 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey19 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey20 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String stringKey21 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey22 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey23 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey24 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey25 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey26 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String stringKey27 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * SecondaryKeys is likewise initialized on its own. It decodes its single key on first access
     * without touching StringKeys or the outer keys.
     */
    interface SecondaryKeys {
        String secondaryKey01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
