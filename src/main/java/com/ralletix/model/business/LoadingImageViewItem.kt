/*
 * Display model for an image view, holding an optional picture and four integer values.
 */
package com.ralletix.model.business

data class LoadingImageViewItem(
    val picture: Picture?,
    val loadingPhoto: Int,
    val noPhoto: Int,
    val background: Int,
    val iconTint: Int
)
