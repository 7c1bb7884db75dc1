/*
 * Holds the view binding only between onCreateView and onDestroyView, and gives the list a
 * vertical linear layout once the view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

/** The recently viewed tab: the adverts the user opened last, as a list. */
class RecentlyViewedAdvertsFragment : BaseFragment2() {

    private var binding: RecyclerViewFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerViewFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds because onCreateView set the binding just before this call.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing the binding stops the destroyed views being kept
        // alive while the fragment instance lives on.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
