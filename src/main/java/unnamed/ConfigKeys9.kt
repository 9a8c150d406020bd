/*
 * Holds three string keys, each decoded by StringDecoder.decode at class load and exposed to Java
 * as static fields.
 */
package unnamed

class ConfigKeys9 {
    companion object {
        @JvmField
        val KEY_FIRST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_SECOND: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_THIRD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
