/*
 * Runs as a resumable coroutine body. f makes a fresh copy bound to its arguments and starts q. q
 * launches a press-started step, waits on let.d, then launches a press-released step with the
 * Boolean that came back. label records how far q has got, so a resumed call continues after the
 * wait.
 */
package unnamed

import kotlin.Unit

class RentUpdateLambda(

    @JvmField val repository: V30,
    @JvmField val callback: l91,
    @JvmField val scope: R81,
    completion: MX?,


) : kc2(3, completion),
    CA0 {

    lateinit var let: my1

    @JvmField
    var invariant: Long = 0

    @JvmField
    var label: Int = 0


    override fun f(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Each f call works on its own new instance, carrying the same three fields, with the
        // third argument as its completion.
        val create =
            RentUpdateLambda(repository, callback, scope, p3 as MX?)
        create.let = p1 as my1
        create.invariant = (p2 as Le1).a
        return create.q(Unit)
    }

    override fun q(p0: Any?): Any? {
        val suspended = W30.COROUTINE_SUSPENDED
        var outcome = p0
        val v = repository
        when (label) {
            0 -> {
                throwOnFailure(outcome)
                EG2.O(
                    v, null,
                    null,
                    PressStartedLambda(
                        callback, invariant,
                        scope, null
                    ), 3
                )
                // label moves to 1 before the wait, so when let.d suspends and q is later resumed,
                // it enters branch 1 and goes on to the release step.
                label = 1
                outcome = let.d(this)
                if (outcome === suspended) {
                    return suspended
                }
            }

            1 -> {
                throwOnFailure(outcome)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The value returned by let.d, or the value q is resumed with, is cast to Boolean and
        // handed to PressReleasedLambda.
        val released = outcome as Boolean
        EG2.O(
            v, null,
            null,
            PressReleasedLambda(
                callback, released,
                scope, null
            ), 3
        )
        return Unit
    }


}
