/*
 * Passes the stored flag to a callback only when it is non-null.
 */
package unnamed

object PendingBooleanHolder {
    var value: Boolean? = null

    fun whenSet(onReady: (Boolean) -> Unit) {
        value?.let(onReady)
    }
}
