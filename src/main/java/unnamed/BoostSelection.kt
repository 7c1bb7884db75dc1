/*
 * Holds the list of boosts together with the selected one as a boost state.
 */
package unnamed

class BoostSelection(
    val boosts: List<*>,
    val selectedBoost: DraftAttachments
) : BoostState
