/*
 * Groups shared constants in three scopes: a TAG on the outer companion, thirty-one keys on the
 * nested Keys companion and two integer modes on the nested Modes companion. The strings come from
 * StringDecoder.decode and are fixed once their class initializes, while the modes are
 * compile-time constants that Settings2 uses for its default level.
 */
package unnamed

class StringConstants3 {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Nested rather than inner, so it holds no reference to a StringConstants3 instance and its
     * keys are reached as StringConstants3.Keys.KEY_n.
     */
    class Keys {
        companion object {
            /**
             * The first read of any key runs the whole companion initializer, so all thirty-one
             * decode calls happen together, in declaration order, before that read returns.
             */
            @JvmField
            val KEY_1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_6 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_7 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_8 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_9 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_10 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_11 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_12 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_13 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_14 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_15 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_16 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_17 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_18 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_19 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_20 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_21 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_22 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_23 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_24 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_25 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_26 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_27 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_28 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_29 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_30 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            @JvmField
            val KEY_31 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Integer levels rather than decoded strings; Settings2.level takes MODE_1 as its starting
     * value.
     */
    class Modes {
        companion object {
            /**
             * Const values are copied into each use site at build time, so changing one means
             * rebuilding its callers; listing MODE_2 before MODE_1 does not affect either value.
             */
            const val MODE_2 = 2
            const val MODE_1 = 1
        }
    }
}
