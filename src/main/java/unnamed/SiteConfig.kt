package unnamed

/** Which site (region) the app runs for. */
object SiteConfig {
    fun isUk(): Boolean = RegionUtils.current() is RalleTixUkConfig

    fun isFrance(): Boolean = RegionUtils.current() is FranceConfig

    /** Boosts and featured ads are sold on every site but France. */
    fun hasPaidFeatures(): Boolean = !isFrance()
}
