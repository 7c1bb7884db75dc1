/*
 * An ArrayAdapter of countries that answers every item, count and position query from
 * visibleCountries instead of ArrayAdapter's own storage. A CountryFilter receives the unfiltered
 * list, this adapter and the context when it is an Activity. getView shows each country's name in
 * a TextView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

class CountryAdapter(
    context: Context,
    unfilteredCountries: List<CodeName>,
    resource: Int,
    textViewFactory: TextViewFactory,
) : ArrayAdapter<CodeName>(context, resource) {
    var countries: List<CodeName> = unfilteredCountries
    val viewFactory: (ViewGroup) -> TextView = textViewFactory
    /**
     * The filter gets the list held by countries at construction time; assigning countries later
     * does not change what was passed here. A non-Activity context is passed as null.
     */
    private val filter: CountryFilter = CountryFilter(
        countries,
        this,
        context as? Activity,
    )
    /**
     * All adapter queries read this list, so replacing it changes what the list shows.
     */
    var visibleCountries: List<CodeName> = countries
    override fun getItem(position: Int): CodeName {
        return visibleCountries[position]
    }

    override fun getCount(): Int {
        return visibleCountries.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the item's hashCode, so equal items share an id.
        return getItem(position).hashCode().toLong()
    }

    override fun getPosition(item: CodeName?): Int {
        // Returns -1 when the item is not currently visible.
        return visibleCountries.indexOf(item)
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val targetCountry: TextView =
            if ((convertView is TextView)) convertView else viewFactory(viewGroup)
        targetCountry.text = getItem(position).name
        return targetCountry
    }
}
