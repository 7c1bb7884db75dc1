package unnamed

/** Formats a chart point's value with the default label formatter. */
object ValueFormatter {
    fun format(value: Float): String = LabelVisitor.DEFAULT.getFormattedValue(value)
}
