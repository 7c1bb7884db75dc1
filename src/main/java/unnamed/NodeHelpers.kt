package unnamed

object NodeHelpers {
    /** The start of the paragraph holding [offset]: just after the line break before it. */
    fun findBoundaryStart(offset: Int, text: String): Int {
        var index = offset
        while (index > 0 && text[index - 1] != '\n') index--
        return index
    }

    /** The end of the paragraph holding [offset]: the next line break, or the text's end. */
    fun findBoundaryEnd(offset: Int, text: String): Int {
        var index = offset
        while (index < text.length && text[index] != '\n') index++
        return index
    }
}
