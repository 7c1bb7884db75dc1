/*
 * Wraps a DraftType so it can serve as a TypeOption.
 */
package unnamed

class TypeHolder(val type: DraftType) : TypeOption
