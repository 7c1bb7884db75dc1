package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/** The saved adverts tab: the user's saved adverts as a list. */
class SavedAdvertsFragment : BaseFragment2() {

    private var binding: RecyclerViewFragmentBinding? = null

    /** The saved adverts list's view model; its handler pages the saved adverts in. */
    val viewModel: AdvertViewModel2 by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerViewFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (savedInstanceState == null) viewModel.store.loadPage()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                val sections = (state as? SavedAdvertsAction.UpdatedAdverts)?.item as? SavedAdvertsSections ?: return@collect
                binding?.recyclerView?.adapter = SavedAdvertsAdapter(sections.adverts)
            }
        }
    }

    /** One row per saved advert, showing its title. */
    private class SavedAdvertsAdapter(val adverts: List<AdvertModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = adverts[position].title
        }

        override fun getItemCount() = adverts.size
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
