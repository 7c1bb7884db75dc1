package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.PriceFormat

/** The user's stored price format and the preferences file that keeps it. */
class PricePreferences(private val store: UserPrefsDao) {
    val priceFormat: MutableLiveData<PriceFormat> = MutableLiveData(store.loadPriceFormat())

    fun preferences(): SharedPreferences = store.userPreferences()
}
