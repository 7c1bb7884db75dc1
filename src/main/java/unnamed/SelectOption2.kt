package unnamed

/** A sheet option's click event, carrying the option's annotations; equal when the annotations are. */
data class SelectOption2(val annotations: List<Any>)
