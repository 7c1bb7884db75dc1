package com.ralletix.model.business.fads

/**
 * Values must match the server strings exactly; unknown values make every predicate false.
 */
private const val BILLING = "expense"
private const val CUSTOMER_SERVICES_TOP_UP = "credit"
private const val TOP_UP = "topup"
private const val MANUAL = "manual"
private const val AUTO = "automatic"
