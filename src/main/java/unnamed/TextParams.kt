/*
 * Value holder for a text run's string, bounds, font, colour and style. Each instance takes a
 * serial number from a file-wide counter under lock. Equality and hashing compare the nine
 * constructor values and ignore that number.
 */
package unnamed

private val lock = IconFactory(6)
private var instanceCount = 0

class TextParams(
    val text: String,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val font: SourceNode,
    val color: Long,
    val fontStyle: Int,
    val italic: Boolean
) {
    /**
     * The counter is read and incremented inside synchronized(lock), so instances built on
     * different threads get distinct numbers. The first instance gets 0.
     */
    private val serialNumber: Int = synchronized(lock) {
        return@synchronized instanceCount++
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextParams) return false

        if (text != other.text) return false
        // left and top are compared through DpValues.areEqual, while right and bottom use Float !=
        // directly.
        if (!DpValues.areEqual(left, other.left)) return false
        if (!DpValues.areEqual(top, other.top)) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (font != other.font) return false
        if (!Color2.compareRaw(color, other.color)) return false
        if (!Lists.areEqual(fontStyle, other.fontStyle)) return false
        if (italic != other.italic) return false

        return true
    }

    /**
     * Starts from text's hash and folds in the other eight fields with result = 31 * result +
     * hash. serialNumber is left out.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + font.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + italic.hashCode()
        return result
    }
}
