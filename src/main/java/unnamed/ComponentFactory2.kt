package unnamed

/** Makes a component on demand (PriceCalculator's launcher factory kinds). */
interface ComponentFactory2 {
    fun create(): Any?
}
