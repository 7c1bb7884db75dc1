/*
 * A single Function1 whose behaviour is chosen by `branch`, with the untyped slots holder, state,
 * callback and owner cast to whatever that branch needs. The branches clamp an animatable to its
 * bounds, start a text input session when the field has focus, feed fling animation frames into a
 * scroll, place measured row items at precomputed positions, hook a MapView to lifecycle and
 * component callbacks, drive a set of animations from frame times, and navigate to a destination.
 * If a branch gets slot values of the wrong types, it fails with ClassCastException at its first
 * cast.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.MapView
import kotlin.Unit
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function1

class ActionInvoker(
    val branch: Int,
    val holder: Any?,
    val state: Any?,
    val callback: Any?,
    val owner: Any?,
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Fixes branch to 6, so invoke takes the else branch: navigator becomes holder, destination
     * becomes state, bundle becomes callback and flag becomes owner.
     */
    constructor(flag: TextConfig, navigator: RouteNavigator, destination: Destination, bundle: Bundle?) :
        this(6, navigator, destination, bundle, flag)

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val scope = p1 as ScopeState
                val animatable = holder as AnimatableController
                // The scope is synced with the animatable's state before the current value is read
                // and clamped; if clamping changes nothing, only the callback runs.
                AdvertiserTypeMapper.syncState(scope, animatable.internalState)
                val current = scope.currentValue
                val clamped = AnimatableController.coerceInBounds(animatable, current.getValue())
                val unchanged = clamped == current.getValue()
                val block = callback as ((Any?) -> Any?)?
                if (!unchanged) {
                    animatable.internalState.valueState.setValue(clamped)
                    (state as ValueOwner).valueState.setValue(clamped)
                    block?.invoke(animatable)
                    scope.cancel()
                    (owner as TextConfig).flag = true
                } else {
                    block?.invoke(animatable)
                }
                return Unit
            }
            1 -> {
                val effectScope = p1 as ValueEvent
                val inputController = holder as TextInputController?
                if (inputController != null) {
                    val screenState = state as ScreenState
                    if (screenState.hasFocus()) {
                        // The ref starts empty and is filled only after the session exists, so the
                        // edit-command dispatcher built on the next line can reach a session that
                        // is created later.
                        val sessionRef = ValueRef(0)
                        val editCommand = DispatchFunction(screenState.processor, screenState.onValueChange, sessionRef, 17)
                        val platform = inputController.platformInput
                        // The platform input gets its text, IME options and callbacks before
                        // StartInput is sent, so the command goes out with the current values.
                        platform.editorHasFocus = true
                        platform.textValue = callback as TextFieldValue
                        platform.imeOptions = owner as ImeConfig
                        platform.onEditCommand = editCommand
                        platform.onImeAction = screenState.onImeAction
                        platform.sendCommand(InputCommand.StartInput)
                        val session = InputSession(inputController, platform)
                        // The same session is stored in the controller, the shared ref and the
                        // screen state.
                        inputController.currentSession.set(session)
                        sessionRef.value = session
                        screenState.inputSession = session
                    }
                }
                return ResultBox(1)
            }
            2 -> {
                val scope = p1 as AnimationScope<*, *>
                val floatValue = (scope.value as Number).toFloat()
                val previous = holder as Ref.FloatRef
                // Change since the previous frame; e.g. a previous value of 10f and a current
                // value of 14.5f give a delta of 4.5f.
                val delta = floatValue - previous.element
                val consumed = (state as ScrollScope).scrollBy(delta)
                // The previous value and the velocity are stored even when the animation is
                // cancelled below, so callback holds the last frame's velocity.
                previous.element = (scope.value as Number).toFloat()
                val velocity = (scope.velocity as Number).toFloat()
                (callback as Ref.FloatRef).element = velocity
                // If the scroll consumed less than the delta by more than half a pixel (e.g. delta
                // 4.5f with only 3f consumed), the rest could not be scrolled and the animation is
                // cancelled.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
                (owner as FlingBehavior).javaClass
                return Unit
            }
            3 -> {
                val placement = p1 as PlacementContext
                val items = (holder as MeasuredRow).placeables as ObjectVector
                val count = items.size
                // callback holds one position per placeable at the same index; the do-while runs
                // only when count is above zero.
                if (count > 0) {
                    val content = items.content
                    var index = 0
                    do {
                        val item = content[index] as MeasuredItem
                        val position = (callback as IntArray)[index]
                        val layoutDirection = (owner as MeasureContext).getLayoutDirection()
                        (state as ItemPlacer).place(placement, item, position, layoutDirection)
                        index++
                    } while (index < count)
                }
                return Unit
            }
            4 -> {
                // Registers a lifecycle observer and component callbacks for the MapView and
                // returns a MapViewDisposable holding the lifecycle, observer, context and
                // callbacks.
                val effect = MapViewEffect(state as MutableState<Lifecycle.Event?>, 2, holder as MapView)
                val callbacks = MapViewComponentCallbacks(holder)
                val modifierState = callback as Lifecycle
                modifierState.addObserver(effect)
                val context = owner as Context
                context.registerComponentCallbacks(callbacks)
                return MapViewDisposable(modifierState, effect, context, callbacks)
            }
            5 -> {
                val frameTime = (p1 as Number).toLong()
                val manualTime = (holder as MutableValue).getValue() as ValueSource?
                val playTime = if (manualTime != null) (manualTime.getValue() as Number).toLong() else frameTime
                val transition = state as ObservedState
                val startTime = transition.startTime
                val animations = transition.animations
                val scopeOwner = owner as ContextOwner
                var index = 0
                val scale = callback as FloatHolder
                // Restart when never started (Long.MIN_VALUE) or when the context's duration scale
                // differs from the stored one: startTime becomes this frame, every animation is
                // marked restartPending and the new scale is stored.
                if (startTime == Long.MIN_VALUE || scale.value != AdvertiserTypeMapper.frameScale(scopeOwner.context())) {
                    transition.startTime = frameTime
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var restartIndex = 0
                        do {
                            (content[restartIndex] as AnimationEntry).restartPending = true
                            restartIndex++
                        } while (restartIndex < count)
                    }
                    scale.value = AdvertiserTypeMapper.frameScale(scopeOwner.context())
                }
                val durationScale = scale.value
                // With a scale of 0, every animation jumps straight to its target value and stays
                // restartPending; runningState is not written on this path.
                if (durationScale == 0.0f) {
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        do {
                            val entry = content[index] as AnimationEntry
                            val target = entry.animation.targetValue
                            entry.valueState.setValue(target)
                            entry.restartPending = true
                            index++
                        } while (index < count)
                    }
                } else {
                    // Elapsed play time is divided by the scale; e.g. playTime 1000, startTime 400
                    // and scale 2.0 give scaledTime 300.
                    val scaledTime = ((playTime - transition.startTime) / durationScale).toLong()
                    val count = animations.size
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.content
                        allFinished = true
                        var entryIndex = 0
                        do {
                            val entry = content[entryIndex] as AnimationEntry
                            if (!entry.finished) {
                                val pending = false
                                entry.owner.pendingState.setValue(pending)
                                // An entry that is pending a restart takes the current scaledTime
                                // as its offset, so its own elapsed time starts at 0.
                                if (entry.restartPending) {
                                    entry.restartPending = false
                                    entry.timeOffset = scaledTime
                                }
                                val elapsed = scaledTime - entry.timeOffset
                                val value = entry.animation.valueAt(elapsed)
                                entry.valueState.setValue(value)
                                entry.finished = entry.animation.isFinishedAt(elapsed)
                            }
                            // Finished entries are skipped above, but they are still counted when
                            // deciding whether all entries are done.
                            if (!entry.finished) {
                                allFinished = false
                            }
                            entryIndex++
                        } while (entryIndex < count)
                    } else {
                        allFinished = true
                    }
                    // runningState is true while any entry is unfinished, and false when there are
                    // no animations.
                    val running = !allFinished
                    transition.runningState.setValue(running)
                }
                return Unit
            }
            else -> {
                val entry = p1 as FragmentStateEntry
                (owner as TextConfig).flag = true
                val extras = EmptyItems
                val destination = state as Destination
                val args = callback as Bundle?
                (holder as RouteNavigator).navigate(destination, args, entry, extras)
                return Unit
            }
        }
    }
}
