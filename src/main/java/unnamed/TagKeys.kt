/*
 * Exposes a single static tag key, decoded once at class load.
 */
package unnamed

class TagKeys {
    companion object {
        @JvmField
        val KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
