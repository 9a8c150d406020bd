/*
 * Provides two static key strings, both decoded together when the class first loads.
 */
package unnamed

class ResourceKeys {
    companion object {
        @JvmField
        val KEY_1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val KEY_2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
