/*
 * Provides the diffing used by BaseListAdapter. ListDiffer holds the submitted list, the list
 * being shown, a generation number and the change listeners. DiffTask computes a DiffUtil diff on
 * the thread that runs it, then posts to the main looper to commit. The commit applies only if the
 * differ's generation still equals the one the task was made with, so the diff of an older
 * submission is dropped. On commit, the row changes go to updateCallback before the listeners are
 * told, and AdapterListListener is one such listener that copies the new size into the adapter.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.concurrent.ExecutorService

/** Holds the diff thread pool that all [BaseListAdapter]s share. */
object DiffExecutorHolder {
    val lock = Any()
    var executor: ExecutorService? = null
}

class DiffConfig(val backgroundExecutor: ExecutorService?, val maxSize: Int, val diffCallback: DiffUtil.ItemCallback<Any>)

/** The lists of a [BaseListAdapter]: the submitted one, the shown one, and the diffs between them. */
class ListDiffer(val updateCallback: ListUpdateCallback, val config: DiffConfig) {
    fun interface ListListener {
        fun onCurrentListChanged(previous: List<Any?>, current: List<Any?>)
    }

    val listeners = mutableListOf<ListListener>()
    /**
     * DiffTask commits only while this equals the generation it captured; a task made at 3 is
     * discarded once this reads 4.
     */
    var generation = 0
    var list: List<Any?>? = null
    var currentList: List<Any?> = Collections.emptyList()
    private var shownList: List<Any?> = Collections.emptyList()

    fun onListChanged(commitCallback: Runnable?) {
        // previous is the list the listeners saw last time, not the old currentList, because
        // DiffTask has already replaced currentList before calling this.
        val previous = shownList
        shownList = currentList
        for (listener in listeners) listener.onCurrentListChanged(previous, currentList)
        // The commit callback runs after all listeners, so it sees their effects, such as the
        // adapter's updated size.
        commitCallback?.run()
    }
}

/** Keeps the adapter's size in step with the list shown. */
class AdapterListListener(private val adapter: BaseListAdapter<*, *>) : ListDiffer.ListListener {
    override fun onCurrentListChanged(previous: List<Any?>, current: List<Any?>) {
        adapter.currentSize = current.size
    }
}

typealias AdapterUpdateCallback = androidx.recyclerview.widget.AdapterListUpdateCallback

/** Diffs two lists off the main thread and shows the new one, unless a newer list came meanwhile. */
class DiffTask(
    private val differ: ListDiffer,
    private val oldList: List<Any?>,
    private val newList: List<Any?>,
    private val generation: Int,
    private val commitCallback: Runnable?
) : Runnable {
    override fun run() {
        val callback = differ.config.diffCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                val a = oldList[oldPos]
                val b = newList[newPos]
                // Nulls never reach the item callback: two nulls count as the same item, and a
                // null against a non-null counts as different.
                return if (a != null && b != null) callback.areItemsTheSame(a, b) else a == null && b == null
            }
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                val a = oldList[oldPos]
                val b = newList[newPos]
                return if (a != null && b != null) callback.areContentsTheSame(a, b) else a == null && b == null
            }
            override fun getChangePayload(oldPos: Int, newPos: Int): Any? {
                val a = oldList[oldPos]
                val b = newList[newPos]
                // A pair with a null on either side gets no payload.
                return if (a != null && b != null) callback.getChangePayload(a, b) else null
            }
        })
        // Only the diff runs off the main thread; the commit and the adapter notifications are
        // posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            if (differ.generation == generation) {
                differ.list = newList
                // Listeners and readers of currentList get an unmodifiable view, while list keeps
                // the submitted list itself.
                differ.currentList = Collections.unmodifiableList(newList)
                // The row changes are dispatched before onListChanged, so updateCallback has them
                // before any listener runs.
                result.dispatchUpdatesTo(differ.updateCallback)
                differ.onListChanged(commitCallback)
            }
        }
    }
}

/** The adapters' base class, under the name most of them extend. */
typealias BaseListAdapter<T, VH> = ListAdapter<T, VH>
