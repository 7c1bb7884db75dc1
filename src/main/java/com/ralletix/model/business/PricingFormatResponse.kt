/*
 * Result of pricing-format work: loaded conversation items, an update without a payload, or
 * nothing done.
 */
package com.ralletix.model.business

import unnamed.ConversationItem

sealed class PricingFormatResponse {
    data class Loaded(val items: List<ConversationItem>) : PricingFormatResponse()
    object Updated : PricingFormatResponse()
    object NoOp : PricingFormatResponse(), com.ralletix.model.business.NoOp
}
