/*
 * Room draft type holding a basic flag and an optional context, with equality by value over both
 * fields. withDefaults and isValid hand the work to CommonUtils.
 */
package unnamed

class Room2 constructor(@JvmField val basic: Boolean = false, @JvmField val context: ValueWrapper2? = null) : DraftType {
    override fun withDefaults(): DraftType {
        return CommonUtils.withDefaults(this)
    }

    override val isValid: Boolean
        get() = CommonUtils.isValid(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Room2) return false
        val that: Room2 = other
        if (this.basic != that.basic) return false
        if (context != that.context) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the hash of basic plus the hash of context, with a null context
        // counting as 0. It uses the same two fields that equals compares.
        val i: Int = basic.hashCode() * 31
        val e: ValueWrapper2? = this.context
        return i + (e?.hashCode() ?: 0)
    }

    override fun isBasic(): Boolean {
        return basic
    }

    override fun getContext(): ValueWrapper2? {
        return context
    }

    override fun toString(): String {
        return "Room(basic=" + basic + ", context=" + context + ")"
    }
}
