/*
 * Wraps a composable body as a restartable Compose lambda kept under an int group key. The same
 * call is also offered under other names and argument orders.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable body kept as a restartable lambda under its group key. */
@Suppress("UNCHECKED_CAST")
fun ComposableLambda(key: Int, tracked: Boolean, block: Any): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit

fun ComposeContentLambda(key: Int, tracked: Boolean, block: Any): @Composable () -> Unit =
    ComposableLambda(key, tracked, block)

fun ComposableBlock(key: Int, tracked: Boolean, block: Any): @Composable () -> Unit = ComposableLambda(key, tracked, block)

/**
 * This overload takes tracked and block in swapped order, and that order is what tells it apart
 * from the previous overload's signature.
 */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit = ComposableLambda(key, tracked, block)
