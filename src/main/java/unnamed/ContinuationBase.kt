@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Base of the continuations of compiled suspend functions: the Kotlin runtime's own. */
abstract class ContinuationBase(completion: Continuation<Any?>?) : ContinuationImpl(completion)
