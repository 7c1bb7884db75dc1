/*
 * Runs onBack whenever the toolbar's navigation icon is tapped, ignoring the view.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

fun Toolbar.setOnBackClick(onBack: () -> Unit) {
    setNavigationOnClickListener { onBack() }
}
