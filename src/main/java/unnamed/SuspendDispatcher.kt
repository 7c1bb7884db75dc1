/*
 * FlowCollector whose emit behaviour is picked by an integer mode, with holder and target cast to
 * different types per mode. Modes 0 and 4 map each value and forward it downstream. Mode 1
 * forwards values unchanged and records any error. Mode 2 tracks interactions and animates a
 * layer. Mode 3 animates or snaps a packed value. Any other mode goes to onScrolled. The
 * constructors do not check holder and target, so a type that does not fit the mode fails at a
 * cast inside emit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Общий сборщик значений; ветка обработки выбирается по [mode].
 */
class SuspendDispatcher : FlowCollector<Any?> {

    val mode: Int
    val holder: Any?
    val target: Any?

    constructor(flag: BooleanHolder, downstream: FlowCollector<*>) {
        // No when branch handles 5, so values emitted to this constructor's instances always reach
        // onScrolled.
        mode = 5
        holder = flag
        target = downstream
    }

    constructor(target: Any?, mode: Int, holder: Any?) {
        this.mode = mode
        this.target = target
        this.holder = holder
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // An empty batch emits false, and the toggle is read only after some event
                // matches.
                val events = (value as EventBatch).events as Iterable<*>
                val matched = events.any { (it as BatchEvent).kind is MatchingKind } &&
                        (holder as ToggleState).enabled
                (target as FlowCollector<Any?>).emit(matched)
            }

            1 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Запоминаем ошибку до повторного выброса
                    (holder as ObjectHolder).value = e
                    // The error is stored in the holder and then rethrown, so it still propagates
                    // to the caller.
                    throw e
                }
            }

            2 -> {
                val interaction = value as InputInteraction
                val scope = holder as CoroutineScope
                val indication = target as IndicationInstance
                if (interaction is PressBegin) {
                    indication.addPress(interaction, scope)
                } else if (interaction is PressRelease) {
                    indication.removePress(interaction.press)
                } else if (interaction is PressCancel) {
                    indication.removePress(interaction.press)
                } else {
                    val layer = indication.stateLayer as InteractionLayer
                    val isHover = interaction is HoverEnter
                    // Active hover, focus and drag interactions are kept in arrival order, and the
                    // last one decides the layer's state.
                    val interactions = layer.interactions as ArrayList<Any?>
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusGain) {
                        interactions.add(interaction)
                    } else if (interaction is FocusLoss) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragBegin) {
                        interactions.add(interaction)
                    } else if (interaction is DragEnd) {
                        interactions.remove(interaction.start)
                    } else {
                        if (interaction !is DragCancel) return
                        interactions.remove(interaction.start)
                    }
                    val newest = interactions.lastOrNull() as InputInteraction?
                    if (layer.current as InputInteraction? != newest) {
                        if (newest != null) {
                            val alphaState = layer.alphaState as ValueState
                            // Alpha comes from the type of the incoming interaction; removals give
                            // 0.0f.
                            val targetAlpha = if (isHover) (alphaState.value as AlphaSet).hoveredAlpha
                            else if (interaction is FocusGain) (alphaState.value as AlphaSet).focusedAlpha
                            else if (interaction is DragBegin) (alphaState.value as AlphaSet).draggedAlpha
                            else 0.0f
                            // Fade-in spec follows the newest entry: focus and drag use a 45 ms
                            // tween, and hover and other types use the default spec.
                            val spec = when (newest) {
                                is HoverEnter -> LayerAnimations.DEFAULT_SPEC
                                is FocusGain -> TweenAnimation(durationMillis = 45, easing = Easings.DEFAULT)
                                is DragBegin -> TweenAnimation(durationMillis = 45, easing = Easings.DEFAULT)
                                else -> LayerAnimations.DEFAULT_SPEC
                            }
                            scope.launch(block = LayerFadeIn(layer, targetAlpha, spec, null))
                        } else {
                            // When the list empties, the fade-out spec follows the entry being
                            // left: drag uses a 150 ms tween, and all others use the default.
                            val previous = layer.current as InputInteraction?
                            val spec = when (previous) {
                                is HoverEnter -> LayerAnimations.DEFAULT_SPEC
                                is FocusGain -> LayerAnimations.DEFAULT_SPEC
                                is DragBegin -> TweenAnimation(durationMillis = 150, easing = Easings.DEFAULT)
                                else -> LayerAnimations.DEFAULT_SPEC
                            }
                            scope.launch(block = LayerFadeOut(layer, spec, null))
                        }
                        layer.current = newest
                    }
                }
            }

            3 -> {
                val position = (value as PackedValue).raw
                val animation = target as ValueAnimation
                // Animates only when the current and new values are both valid and their first
                // components differ; any other case snaps straight to the new value.
                if (PackedValues.isValid((animation.currentValue() as PackedValue).raw) &&
                    PackedValues.isValid(position) &&
                    PackedValue.firstOf((animation.currentValue() as PackedValue).raw) != PackedValue.firstOf(position)
                ) {
                    val block = AnimateToValue(animation, position, null)
                    (holder as CoroutineScope).launch(block = block)
                } else {
                    animation.snapTo(PackedValue(position))
                }
            }

            4 -> {
                val preferences = value as StoredPreferences
                // A null result from get is wrapped as a StoredValue holding null.
                val storedValue = StoredValue(preferences.get(StoredKeys.VALUE_KEY) as String?)
                (target as FlowCollector<Any?>).emit(storedValue)
            }

            else -> onScrolled((value as Number).toInt())
        }
    }

    /**
     * Если [offsetX] > 0, один раз отправляет [ScrollEvent.START].
     */
    suspend fun onScrolled(offsetX: Int) {
        // Example: offsets 0 or -5 return at once. The first positive offset sets the flag and
        // emits START, and later calls find the flag set. The flag is set before the emit, so even
        // a throwing emit blocks later START events.
        if (offsetX <= 0) return

        val flag = holder as BooleanHolder
        if (flag.value) return
        flag.value = true
        (target as FlowCollector<Any?>).emit(ScrollEvent.START)
    }
}
