/*
 * Gson model for one upgrade option. The annotated private fields are set from the named JSON
 * keys, and the getters adapt them: position is shifted down by one, type is matched against
 * "offered", and each instance gets a lazily made id.
 */
package unnamed

import com.google.gson.annotations.SerializedName as ParamAlias
import com.google.gson.annotations.Expose as Exposed

class UpgradeOption {

    @Exposed
    @ParamAlias("type")
    private val type: String? = null

    @Exposed
    @ParamAlias("display_name")
    private val location: String? = null

    @Exposed
    @ParamAlias("context")
    private val context: String? = null

    @Exposed
    @ParamAlias("position")
    private val indexField: Int = 0

    @Exposed
    @ParamAlias("3_day_upgrade")
    private val threeDayUpgrade: Boolean = false

    @JvmField
    var uniqueId: String? = null

    fun getContext(): String? {
        return this.context
    }

    fun getUniqueId(): String? {
        // The id is made on the first call and then kept, so later calls on the same object return
        // the same value.
        if (this.uniqueId == null) {
            this.uniqueId = DateFormatter.randomUuid()
        }
        return this.uniqueId
    }

    fun getPosition(): Int {
        // Subtracts one from the stored position, so a position of 1 becomes 0 and a position of 0
        // becomes -1.
        return this.indexField - 1
    }

    fun getDisplayName(): String? {
        return this.location
    }

    fun isOffered(): Boolean {
        // Ignores case, and a null type gives false.
        return "offered".equals(this.type, ignoreCase = true)
    }

    fun isThreeDayUpgrade(): Boolean {
        return this.threeDayUpgrade
    }
}
