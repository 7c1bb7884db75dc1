package unnamed

import androidx.lifecycle.LiveData

/** Follows [source] while this mediator is active, passing each value to [onChanged]. */
@Suppress("UNCHECKED_CAST")
fun <T> ErrorHandlerFactory.addSource(source: LiveData<T>, onChanged: (T) -> Unit) =
    addSource(source as LiveData<Any?>, object : StateObserver2 {
        override fun onChanged(value: Any?) = onChanged(value as T)
    })
