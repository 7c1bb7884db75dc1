/*
 * Immutable label entry pairing an id and text with an optional background color, icon and key.
 */
package unnamed

import com.ralletix.model.business.Label

data class LabelItem3(
    val id: String,
    val text: Label,
    val backgroundColor: Int? = null,
    val backgroundColorRes: Int? = null,
    val icon: IconItem?,
    val key: ActivityResult?,
) {
    /**
     * Prints under the name LabelItem with all six fields in declaration order.
     */
    override fun toString(): String {
        return "LabelItem(id=" + id + ", text=" + text + ", backgroundColor=" + backgroundColor +
            ", backgroundColorRes=" + backgroundColorRes + ", icon=" + icon + ", key=" + key + ")"
    }
}
