/*
 * Sealed title and description outcomes: loaded items with a scroll-to-bottom flag that defaults
 * to false, a saved DraftAd, or NoOp.
 */
package com.ralletix.model.business

import unnamed.TitleDescriptionItem

sealed class TitleDescriptionResponse {

    class Loaded(val items: List<TitleDescriptionItem>, val scrollToTheBottom: Boolean = false): TitleDescriptionResponse()

    class Saved(val draft: DraftAd): TitleDescriptionResponse()

    object NoOp: TitleDescriptionResponse(), com.ralletix.model.business.NoOp
}
