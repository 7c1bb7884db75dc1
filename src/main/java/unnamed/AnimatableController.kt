/*
 * Holds an animated value with its velocity, running flag and target, converting between the value
 * and a MotionVector through the VectorConverter. snapTo and runAnimation both go through the
 * shared MutexHolder, so a snap and an animation run one at a time. Before a new value is written,
 * endAnimation clears velocity, finish time and the running flag. clampToBounds can pull a value
 * inside per-component bounds picked from the shape of the velocity vector.
 */
package unnamed

class AnimatableController(
    initialValue: Any?,
    val typeConverter: VectorConverter,
    val visibilityThreshold: Any? = null,
) {
    val state = AnimationStateHolder(typeConverter, initialValue)
    val runningState = Flow2.mutableState(false, EqualityPolicies.structural)
    val targetState = Flow2.mutableState(initialValue, EqualityPolicies.structural)
    val mutex = MutexHolder()
    val defaultLowerBound: MotionVector
    val defaultUpperBound: MotionVector
    val lowerBound: MotionVector
    val upperBound: MotionVector

    init {
        SpringConfig(visibilityThreshold)
        val temp = state.velocityVector
        val temp2 = temp is ScalarVector
        // Picks bounds that match the velocity vector's kind: scalar, pair or triple, with the
        // fourth set for any other vector.
        defaultLowerBound =
            if (temp2) {
                VectorBounds.lowerBound1
            } else if (temp is PairVector) {
                VectorBounds.lowerBound2
            } else if (temp is TripleVector) {
                VectorBounds.lowerBound3
            } else {
                VectorBounds.lowerBound4
            }
        val temp3 = state.velocityVector
        // The scalar case reuses the check made on the first read of velocityVector, while the
        // pair and triple checks use this second read.
        defaultUpperBound =
            if (temp2) {
                VectorBounds.upperBound1
            } else if (temp3 is PairVector) {
                VectorBounds.upperBound2
            } else if (temp3 is TripleVector) {
                VectorBounds.upperBound3
            } else {
                VectorBounds.upperBound4
            }
        lowerBound = defaultLowerBound
        upperBound = defaultUpperBound
    }

    fun currentValue() = state.valueState.value

    suspend fun snapTo(value: Any?) {
        mutex.mutate {
            // Ending the animation first leaves velocity reset and the running flag false by the
            // time the snapped value is stored.
            endAnimation(this@AnimatableController)
            state.valueState.setValue(value)
        }
    }

    companion object {
        /**
         * Converts the value to a vector and coerces each out-of-range component into its bounds.
         * For example, bounds 0 and 10 turn a component of 12 into 10 and a component of -3 into
         * 0. The value is rebuilt from the vector only when some component changed; otherwise the
         * given value comes back as it was.
         */
        fun clampToBounds(controller: AnimatableController, value: Any?): Any? {
            var result = value
            val lower = controller.lowerBound
            val upper = controller.upperBound
            if (lower != controller.defaultLowerBound || upper != controller.defaultUpperBound) {
                val converter = controller.typeConverter
                val vector = converter.toVector.invoke(result) as MotionVector
                val size = vector.size()
                var clamped = false
                for (idx in 0 until size) {
                    if (vector.get(idx) < lower.get(idx) || vector.get(idx) > upper.get(idx)) {
                        vector.set(idx, vector.get(idx).coerceIn(lower.get(idx), upper.get(idx)))
                        clamped = true
                    }
                }
                if (clamped) {
                    result = converter.fromVector.invoke(vector)
                }
            }
            return result
        }

        fun endAnimation(controller: AnimatableController) {
            controller.state.velocityVector.reset()
            // Long.MIN_VALUE marks that no finish time is recorded.
            controller.state.finishedTime = Long.MIN_VALUE
            controller.runningState.value = false
        }

        /**
         * Gets the starting velocity by turning the stored velocity vector into a value and back
         * into a vector. It then passes the target animation, that velocity and the last finish
         * time to AnimationRunner, which runs inside the mutex.
         */
        suspend fun runAnimation(controller: AnimatableController, value: Any?, spec: MotionSpec) =
            controller.typeConverter.fromVector.invoke(controller.state.velocityVector).let { initialVelocity ->
                TargetAnimation(
                    spec,
                    controller.typeConverter,
                    controller.currentValue(),
                    value,
                    controller.typeConverter.toVector.invoke(initialVelocity) as MotionVector
                ).run {
                    controller.mutex.mutate(
                        AnimationRunner(controller, initialVelocity, this, controller.state.finishedTime, null, null)
                    )
                }
            }
    }
}
