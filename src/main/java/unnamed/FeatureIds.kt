package unnamed

/** The ids of the rows of the featured ads screen that open an information sheet or support. */
object FeatureIds {
    @JvmField val profile = ItemId("PROFILE")
    @JvmField val replies = ItemId("REPLIES")
    @JvmField val settings = ItemId("SETTINGS")
    @JvmField val billing = ItemId("BILLING")
    @JvmField val help = ItemId("HELP")
    @JvmField val contact = ItemId("CONTACT")
    @JvmField val about = ItemId("ABOUT")
    @JvmField val support = ItemId("SUPPORT")
}
