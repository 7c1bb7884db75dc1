/*
 * Animates host.animation back to 0 with a spring built by ViewUtils2.springSpec from 400 and 0.5.
 * invoke starts a fresh instance made by n and runs q.
 */
package unnamed

class PulseAnimationCoroutine(val host: RangeValue, completion: MX<Any?>) :
    kc2(2, completion), Function2<V30, MX<Any?>, Any?> {

    var label = 0

    override fun invoke(scope: V30, completion: MX<Any?>): Any? {
        return (n(completion, scope) as PulseAnimationCoroutine).q(Unit)
    }

    override fun n(mx: MX<Any?>, o: Any?): MX<Any?> {
        return PulseAnimationCoroutine(host, mx)
    }

    override fun q(o: Any?): Any? {
        val suspended = W30.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throwOnFailure(o)
        } else {
            throwOnFailure(o)
            val dualButton = host.animation
            val spec = ViewUtils2.springSpec(400.0f, 0.5f, 1)
            // label is set to 1 before animateTo, so if it suspends the resume takes the label-1
            // branch, checks for failure and returns Unit.
            label = 1
            if (AnimationExtensions.animateTo(dualButton, 0.0f, spec, true, null, this, 8) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
