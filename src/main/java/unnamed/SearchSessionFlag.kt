/*
 * Search action carrying a search id and whether it is enabled.
 */
package unnamed

class SearchSessionFlag(
    searchId: SearchIdValue,
    override val isEnabled: Boolean
) : SearchAction {
    val searchId: SearchId = searchId
}
