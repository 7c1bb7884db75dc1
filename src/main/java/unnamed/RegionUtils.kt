package unnamed

/**
 * Looks up the settings of the site (region) the app runs for; the UK site until one is chosen.
 */
object RegionUtils {

    @JvmStatic
    var region: Country = RalleTixUkConfig()

    @JvmStatic
    fun current(): Country = region

    @JvmStatic
    fun currentRegion(): Country = region

    /**
     * The UK site is the default one: its files and preferences keep their plain names.
     */
    @JvmStatic
    fun isDefaultRegion(): Boolean = region is RalleTixUkConfig

    /** Site-specific prompts and offers run on the default (UK) site only. */
    @JvmStatic
    fun isSupported(): Boolean = isDefaultRegion()

    @JvmStatic
    fun isFrance(): Boolean = region is FranceConfig

    /** Only sites that have a blog show it. */
    @JvmStatic
    fun isBlogEnabled(): Boolean = !region.getBlogUrl().isNullOrEmpty()
}
