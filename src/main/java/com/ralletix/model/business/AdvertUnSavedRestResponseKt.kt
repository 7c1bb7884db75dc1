/*
 * Holds the result text that AdvertUnSavedRestResponse compares to confirm a removal.
 */
@file:JvmName("AdvertUnSavedRestResponseKt")

package com.ralletix.model.business

internal const val REMOVED = "removed"
