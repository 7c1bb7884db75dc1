/*
 * Describes one informational entry with a title, message, icon resource and optional actions,
 * compared and hashed by value across all its fields.
 */
package unnamed

class InfoItem(
    val title: String,
    message: String,
    val icon: Int,
    val primaryAction: String? = null,
    val secondaryAction: String? = null,
    val center: Boolean = false,
    val primaryActionKey: ActionKey? = null
) {
    /**
     * The message is kept as a CharSequence, but because it is always assigned from a String,
     * equality compares plain text.
     */
    val message: CharSequence = message
    /**
     * Nothing assigns this key, so it is always null, and comparing it in equals always matches
     * between two instances.
     */
    val secondaryActionKey: ActionKey? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is InfoItem) {
            return false
        } else if (this.title != other.title) {
            return false
        } else if (this.message != other.message) {
            return false
        } else if (this.icon != other.icon) {
            return false
        } else if (this.primaryAction != other.primaryAction) {
            return false
        } else if (this.secondaryAction != other.secondaryAction) {
            return false
        } else if (this.center != other.center) {
            return false
        } else if (this.primaryActionKey != other.primaryActionKey) {
            return false
        } else {
            return this.secondaryActionKey == other.secondaryActionKey
        }
    }

    /**
     * Fields are folded with the multiplier 31 in the same order equals checks them, and null
     * fields count as 0. For example, two items that differ only in center get different hashes,
     * because Boolean hashes to 1231 for true and 1237 for false.
     */
    public override fun hashCode(): Int {
        return ((((((this.title.hashCode() * 31 + this.message.hashCode()) * 31 + this.icon) * 31 + (
                if ((this.primaryAction == null)
                ) 0 else this.primaryAction.hashCode())) * 31 + (
                if ((this.secondaryAction == null)
                ) 0 else this.secondaryAction.hashCode())
                ) * 31 + this.center.hashCode()) * 31 + (if ((this.primaryActionKey == null)
        ) 0 else this.primaryActionKey.hashCode())) * 31 + (if ((this.secondaryActionKey == null))
            0
        else
            this.secondaryActionKey.hashCode())
    }

    public override fun toString(): String {
        return "InfoItem(title=" + this.title + ", message=" + this.message + ", icon=" + this.icon + ", primaryAction=" + this.primaryAction + ", secondaryAction=" + this.secondaryAction + ", center=" + this.center + ", primaryActionKey=" + this.primaryActionKey + ", secondaryActionKey=" + this.secondaryActionKey + ")"
    }
}
