package unnamed

import androidx.lifecycle.Observer

/**
 * Kind 0 lists the country switch sheet's rows; any other kind handles its events: once a country
 * is chosen, the sheet closes and the activity starts again under the new country.
 */
class CountryStateObserver(private val fragment: SwitchCountryFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is CountrySwitchContent) fragment.adapter.submitList(value.items)
            else -> if (value is CountrySelectedEvent) {
                val activity = fragment.activity
                fragment.dismiss()
                activity?.recreate()
            }
        }
    }
}
