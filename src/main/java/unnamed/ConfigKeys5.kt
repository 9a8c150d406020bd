/*
 * Exposes one key string as a static field, decoded at class load.
 */
package unnamed

class ConfigKeys5 {
    companion object {
        @JvmField
        val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
