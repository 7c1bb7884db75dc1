/*
 * Immutable card entry implementing GroupItem2 that holds an icon, title, description, optional
 * buttons, background, border flag, start and end positions and a key. equals compares every
 * field, hashCode folds every field into one value with multiplier 31, and toString lists them all
 * in declaration order.
 */
package unnamed

import java.io.Serializable

class InfoCardItem(
    val id: Serializable,
    val icon: IconItem,
    val title: Label,
    val description: Label,
    val button: Label?,
    val filledButton: ButtonState?,
    val background: Int,
    val orientBorder: Boolean,
    val start: Float,
    val end: Float,
    val key: ItemKey
) : GroupItem2 {
    /**
     * Returns the same id, typed as Any rather than Serializable.
     */
    fun getId(): Any = id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoCardItem) return false
        // The floats are compared with compareTo, not ==, so two NaN values count as equal while
        // 0.0f and -0.0f do not.
        return id == other.id &&
            icon == other.icon &&
            title == other.title &&
            description == other.description &&
            button == other.button &&
            filledButton == other.filledButton &&
            background == other.background &&
            orientBorder == other.orientBorder &&
            start.compareTo(other.start) == 0 &&
            end.compareTo(other.end) == 0 &&
            key == other.key
    }

    override fun hashCode(): Int {
        // Each inline step adds the next field's hash and then multiplies by 31, so field order
        // changes the result.
        var h = id.hashCode() * 31
        h = (icon.hashCode() + h) * 31
        h = HashUtils.mixHash(title, h, 31)
        h = HashUtils.mixHash(description, h, 31)
        // A null button or filledButton adds 0 before the multiply.
        h = (h + (button?.hashCode() ?: 0)) * 31
        h = (h + (filledButton?.hashCode() ?: 0)) * 31
        h = HashUtils.mixInt(background, h, 31)
        h = StringUtils2.addBooleanHash(h, 31, orientBorder)
        h = StringUtils2.mixFloat(h, start, 31)
        h = StringUtils2.mixFloat(h, end, 31)
        // The key's value hash is added last with no multiply after it.
        return h + key.value.hashCode()
    }

    override fun toString(): String {
        return StringUtils2.appendAndBuild(
            StringBuilder("InfoCardItem(id=").append(id)
                .append(", icon=").append(icon)
                .append(", title=").append(title)
                .append(", description=").append(description)
                .append(", button=").append(button)
                .append(", filledButton=").append(filledButton)
                .append(", background=").append(background)
                .append(", orientBorder=").append(orientBorder)
                .append(", start=").append(start)
                .append(", end=").append(end)
                .append(", key="),
            key,
            ")"
        )
    }
}
