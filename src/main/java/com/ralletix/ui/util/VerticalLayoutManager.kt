/*
 * Builds a non-reversed LinearLayoutManager with the given orientation that never runs predictive
 * item animations.
 */
package com.ralletix.ui.util

import androidx.recyclerview.widget.LinearLayoutManager

class VerticalLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
  override fun supportsPredictiveItemAnimations(): Boolean = false
}
