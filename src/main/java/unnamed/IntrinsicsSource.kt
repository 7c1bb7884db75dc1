package unnamed

/** The values PriceCalculator's lazy and paragraph kinds answer. */
interface IntrinsicsSource {
    fun getFraction(): Float

    fun getRatio(): Float

    fun isAnyEnabled(): Boolean
}
