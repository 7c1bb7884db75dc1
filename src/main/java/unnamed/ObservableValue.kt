package unnamed

import androidx.compose.runtime.State

/** A Compose state read through its current value. */
interface ObservableValue : State<Any?>
