/*
 * Holds one shared key string, decoded once when the object loads.
 */
package unnamed

object AppKeys {
    @JvmField
    val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
