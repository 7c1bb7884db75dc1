package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.OptionItem
import kotlinx.coroutines.CoroutineScope

/** Holds an options list's state; its work runs in [scope]. */
class OptionsListManager(
    val scope: CoroutineScope,
    val savedStateHandle: StateHandle,
    val builder: OptionsListBuilder,
) {
    val items = MutableLiveData<List<OptionItem>>()
    val effects = LiveEvent<OptionsResource.Effect>()

    /** True until the list is first filled; the list then lives in the saved state. */
    val isStart: Boolean
        get() = !savedStateHandle.contains(KEY_ITEMS)

    fun initializeList(options: List<OptionItem>, multipleChoice: Boolean) {
        publish(options.map { it.copy() })
    }

    /** Multiple choice flips [option]; single choice selects only [option] and closes the list. */
    fun toggleOption(multipleChoice: Boolean, option: OptionItem) {
        val current = items.value ?: savedStateHandle.get<ArrayList<OptionItem>>(KEY_ITEMS) ?: return
        val updated = current.map {
            when {
                it.id == option.id -> it.copy(selected = if (multipleChoice) !it.selected else true)
                multipleChoice -> it
                else -> it.copy(selected = false)
            }
        }
        publish(updated)
        if (!multipleChoice) effects.setValue(OptionsResource.Effect.Dismiss)
    }

    fun selection(multipleChoice: Boolean): List<OptionItem> = items.value.orEmpty().filter { it.selected }

    private fun publish(list: List<OptionItem>) {
        savedStateHandle[KEY_ITEMS] = ArrayList(list)
        items.value = list
    }

    private companion object {
        const val KEY_ITEMS = "items"
    }
}
