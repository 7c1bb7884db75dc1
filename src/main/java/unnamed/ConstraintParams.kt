/*
 * Short names for ConstraintLayout's LayoutParams and for ConstraintSet.
 */
package unnamed

typealias ConstraintParams = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

typealias ConstraintEditor = androidx.constraintlayout.widget.ConstraintSet
