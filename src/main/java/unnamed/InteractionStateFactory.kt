package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

typealias InteractionStream = androidx.compose.foundation.interaction.InteractionSource

/** Collects an interaction source's pressed, hovered and focused states for one composition. */
interface InteractionStateFactory {
    @Composable
    fun collectState(r: InteractionStream, u: UiComposer): InteractionStateHolder
}

interface InteractionStateHolder

class InteractionStateSnapshot(
    val pressed: State<Boolean>,
    val hovered: State<Boolean>,
    val focused: State<Boolean>,
) : InteractionStateHolder
