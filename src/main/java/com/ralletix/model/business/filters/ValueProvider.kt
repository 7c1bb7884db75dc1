package com.ralletix.model.business.filters

/**
 * A filter choice and the value it sends; null for a choice that sends nothing.
 */
interface ValueProvider {
    val value: String?
}
