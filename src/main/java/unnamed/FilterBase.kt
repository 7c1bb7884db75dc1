package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * One section of the search filter screen: builds its rows from the filters [F] and writes the
 * user's choices back into them.
 */
abstract class FilterBase<F>(application: Application?, val index: Int = 0) : AndroidViewModel(application!!) {

    abstract val titleRes: Int

    abstract fun getItems(): List<*>?

    abstract fun loadFilters(filters: F)

    abstract fun applyFilters(filters: F, byUser: Boolean)

    fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any?): String = getApplication<Application>().getString(resId, *formatArgs)
}
