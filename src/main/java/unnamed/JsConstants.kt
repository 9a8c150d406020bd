/*
 * Holds four string constants decoded by StringDecoder on first use of the object; @JvmField
 * exposes them to Java as plain static fields.
 */
package unnamed

object JsConstants {
    @JvmField
    val constantOne: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val constantTwo: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val constantThree: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val constantFour: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
