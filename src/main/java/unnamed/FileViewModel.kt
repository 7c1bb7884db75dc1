package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.io.File

/** The reorder screen's list: the entries of the folder last navigated to. */
class FileViewModel(app: Application) : AndroidViewModel(app) {
    val liveData = FileListState()

    fun navigateTo(path: String?) {
        val entries = path?.let { File(it).listFiles()?.sortedBy { file -> file.name } }.orEmpty()
        liveData.items.value = entries
        liveData.changes.value = path
    }
}

/** The entries listed, and the path each navigation moved to. */
class FileListState {
    val items = MutableLiveData<List<Any?>>()
    val changes = MutableLiveData<String?>()

    fun observe(owner: LifecycleOwner, observer: Observer<Any?>) = items.observe(owner, observer)

    fun observeChanges(owner: LifecycleOwner, observer: Observer<Any?>) = changes.observe(owner, observer)
}

/** Mode 0 shows the listed entries; any other mode brings the list back to its top after a navigation. */
class ReorderObserver(val fragment: ReorderFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> fragment.adapter.submitList(value as List<Any?>?)
            else -> fragment.binding.recyclerView.scrollToPosition(0)
        }
    }
}
