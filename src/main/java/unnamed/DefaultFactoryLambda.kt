package unnamed

/**
 * Evaluated on each invoke, so the lazy owner is resolved on first use rather than at
 * construction.
 */
class DefaultFactoryLambda(val owner: ScreenHost, val ownerLazy: LazyRef, val kind: Int) : ArityLambda(0), Function0<ViewModelFactory> {
    // Uses the lazily resolved owner's own factory when it has one, else the host's default factory.
    override fun invoke(): ViewModelFactory {
        val storeOwner = ownerLazy.getValue() as ViewModelOwner
        val factoryOwner = storeOwner as? DefaultFactoryOwner
        if (factoryOwner != null) {
            // The owner's own factory may be null; falling through to the host keeps the result
            // non-null.
            val factory = factoryOwner.defaultFactory()
            if (factory != null) {
                return factory
            }
        }

        return owner.defaultFactory()
    }
}
