/*
 * Pairs a RowItem with its Identifier for Identifiable2.
 */
package unnamed

data class Row(override val id: Identifier, val item: RowItem) : Identifiable2
