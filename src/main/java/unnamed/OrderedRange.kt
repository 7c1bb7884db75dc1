package unnamed

/** The two bounds in lower-upper order; an unset bound stays where it is. */
fun orderedRange(first: Int?, second: Int?): NumberRange =
    if (first != null && second != null) NumberRange(minOf(first, second), maxOf(first, second))
    else NumberRange(first, second)
