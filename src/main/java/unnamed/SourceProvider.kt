package unnamed

/** The payment source a top-up names: the site the app runs for, by its site code. */
object SourceProvider {
    @JvmStatic
    fun current(): Source = Source(RegionUtils.current().siteCode)

    class Source(private val siteCode: String) {
        fun id(): String = siteCode
    }
}
