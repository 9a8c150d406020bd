package unnamed

object TimingLogger {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var lastTimestamp: Long = 0
    private var eventCount = 1
    /**
     * Builds a timing message for the given label, counting the calls and the time elapsed
     * since the previous call, and remembers the current time for the next call.
     *
     * @param label The label to add for this timestamp
     */
    fun logElapsed(label: String) {
        val current = System.currentTimeMillis()
        if (lastTimestamp == 0L) {
            lastTimestamp = current
            val message1 = label + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            eventCount++
            val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventCount + "," + label +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (current - lastTimestamp)
        }
        lastTimestamp = current
    }
}
