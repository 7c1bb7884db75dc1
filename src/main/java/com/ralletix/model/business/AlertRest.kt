package com.ralletix.model.business

import unnamed.bw6
import unnamed.dw6

data class AlertRest(
    @dw6("type") @bw6 private val nameField: String?,
    @dw6("permission") @bw6 private val valueField: String?
) {
    /**
     * A missing field becomes an empty string, never null.
     */
    val name: String get() = nameField ?: ""
    val value: String get() = valueField ?: ""
}
