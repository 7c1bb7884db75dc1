/*
 * Identifies an item by a single string id, as an ItemIdentity.
 */
package unnamed

public final class ItemIdentifier(public val id: String) : ItemIdentity
