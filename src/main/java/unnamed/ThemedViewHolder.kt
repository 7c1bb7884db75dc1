/*
 * View holder over the binding's root linear layout, keeping theme colors and resources at hand.
 */
package unnamed

import android.content.res.Resources
import android.widget.LinearLayout

class ThemedViewHolder(
        val binding: AccountDao,
        val themeConfig: ThemeColors3
) : ViewHolderBase(binding.root as LinearLayout) {

    val resources: Resources = itemView.resources
}
