/*
 * Keeps one label string private, decoded once, readable only through getLabel.
 */
package unnamed

class Labels {
    companion object {
        private val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getLabel(): String = label
    }
}
