package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Abstract class for an adapter for a [RecyclerView]. Extend this class in classes that use a [RecyclerView]
 * to present a list and sub-classes must pass in an instance of [BillingDiffCallback] to their super
 * constructor.
 *
 * @param T The type of objects in the list.
 * @constructor create a new instance of [ListAdapter]
 * @param diffCallback An object that extends [BillingDiffCallback] that can be used to provide the diff mechanism to determine
 * how to handle the list item changes.
 */
abstract class ListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<Any>) : RecyclerView.Adapter<VH>() {

    /**
     * The current size of the list.
     */
    var currentSize = 0

    /**
     * The object that determines how the list changes and loads new data.
     */
    val differ: ListDiffer

    init {
        val listListener = AdapterListListener(this)
        val updateCallback = AdapterUpdateCallback(this)
        // the diff executor is shared and created on first use
        synchronized(DiffExecutorHolder.lock) {
            // The check runs under the lock, so adapters built at the same time all share one
            // two-thread pool. Nothing here shuts it down.
            if (DiffExecutorHolder.executor == null) {
                DiffExecutorHolder.executor = Executors.newFixedThreadPool(2)
            }
        }
        val executor: ExecutorService? = DiffExecutorHolder.executor
        differ = ListDiffer(updateCallback, DiffConfig(executor, 16, diffCallback))
        differ.listeners.add(listListener)
    }

    /**
     * The current [Context] of this adapter.
     */
    lateinit var context: Context

    /**
     * The inflater of the views that this adapter uses. See [getLayoutInflater]
     */
    private val inflater = lazy {
        // context must be set before layoutInflater is first read. The lazy keeps the first
        // inflater, so setting context again later has no effect on it.
        LayoutInflater.from(context)
    }

    /**
     * The layout inflater used to inflate the item views.
     */
    val layoutInflater: LayoutInflater by inflater

    /** An adapter built without a context takes the context of the list it is attached to. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (!::context.isInitialized) context = recyclerView.context
    }

    /**
     * Sets the new list to be diffed, executes a commit callback Runnable and places it on the adapter.
     *
     * @param list Submits a new list to be diffed, and places it on the Adapter.
     * @param commitCallback Optional runnable that is executed when the List is committed, if it is committed.
     */
    fun submitList(list: List<T?>?, commitCallback: Runnable? = null) {
        // currentSize follows the submitted list right away, while getItemCount follows the
        // committed list. The two differ until a background diff commits.
        currentSize = list?.size ?: 0
        // The generation goes up on every call, even when the list is the same instance, so any
        // pending diff carries an older number.
        val generation = ++differ.generation
        val previousList = differ.list
        // The same instance, including null replaced by null, skips diffing and runs the callback
        // at once.
        if (list === previousList) {
            commitCallback?.run()
        } else {
            val updateCallback = differ.updateCallback
            if (list == null) {
                // Both-null was caught by the identity check, so previousList is non-null here.
                val removedCount = previousList!!.size
                differ.list = null
                differ.currentList = Collections.emptyList()
                updateCallback.onRemoved(0, removedCount)
                differ.onListChanged(commitCallback)
            } else if (previousList == null) {
                differ.list = list
                // The first list is inserted whole without a diff. It is wrapped as an
                // unmodifiable view, not copied, so the caller's later changes to it show through.
                differ.currentList = Collections.unmodifiableList(list)
                updateCallback.onInserted(0, list.size)
                differ.onListChanged(commitCallback)
            } else {
                (differ.config.backgroundExecutor as Executor).execute(
                    DiffTask(differ, previousList, list, generation, commitCallback)
                )
            }
        }
    }

    /**
     * Perform an access into the currently managed list snapshot.
     *
     * @param position The position to query from the List.
     * @return The item in the List.
     */
    @Suppress("UNCHECKED_CAST")
    fun getItem(position: Int): T {
        // This throws IndexOutOfBoundsException for a position outside the list. Use getItemOrNull
        // to get null instead.
        return differ.currentList[position] as T
    }

    /**
     * Perform an access into the currently managed list snapshot.
     *
     * @param position The position to query from the List.
     * @return The item in the List, or null if there is no item at [position].
     */
    @Suppress("UNCHECKED_CAST")
    fun getItemOrNull(position: Int): T? {
        return differ.currentList.getOrNull(position) as T?
    }

    /**
     * Return the size of the currently managed list.
     *
     * @return The item count.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * A convenience method for inflating individual views.
     *
     * @param parent The [RecyclerView] parent that views should be inflated into.
     * @param layoutId The view resource to inflate.
     * @return The inflated view.
     */
    fun inflateView(parent: android.view.ViewGroup, layoutId: Int): View {
        return layoutInflater.inflate(layoutId, parent, false)
    }

    companion object {

        /**
         * Attempts to find the item for the given view by traversing up the view hierarchy
         * to find the RecyclerView parent, which also has a ListAdapter.
         * If any of these elements are missing, or if there is no position found, return null.
         *
         * @param view The View being touched.
         * @return The item in the recycler view.
         */
        @JvmStatic
        fun findItemForView(view: View): Any? {
            val recyclerView = findRecyclerView(view)
            if (recyclerView != null) {
                val adapter = recyclerView.adapter
                if (adapter is ListAdapter<*, *>) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        // This is null when the view is not inside an item view of this
                        // RecyclerView.
                        val containingView = layoutManager.findContainingItemView(view)
                        if (containingView != null) {
                            val position = layoutManager.getPosition(containingView)
                            // An item without a valid position, for example -1, gives null instead
                            // of throwing.
                            return (adapter as ListAdapter<*, *>).getItemOrNull(position)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Attempts to find the parent recycler view object for the given view by traversing
         * up the view hierarchy.
         *
         * @param view The view to search the parent for.
         * @return The parent View of the list. If there is no RecyclerView as a parent return null.
         */
        @JvmStatic
        fun findRecyclerView(view: View): RecyclerView? {
            // The search includes the view itself and stops at the first RecyclerView. It returns
            // null once the parent is no longer a View.
            return if (view is RecyclerView) {
                view
            } else {
                val parent = view.parent
                if (parent is View) {
                    findRecyclerView(parent as View)
                } else {
                    null
                }
            }
        }
    }
}
