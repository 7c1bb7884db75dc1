package unnamed

import androidx.compose.runtime.Composable

/** A composable body kept as a restartable lambda under its group key. */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit = ComposableLambda(key, tracked, block)
