/*
 * Routes one-argument callbacks to a selection state engine, with caseIndex fixed at construction
 * choosing which handler runs. Most cases cast the argument to a selectable id, layout
 * coordinates, focus state, visibility flag or key event. They check it against the engine's
 * registry or current selection and then refresh handles, toolbar, focus or selection state. Case
 * 0 returns a ValueFilter and case 7 returns whether the key was handled; every other case returns
 * Unit.
 */
package unnamed

import android.view.KeyEvent

class DispatchingLambda(
    val viewModel: StateEngine,
    val caseIndex: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val event = o as ValueEvent
                return ValueFilter(6, viewModel)
            }
            1 -> {
                val l = (o as Number).toLong()
                val engine = viewModel
                // Only ids present in the registry's selectable map cause a refresh; unknown ids
                // are ignored.
                if (engine.registry.selectableMap().containsKey(l)) {
                    engine.updateHandles()
                    engine.updateToolbar()
                }
                return Unit
            }
            2 -> {
                val l = (o as Number).toLong()
                val engine = viewModel
                if (engine.registry.selectableMap().containsKey(l)) {
                    engine.clearState()
                    engine.updateSelection(null)
                }
                return Unit
            }
            3 -> {
                val longValue = (o as Number).toLong()
                val engine = viewModel
                // A handle's state is cleared only when its anchor belongs to this id. For
                // example, id 5 with start.selectableId 5 and end.selectableId 9 nulls only the
                // start handle.
                engine.currentSelection()?.let { loadedAdvert ->
                    loadedAdvert.start?.let { if (longValue == it.selectableId) engine.startHandleState.setValue(null) }
                }
                engine.currentSelection()?.let { loadedAdvert ->
                    loadedAdvert.end?.let { if (longValue == it.selectableId) engine.endHandleState.setValue(null) }
                }
                val l = longValue
                if (engine.registry.selectableMap().containsKey(l)) {
                    engine.updateToolbar()
                }
                return Unit
            }
            4 -> {
                val coordinates = o as ValueSource2?
                val engine = viewModel
                // Coordinates are stored even while the engine is inactive, so a later activation
                // sees the latest layout.
                engine.layoutCoordinates = coordinates
                if (engine.isActive()) {
                    engine.currentSelection()?.let {
                        val newPosition = coordinates?.mapPoint(CallbackArgs.origin)?.let { CallbackArgs(it) }
                        // Handles and toolbar are refreshed only when the mapped origin differs
                        // from the stored position.
                        if (engine.position != newPosition) {
                            engine.position = newPosition
                            engine.updateHandles()
                            engine.updateToolbar()
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val state = o as SnapshotState
                val engine = viewModel
                // Losing focus clears an active selection before the focused flag is written.
                if (!state.isFocused()) {
                    if (engine.isActive()) engine.clearState()
                }

                engine.focused.setValue(state.isFocused())
                return Unit
            }
            6 -> {
                val booleanValue = o as Boolean
                viewModel.onVisibilityChanged(booleanValue)
                return Unit
            }
            7 -> {
                val keyEvent: KeyEvent = (o as KeyEventWrapper).nativeEvent
                // Only this key code calls onShortcut and yields true; every other key yields
                // false.
                return if (AppContext.keys.keyCodeOf(keyEvent) == 17) {
                    viewModel.onShortcut()
                    true
                } else {
                    false
                }
            }
            else -> {
                // Any caseIndex outside 0..7 treats the argument as a nullable selection and
                // passes it straight on.
                val selection = o as ViewState?
                viewModel.updateSelection(selection)
                return Unit
            }
        }
    }
}
