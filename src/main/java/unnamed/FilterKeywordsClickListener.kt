/*
 * Click handler for a keywords filter fragment, where mode picks the action. Mode 0 clears the
 * stored keywords and empties the input box. Any other mode writes the keywords as the label of
 * the argument filters, posts them with the source to the favourites view model, and closes the
 * fragment.
 */
package unnamed

import android.view.View
import com.ralletix.ui.filters.screen.FilterKeywordsFragment

class FilterKeywordsClickListener : android.view.View.OnClickListener {

    val mode: Int
    val fragment: FilterKeywordsFragment

    constructor(fragment: FilterKeywordsFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    override fun onClick(v: View) {
        when (this.mode) {
            0 -> {
                val fragment: FilterKeywordsFragment = this.fragment
                fragment.keywords = null
                // The non-null assertion throws if the binding is already gone, so a clear click
                // must arrive while the view exists.
                val binding = fragment.binding!!
                (binding as FilterKeywordsBinding).keywordsInput.setText(null as CharSequence?)
            }
            else -> {
                val fragment: FilterKeywordsFragment = this.fragment
                val args = fragment.args
                val keywords = fragment.keywords
                val source = args.filters
                source.setLabel(keywords)
                val viewModel: FavouritesViewModel = fragment.viewModel.value as FavouritesViewModel
                // The request pairs the source taken from args with the relabelled filters.
                viewModel.setFilterResult(FilterRequest2(fragment.args.source, source))
                fragment.close()
            }
        }
    }
}
