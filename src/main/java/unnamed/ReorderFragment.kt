/*
 * Shows a reorder screen made of a toolbar and a recycler list driven by FileViewModel's liveData.
 * onViewCreated wires toolbar navigation and item clicks through ViewClickHandler, then registers
 * two ReorderObserver instances on the view lifecycle. onDestroyView detaches the adapter and
 * layout manager before the base class runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseBindingFragment

class ReorderFragment : BaseBindingFragment<FragmentReorderBinding>() {

    /**
     * Set only in onViewCreated, so touching it before then throws.
     */
    lateinit var adapter: MultiTypeAdapter3
    private val sharedViewModel by activityViewModels<FileStore>()
    val reorderViewModel by viewModels<FileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bindRoot(FragmentReorderBinding.inflate(inflater, container))

    override fun onDestroyView() {
        // Clearing these releases the adapter from the RecyclerView, because the fragment instance
        // may outlive its view.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(R.string.reorder)
        binding.toolbar.setNavigationOnClickListener(ViewClickHandler(this, 0))
        adapter = MultiTypeAdapter3(requireContext(), ViewClickHandler(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        reorderViewModel.liveData.observe(viewLifecycleOwner, ReorderObserver(this, 0))
        reorderViewModel.liveData.observeChanges(viewLifecycleOwner, ReorderObserver(this, 1))
    }

    fun dismiss() {
        // Leaves the screen by popping the top entry of the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }
}
