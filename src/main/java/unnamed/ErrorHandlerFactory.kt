/*
 * Extends MutableLiveData with two behaviors chosen by mode. Mode 0, which the value constructor
 * uses, keeps a map from source LiveData to entries. It attaches every entry while this data has
 * active observers and detaches them when it goes inactive. Mode 1 keeps an AtomicBoolean that
 * setValue raises and that each delivery to a wrapped observer clears, so one value reaches at
 * most one observer callback.
 */
package unnamed

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.MediatorSource as Entry

public open class ErrorHandlerFactory : MutableLiveData<Any?> {
    /**
     * The int constructor maps 1 to the flag and every other value to the source map, but only
     * mode 0 attaches and detaches sources.
     */
    private val mode: Int
    private val mStorage: Any

    public constructor(value: Any?) : super(value) {
        mode = 0
        mStorage = SafeIterableMap<LiveData<Any?>, Entry>()
    }

    public constructor(mode: Int) : super() {
        this.mode = mode
        mStorage = when (mode) {
            1 -> AtomicBoolean(false)
            else -> SafeIterableMap<LiveData<Any?>, Entry>()
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        when (mode) {
            1 -> {
                // Observers already bound to this owner are dropped before the new one is wrapped and added
                removeObservers(owner)
                // The observer is wrapped, so it sees a value only once after each setValue.
                super.observe(owner) { if ((mStorage as AtomicBoolean).compareAndSet(true, false)) observer.onChanged(it) }
            }
            else -> super.observe(owner, observer)
        }
    }

    override fun onActive() {
        when (mode) {
            0 -> {
                for (entry in mStorage as SafeIterableMap<*, *>) {
                    ((entry as Map.Entry<*, *>).value as Entry).plug()
                }
            }
            else -> return
        }
    }

    override fun onInactive() {
        when (mode) {
            0 -> {
                for (entry in mStorage as SafeIterableMap<*, *>) {
                    val value = (entry as Map.Entry<*, *>).value as Entry
                    value.source.removeObserver(value)
                }
            }
            else -> return
        }
    }

    override fun setValue(value: Any?) {
        when (mode) {
            // The flag is raised before super.setValue dispatches, so wrapped observers find it
            // set; with several observers, only the first whose compareAndSet succeeds receives
            // the value.
            1 -> {
                (mStorage as AtomicBoolean).set(true)
                super.setValue(value)
            }
            else -> super.setValue(value)
        }
    }

    /**
     * Needs the map storage, so it is not for mode 1. A null source throws NullPointerException,
     * and re-adding a source with a different observer throws IllegalArgumentException. Re-adding
     * it with the same observer does nothing.
     */
    public fun addSource(source: LiveData<Any?>?, onChanged: StateObserver2?) {
        if (source == null) {
            throw NullPointerException("source cannot be null")
        }
        val e = Entry(source, onChanged)
        val existing = (mStorage as SafeIterableMap<LiveData<Any?>, Entry>).putIfAbsent(source, e) as Entry?
        require(!(existing != null && existing.observer !== onChanged)) { "This source was already added with the different observer" }
        if (existing != null) {
            return
        }
        // Without active observers the entry stays detached until onActive attaches it.
        if (hasActiveObservers()) {
            e.plug()
        }
    }

    /**
     * A null or unknown source is ignored; otherwise the entry is removed and stops observing its
     * source.
     */
    public fun removeSource(source: LiveData<Any?>?) {
        val e = (mStorage as SafeIterableMap<LiveData<Any?>, Entry>).remove(source ?: return) as Entry?
        if (e != null) {
            e.source.removeObserver(e)
        }
    }

    /** The flag (mode 1) or the source entries (other modes) this live data keeps. */
    val storage: Any get() = mStorage
}
