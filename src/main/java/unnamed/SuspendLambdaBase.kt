/*
 * Base for suspend lambdas that report arity 2. With no completion they render as a lambda
 * signature; otherwise they use the base class's text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class SuspendLambdaBase(
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    override val arity: Int = 2

    override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
