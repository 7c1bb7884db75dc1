/*
 * Pairs a FieldType with a name, with no behaviour of its own.
 */
package unnamed

class NamedType2(
    val type: FieldType,
    val name: String
)
