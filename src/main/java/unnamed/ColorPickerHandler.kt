package unnamed

import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.SingleLabelResponse
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the label editor's state; its work runs in [scope]. */
class ColorPickerHandler(
    val userDao: UserDao,
    val errorTranslator: ErrorTranslator,
    val sessionManager: SessionManager,
    val builder: ColorPickerBuilder,
    val scope: CoroutineScope,
) {
    val state = MutableStateFlow<SingleLabelResponse?>(null)

    fun currentValue(): SingleLabelResponse? = state.value

    /** The loaded colour rows, for the sheet's list. */
    val results = MutableLiveData<Any?>()

    /** The outcomes of saving the label, for the sheet to act on once. */
    val events = MutableLiveData<Any?>()

    fun observeState(owner: LifecycleOwner, observer: Observer<Any?>) = results.observe(owner, observer)

    fun observeEvents(owner: LifecycleOwner, observer: Observer<Any?>) = events.observe(owner, observer)

    /** True until the rows were loaded once. */
    fun isIdle(): Boolean = results.value == null

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = results.observe(owner, observer)

    /** [observer] gets only the next colour rows, then is removed. */
    fun observeOnce(owner: LifecycleOwner, observer: Observer<Any?>) {
        results.observe(owner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                results.removeObserver(this)
                observer.onChanged(value)
            }
        })
    }

    fun isReady(): Boolean = !isIdle()

    /** Marks [color] selected (or not, by [selected]) among the colour rows; the others are unselected. */
    fun selectColor(color: String?, selected: Boolean) {
        val rows = (results.value as? SuccessResult3)?.items ?: return
        val updated = rows.map { row ->
            if (row is com.ralletix.model.business.ColorItem.Color) row.copy(selected = selected && row.color == color) else row
        }
        val index = updated.indexOfFirst { it is com.ralletix.model.business.ColorItem.Color && it.selected }
        results.value = SuccessResult3(ArrayList(updated), index.takeIf { it >= 0 })
    }
}
