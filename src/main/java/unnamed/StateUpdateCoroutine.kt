/*
 * Starts an animation run on the controller: it sets the velocity, target and running flag,
 * animates a snapshot state, and stops the controller whether the run finishes or is cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException

public suspend fun AnimatableController.startStateUpdate(argument: Any?, animation: RunnableAnimation, frameTimeNanos: Long, action: (Any?) -> Unit): AnimationOutcome {
    try {
        internalState.velocity = converter.toVector(argument) as MotionVector
        targetState.value = animation.targetValue
        runningState.value = true
        val state = internalState
        // The end state begins as a snapshot of the current value, velocity and last frame time,
        // with Long.MIN_VALUE passed in the fifth slot.
        val endState = MotionState(
            state.converter,
            state.valueState.value,
            copyVector(state.velocity),
            state.lastFrameTimeNanos,
            Long.MIN_VALUE,
            state.isRunning
        )
        val flag = TextConfig(0)
        animateState(endState, animation, frameTimeNanos, ActionInvoker(0, this, endState, action, flag))
        // 1 when the invoker raised the flag during the animation, 2 otherwise
        val i = if (!flag.flag) {
            2
        } else {
            1
        }
        this.stop()
        return AnimationOutcome(i, endState)
    } catch (th: CancellationException) {
        this.stop()
        throw th
    }
}
