package unnamed

/** The value an option row of the property type list selects. */
data class PropertyTypeOptionValue(val type: PropertyType)
