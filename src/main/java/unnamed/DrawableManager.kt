package unnamed

/** AppCompat's drawable manager, under the name the code calls it. */
typealias DrawableManager = androidx.appcompat.widget.AppCompatDrawableManager
