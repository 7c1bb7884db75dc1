/*
 * Snapshots a view's paddings and margins when constructed, and compares snapshots by those two
 * values only.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewState(view: View) {
  val paddings = Edges(
    view.paddingLeft,
    view.paddingTop,
    view.paddingRight,
    view.paddingBottom
  )
  /**
   * Layout params without margins, or no layout params at all, give Edges.EMPTY.
   */
  val margins: Edges = when (val params = view.layoutParams) {
    is ViewGroup.MarginLayoutParams -> Edges(
      params.leftMargin,
      params.topMargin,
      params.rightMargin,
      params.bottomMargin
    )

    else -> Edges.EMPTY
  }

  /**
   * The view is not kept, so snapshots of two different views with equal edges compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewState) return false
    return paddings == other.paddings && margins == other.margins
  }

  /**
   * Combines the same two fields as equals, so equal snapshots always share a hash.
   */
  override fun hashCode(): Int {
    var result = paddings.hashCode()
    result = 31 * result + margins.hashCode()
    return result
  }

  override fun toString(): String {
    return "ViewState(paddings=$paddings, margins=$margins)"
  }
}
