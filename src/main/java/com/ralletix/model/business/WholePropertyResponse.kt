/*
 * Sealed set of outcomes: loaded items, a saved draft, or a NoOp singleton that also implements
 * the separate NoOp type from this package.
 */
package com.ralletix.model.business

import unnamed.WholePropertyItem

sealed class WholePropertyResponse {
    class Loaded(val items: List<WholePropertyItem>) : WholePropertyResponse()
    class PropertySaved(val draft: DraftAdOffered) : WholePropertyResponse()
    object NoOp : WholePropertyResponse(), com.ralletix.model.business.NoOp
}
