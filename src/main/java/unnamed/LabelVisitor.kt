package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter

/** The formatter chart labels use unless a chart sets its own. */
object LabelVisitor {
    val DEFAULT: ValueFormatter = object : ValueFormatter() {}
}
