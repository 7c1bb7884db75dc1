/*
 * Mutable, serializable bundle of search filters, so each field's type must also be serializable.
 */
package unnamed

import java.io.Serializable

class SearchPreferences(
    var budget: TextInputState,
    var budgetDraft: BudgetDraft,
    var gender: Gender?,
    val seekersType: TypeDescriptor,
    var amenities: Amenities
) : Serializable
