package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * [BaseFragment2] for screens that build their view in code: subclasses override the shorter
 * [onCreateView] and [onViewCreated].
 */
abstract class BaseFragment : BaseFragment2() {

    /**
     * True until a subclass clears it, so work done on the first view creation is not repeated
     * when the view is recreated.
     */
    var isFirstCreation = true

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun onViewCreated(view: View) {}

    /** Whether the fragment is still added to its activity (a late result is dropped when not). */
    fun isAttached(): Boolean = isAdded

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
