package unnamed

import java.io.Serializable

/**
 * Identifies a row of a list screen; the named ids are the fixed rows of the screens, and each
 * new plain instance is a distinct id.
 */
open class ItemId(val name: String? = null) : Serializable {

    override fun toString(): String = name ?: super.toString()

    companion object {
        @JvmField val DEFAULT = ItemId("DEFAULT")
        @JvmField val CHECKBOX = ItemId("CHECKBOX")
        @JvmField val ACTION_BUTTON = ItemId("ACTION_BUTTON")
        @JvmField val FEATURE_STATUS = ItemId("FEATURE_STATUS")
        @JvmField val BUDGET_TOP_UP = ItemId("BUDGET_TOP_UP")
        @JvmField val ADDRESS_SPACER = ItemId("ADDRESS_SPACER")
    }
}
