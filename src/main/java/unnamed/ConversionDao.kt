package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.ralletix.App

/** Keeps the install's conversion data (the affiliate it came from) on the device. */
class ConversionDao(val kind: Int) {
    val preferences: Lazy<SharedPreferences> = lazy {
        App.instance.getSharedPreferences("conversion", Context.MODE_PRIVATE)
    }
}
