package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * mode fixes which storage is used: 1 keeps an AtomicBoolean, every other mode keeps an EntriesMap
 * of sources; the mStorage casts below depend on this.
 */
public open class ErrorHandlerFactory : ErrorHandlerFactoryBase {
    private val mode: Int
    private val mStorage: Any

    public constructor(value: Any?) : super(value) {
        mode = 0
        mStorage = EntriesMap()
    }

    public constructor(mode: Int) : super() {
        this.mode = mode
        mStorage = when (mode) {
            1 -> AtomicBoolean(false)
            else -> EntriesMap()
        }
    }

    override fun observe(owner: ScopeOwner, observer: StateObserver2) {
        when (mode) {
            1 -> {
                // Observers already bound to this owner are dropped before the new one is wrapped and added
                if (activeCount > 0) {
                    LiveSource.assertMainThread("removeObservers")
                    val iterator = observers.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        if ((entry.value as ObserverWrapper).isAttachedTo(owner)) {
                            removeObserver(entry.key as StateObserver2)
                        }
                    }
                }
                // The observer is wrapped, so removing it later by the original reference depends
                // on how the base class matches wrappers.
                val callback = ObserverCallback(this, 27, observer)
                super.observe(owner, CallbackObserver(callback))
            }
            else -> super.observe(owner, observer)
        }
    }

    override fun onActive() {
        when (mode) {
            // Only mode 0 attaches sources on becoming active and detaches them on becoming
            // inactive.
            0 -> {
                for (entry in mStorage as EntriesMap) {
                    ((entry as Map.Entry<*, *>).value as Entry).plug()
                }
            }
            else -> return
        }
    }

    override fun onInactive() {
        when (mode) {
            0 -> {
                for (entry in mStorage as EntriesMap) {
                    val value = (entry as Map.Entry<*, *>).value as Entry
                    value.source.removeObserver(value)
                }
            }
            else -> return
        }
    }

    override fun setValue(value: Any?) {
        when (mode) {
            1 -> {
                (mStorage as AtomicBoolean).set(true)
                super.setValue(value)
            }
            else -> super.setValue(value)
        }
    }

    public fun addSource(source: LiveSource?, onChanged: StateObserver2?) {
        if (source == null) {
            throw NullPointerException("source cannot be null")
        }
        val e = Entry(source, onChanged)
        // Adding the same source twice with the same observer is a no-op; with a different
        // observer it throws IllegalArgumentException.
        val existing = (mStorage as EntriesMap).putIfAbsent(source, e) as Entry?
        require(!(existing != null && existing.observer !== onChanged)) { "This source was already added with the different observer" }
        if (existing != null) {
            return
        }
        // A source added while inactive is attached later by onActive.
        if (activeCount > 0) {
            e.plug()
        }
    }

    public fun removeSource(source: LiveSource?) {
        // Removing an unknown or null source does nothing.
        val e = (mStorage as EntriesMap).remove(source) as Entry?
        if (e != null) {
            e.source.removeObserver(e)
        }
    }
}
