/*
 * Draft type with a basic flag and an optional context; its defaults come from applyDefaults and
 * its blankness from isBlankDraft.
 */
package unnamed

data class RoomWanted(val basic: Boolean = false, override val context: DraftContext<Int>? = null) : DraftType {
    override val roomType: Boolean get() = (this as Any) is Room || (this as Any) is WholeProperty
    override fun withDefaults(): DraftType = this.applyDefaults()
    override val isBlank: Boolean get() = this.isBlankDraft()
}
