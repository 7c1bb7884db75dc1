/*
 * Pairs an InfoItem with the fixed id IdConstants.ID. Equality and hash take both into account,
 * but every instance shares the same id.
 */
package unnamed

class Info(
    val info: InfoItem
) : SettingItem {
    override val id: AdvertId3
        
        get() {
            return IdConstants.ID
        }
    

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is Info) return false
        val instance2 = other
        // The id comes from the same constant on both sides, so in practice only info can differ.
        if (id != other.id) return false

        if (info != instance2.info) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result*31+info.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Info(")
        sb.append("id=")
        sb.append(id)
        sb.append(", ")
        sb.append("info=")
        sb.append(info)
        sb.append(")")
        return sb.toString()
    }
}
