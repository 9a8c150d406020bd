package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton holding a value persisted in MMKV and a route passed on when navigating.
 */
class RouteStateStore private constructor() {

    val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    val stateFlag = AtomicBoolean(false)

    /** In-memory copy of [value]; empty until loaded or saved. */
    private var cachedValue: String = ""

    /** Route handed to the target page by [navigate]. */
    var route: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Current value, read from MMKV while the in-memory copy is empty. */
    val value: String
        get() {
            if (cachedValue.isEmpty()) {
                cachedValue = MmkvManager.getInstance().getMmkv(STORAGE_NAME)
                    .decodeString(/* key = */ VALUE_KEY, /* defaultValue = */ "")
                    ?: ""
            }
            return cachedValue
        }

    /** Reads the current value from the component provider. */
    private fun fetchCurrentValue(): String {
        return ComponentManager.instance.getProvider().getCurrentValue() ?: ""
    }

    /**
     * Opens the target page via ARouter. No-op if [route] is empty.
     */
    fun navigate() {
        if (route.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), route)
                .navigation()
        }
    }

    /** Update cache and persist; empty values are ignored. */
    fun saveValue(newValue: String) {
        if (newValue.isNotEmpty()) {
            cachedValue = newValue
            MmkvManager.getInstance().getMmkv(STORAGE_NAME)
                .encode(/* key = */ VALUE_KEY, /* value = */ newValue)
        }
    }

    /** Invokes [listener] with the current value, fetching and saving it first if none is stored. */
    fun subscribe(listener: (String) -> Unit) {
        if (value.isEmpty()) {
            saveValue(fetchCurrentValue())
        }
        listener(value)
    }

    /** Remove listener. */
    fun unsubscribe(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    companion object {
        @JvmField
        val STORAGE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val VALUE_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Singleton via holder
        @JvmStatic
        val instance: RouteStateStore get() = InstanceHolder.instance
    }
    private object InstanceHolder {
        val instance = RouteStateStore()
    }
}
