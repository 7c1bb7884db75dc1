/*
 * Type 0 tests that the argument differs from the held state value; other types return a
 * ValueFilter.
 */
package unnamed

class PredicateLambda(val thisRef: ValueHolder, val type: Int) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (this.type) {
        0x0 -> p1 != thisRef.state.value
        else -> ValueFilter(7, thisRef)
    }
}
