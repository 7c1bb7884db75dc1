/*
 * Holds the values of an info bar with a left and a right section, and gives it value equality and
 * a text form. visible is true when either section is shown, and dismissible is always false.
 * equals and hashCode also include middle-section values, but these are local constants that are
 * the same for every instance. Because of that, only the seven constructor fields decide equality
 * and the hash.
 */
package unnamed

import java.io.Serializable

class InfoBarItem(
    val showLeft: Boolean,
    val leftLabel: String,
    val leftValue: String,
    val fitLeft: Boolean,
    val showRight: Boolean,
    val rightLabel: String,
    val rightValue: String,
) : Serializable {
    val visible: Boolean get() = showLeft || showRight

    val dismissible: Boolean get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoBarItem) return false
        if (showLeft != other.showLeft) return false
        if (leftLabel != other.leftLabel) return false
        if (leftValue != other.leftValue) return false
        if (fitLeft != other.fitLeft) return false
        val showMiddle = false
        // Compares a local constant with itself, so this check never returns false.
        if (showMiddle != showMiddle) return false
        val middleLabel = ""
        if (middleLabel != middleLabel) return false
        val middleValue = ""
        if (middleValue != middleValue) return false
        if (showRight != other.showRight) return false
        if (rightLabel != other.rightLabel) return false
        if (rightValue != other.rightValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = showLeft.hashCode()
        result = 31 * result + leftLabel.hashCode()
        result = 31 * result + leftValue.hashCode()
        result = 31 * result + fitLeft.hashCode()
        val showMiddle = false
        result = 31 * result + showMiddle.hashCode()
        val middleLabel = ""
        result = 31 * result + middleLabel.hashCode()
        val middleValue = ""
        result = 31 * result + middleValue.hashCode()
        result = 31 * result + showRight.hashCode()
        result = 31 * result + rightLabel.hashCode()
        result = 31 * result + rightValue.hashCode()
        return result
    }

    override fun toString(): String {
        // The middle section is always printed as false with empty label and value.
        return "InfoBarViewItem(showLeft=$showLeft, leftLabel=$leftLabel, leftValue=$leftValue, fitLeft=$fitLeft, showMiddle=false, middleLabel=, middleValue=, showRight=$showRight, rightLabel=$rightLabel, rightValue=$rightValue)"
    }
}
