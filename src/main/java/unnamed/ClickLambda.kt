package unnamed

/** A click callback kept in the composition: runs the wrapped click action when tapped. */
class ClickLambda(val target: Any?, val kind: Int) : Function0<Unit> {
    constructor(kind: Int, target: Any?) : this(target, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (val action = target) {
            is Function0<*> -> action.invoke()
            is Function1<*, *> -> (action as Function1<Any?, Any?>).invoke(null)
        }
    }
}
