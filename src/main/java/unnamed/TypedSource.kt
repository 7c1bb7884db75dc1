/*
 * Pairs a source ThreadKey with a DraftType and exposes the key through HasSource.
 */
package unnamed

class TypedSource(@JvmField val from: ThreadKey, val type: DraftType) : HasSource {
    override fun getFrom(): ThreadKey {
        return from
    }
}
