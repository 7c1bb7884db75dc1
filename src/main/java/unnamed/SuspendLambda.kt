/*
 * Base class for suspend lambdas that carry a fixed arity. A lambda with no completion prints its
 * signature through Reflection.renderLambdaToString; otherwise toString uses the base class text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection as ReflectionRenderer

abstract class SuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    final override fun toString(): String =
        if (completion == null)
            ReflectionRenderer.renderLambdaToString(this)
        else
            super.toString()
}
