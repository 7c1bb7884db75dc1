/*
 * Sealed Serializable root, so every subclass is Java-serializable through it.
 */
package com.ralletix.model.business.fads

import java.io.Serializable

sealed class FeaturedAdsStatsArgs : Serializable
