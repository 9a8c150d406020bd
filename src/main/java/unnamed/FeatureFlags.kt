/*
 * Holds thirteen mutable boolean switches, all off by default, and can switch four of them on in
 * one call.
 */
package unnamed

data class FeatureFlags(
    var allowRead: Boolean = false,
    var allowWrite: Boolean = false,
    var verbose: Boolean = false,
    var strictMode: Boolean = false,
    var autoRefresh: Boolean = false,
    var compress: Boolean = false,
    var logging: Boolean = false,
    var secure: Boolean = false,
    var debug: Boolean = false,
    var traceEnabled: Boolean = false,
    var retry: Boolean = false,
    var offline: Boolean = false,
    var lazyLoad: Boolean = false
) {
    /**
     * Only ever sets flags to true, leaving every other flag as it was.
     */
    fun enableCoreFeatures() {
        allowRead = true
        autoRefresh = true
        compress = true
        logging = true
    }
}
