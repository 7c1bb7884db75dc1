/*
 * Outcomes of the property step: loaded items with an optional scroll-to-bottom flag, a saved
 * DraftAd, or a missing type or furnishing choice.
 */
package com.ralletix.model.business

sealed class PropertyResponse {
    class Loaded(val items: List<PropertyItem>, val scrollToTheBottom: Boolean = false) : PropertyResponse()
    class Saved(val draft: DraftAd) : PropertyResponse()
    object PropertyTypeNotSelected : PropertyResponse()
    object FurnishingNotSelected : PropertyResponse()
    object NoOp : PropertyResponse(), com.ralletix.model.business.NoOp
}
