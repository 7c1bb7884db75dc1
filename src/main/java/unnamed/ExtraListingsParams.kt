/*
 * Carries the origin thread key, product context, available extra listings and the chosen one, as
 * ExtraListingsState.
 */
package unnamed

import com.ralletix.model.business.InAppProduct

class ExtraListingsParams(
    val from: ThreadKey,
    val context: ProductContext,
    val extraListings: List<InAppProduct>,
    val selectedExtraListing: InAppProduct,
) : ExtraListingsState
