package unnamed

/** Hands [action] to [onAction] when clicked (kind 1, a top bar action icon). */
class ActionClickLambda(val onAction: Function1<*, *>, val action: Any?, val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as Function1<Any?, Any?>).invoke(action)
    }
}
