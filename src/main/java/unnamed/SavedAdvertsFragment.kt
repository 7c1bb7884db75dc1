package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.SavedAdvertsSharedViewModel
import kotlinx.coroutines.launch

/** The saved adverts tab: the sort and filter buttons of its toolbar, then the user's saved adverts as a list. */
class SavedAdvertsFragment : BaseFragment2() {

    private var binding: RecyclerViewFragmentBinding? = null

    /** Whether the server has saved adverts after those listed. */
    private var hasMorePages = false

    /** The saved adverts list's view model; its handler pages the saved adverts in. */
    val viewModel: AdvertViewModel2 by viewModels()

    /** Where the options sheet hands back the sort and folder chosen. */
    private val sharedViewModel: SavedAdvertsSharedViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerViewFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
        // The toolbar's sort and filter buttons (ListingSectionsBuilder.buildToolbarItems) open the options sheet.
        val toolbar = LinearLayout(requireContext())
        toolbar.addView(Button(requireContext()).apply { setText(R.string.sort); setOnClickListener { viewModel.store.showSheet(SortMode.SORT) } })
        toolbar.addView(Button(requireContext()).apply { setText(R.string.filter); setOnClickListener { viewModel.store.showSheet(FolderMode) } })
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        if (savedInstanceState == null) viewModel.store.loadPage()
        // The handler's events (the options sheet it asks for) are this screen's UiEventConsumer's.
        val uiConfig = UiConfig(viewLifecycleOwner.lifecycleScope, LazyListState(), SnackbarHostState())
        viewModel.store.observeEvents(viewLifecycleOwner, UiEventConsumer(this, uiConfig, 23))
        // The options chosen on the sheet reload the list with them.
        sharedViewModel.savedAdvertsSignal.observe(viewLifecycleOwner) { result ->
            if (result is ResultsOptionsResult) {
                viewModel.store.launch({ viewModel.store.syncDraft(DraftSnapshot(result.listing as AdvertReference, result.options)) })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                val sections = (state as? SavedAdvertsAction.UpdatedAdverts)?.item as? SavedAdvertsSections ?: return@collect
                val list = binding?.recyclerView ?: return@collect
                // A further page keeps the list's place; a reload scrolls to the advert it names (the first).
                list.swapAdapter(SavedAdvertsAdapter(sections.adverts) { openAdvert(it) }, false)
                sections.scrollToAdvert?.let { target -> list.scrollToPosition(maxOf(0, sections.adverts.indexOfFirst { it.advertId == target.id })) }
                hasMorePages = sections.hasMorePages
            }
        }
        // Scrolled to its end and settled, the list asks for the next page while the server has more.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && hasMorePages) viewModel.store.loadPage()
            }
        })
    }

    /** A row's tap opens the advert's details, as an advert opened from another list. */
    private fun openAdvert(advert: AdvertModel) = viewModel.store.sendEvent(
        SavedAdvertsOpenAdvert(AdvertDetailsArgsFactory.create(advert.advertId, advert is WantedAdvert, false, false, advert.advertType, false, 220)),
    )

    /** One row per saved advert, showing its title; a tap on it goes to [onClick]. */
    private class SavedAdvertsAdapter(val adverts: List<AdvertModel>, val onClick: (AdvertModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = adverts[position].title
            holder.itemView.setOnClickListener { onClick(adverts[position]) }
        }

        override fun getItemCount() = adverts.size
    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
