/*
 * Holds two string keys, decoded once at class load and exposed to Java as static fields.
 */
package unnamed

class PrefKeys {
    companion object {
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
