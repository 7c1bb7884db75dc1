/*
 * Single instance for a failed mark-as-called, also implementing NoOp and keeping no cause.
 */
package com.ralletix.model.business

object FailureMarkingAdvertAsCalled : AdvertDetailsResponse(), NoOp
