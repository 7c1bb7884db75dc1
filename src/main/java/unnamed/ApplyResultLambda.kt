/*
 * Applies a deferred result to its target, with the case index deciding how source and target are
 * cast. Case 0 folds an update result into a search draft handler, and any other case reports a
 * product line through a billing helper's logger.
 */
package unnamed

class ApplyResultLambda(
    private val caseIndex: Int,
    private val source: Any,
    private val target: Any,
) {
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val result = source as UpdateResult
                val handler = target as SearchDraftHandler
                // A success copies sharing and clears the error with a fresh TextInputState. A
                // failure copies only the period. Both re-render the rent with no reset, and any
                // other result type is ignored.
                when (result) {
                    is UpdateSuccess -> {
                        handler.draft.sharing = result.sharing
                        handler.draft.error = TextInputState()
                        handler.renderRent(reset = null)
                    }
                    is UpdateFailure -> {
                        handler.draft.period = result.period
                        handler.renderRent(reset = null)
                    }
                    else -> {}
                }
            }
            else -> {
                // These casts throw if the index does not match the argument types.
                val helper = source as BillingHelper
                helper.logger.trackProduct(target as ProductLine)
                helper.logger.logProduct(target as ProductLine)
            }
        }
    }
}
