package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Snapshot state holders made from Java. */
object Flow2 {
    /** A mutable snapshot state holding [value], compared by [policy]. */
    @JvmStatic
    fun <T> createState(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}
