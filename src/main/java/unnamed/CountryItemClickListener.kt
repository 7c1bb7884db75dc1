package unnamed

import android.view.View
import android.widget.AdapterView
import com.stripe.android.view.CountryTextInputLayout

/**
 * Click listener that selects the clicked country in a [CountryTextInputLayout]
 */
class CountryItemClickListener(
  val countryInput: CountryTextInputLayout
) : AdapterView.OnItemClickListener {
  /**
   * Called when an item of the country list is clicked
   */
  override fun onItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    // The position is read straight from the adapter, so it has to be a valid index in that
    // adapter.
    val item = countryInput.K1.getItem(position)
    countryInput.B(item.d)
  }
}
