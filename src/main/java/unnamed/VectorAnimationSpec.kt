package unnamed

/** An animation over every component of a [FloatVector], timed in nanoseconds. */
interface VectorAnimationSpec {
    fun getValueFromNanos(d: Long, vector: FloatVector, startLeftBound: FloatVector, endLeftBound: FloatVector): FloatVector

    fun getVelocityFromNanos(d: Long, startValue: FloatVector, endValue: FloatVector, initialVelocity: FloatVector): FloatVector

    fun getEndVelocity(d: FloatVector, startRightBound: FloatVector, endRightBound: FloatVector): FloatVector

    fun getDurationNanos(startTime: FloatVector, currentTime: FloatVector, endTime: FloatVector): Long
}
