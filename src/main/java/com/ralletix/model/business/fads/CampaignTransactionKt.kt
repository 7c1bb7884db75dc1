/*
 * Wire values for transaction type and mode, shared across the module through internal visibility.
 */
package com.ralletix.model.business.fads

internal const val BILLING = "expense"
internal const val CUSTOMER_SERVICES_TOP_UP = "credit"
internal const val TOP_UP = "topup"
internal const val MANUAL = "manual"
internal const val AUTO = "automatic"
