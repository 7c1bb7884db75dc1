package unnamed

import kotlinx.coroutines.CoroutineScope

// Builds a coroutine block that passes the holder's current long value, wrapped, to the updater.
fun updateValueTask(
    updater: ValueUpdater,
    key: UpdateKey,
    holder: LongValueHolder
): suspend CoroutineScope.() -> Unit = {
    updater.update(key, LongValue(holder.value))
}
