package unnamed

import androidx.lifecycle.Observer

/** Receives the values a screen observes on live data. */
interface StateObserver2 : Observer<Any?> {
    /** Implementers override either this or onChanged. */
    fun accept(value: Any?): Unit = onChanged(value)

    override fun onChanged(value: Any?): Unit = accept(value)
}
