/*
 * Holds four string constants, each decoded by StringDecoder when the object is first initialised;
 * @JvmField lets Java code read them as plain static fields.
 */
package unnamed

object CacheKeyConstants {
    @JvmField
    val cacheKeyOne: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val cacheKeyTwo: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val cacheKeyThree: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val cacheKeyFour: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
