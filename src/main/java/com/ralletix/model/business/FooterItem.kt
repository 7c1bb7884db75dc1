/*
 * Display state for a footer with a primary and a secondary button and a progress flag; either
 * label may be null.
 */
package com.ralletix.model.business

data class FooterItem(
    val btnPrimary: String?,
    val btnSecondary: String?,
    val btnSecondaryEnabled: Boolean,
    val btnSecondaryColor: Int,
    val showProgress: Boolean
)
