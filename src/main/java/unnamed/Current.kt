package unnamed

import androidx.lifecycle.LiveData

/** The value the live data holds now, or null before the first one. */
fun <T> LiveData<T>.current(): T? = value
