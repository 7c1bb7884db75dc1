/*
 * Shows a list screen whose rows come from a draft holder scoped to this fragment. onCreateView
 * inflates and stores the binding, onViewCreated sets up the toolbar, adapter and four
 * subscriptions, and onDestroyView detaches the list again. Row clicks and text edits reach the
 * fragment through handler objects, and both the toolbar's close button and close() hand closing
 * to the draft's store.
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
import unnamed.BindingFragment as ViewBindingFragment

class AboutYouFragment : ViewBindingFragment<RecyclerViewFragmentBinding>(),
    ThemeProvider {

    /**
     * Scoped to this fragment, while the two view models below are shared with the host activity
     * and its other fragments.
     */
    val viewModel: SearchDraftHolder by viewModels()
    private val actionViewModel: ActionViewModel by activityViewModels()
    private val listViewModel: ListViewModel by activityViewModels()

    /**
     * Kept on the fragment, so a new adapter is built each time onViewCreated runs.
     */
    lateinit var adapter: MultiTypeListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerViewFragmentBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        // Detaching the layout manager and adapter before super lets the destroyed view let go of
        // them while the fragment itself lives on.
        with(binding.recyclerView) {
            layoutManager = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setContent(
                toolbarTitle = getString(R.string.about_you),
                onCloseClick = ::close
            )

            adapter = MultiTypeListAdapter(
                requireContext(),
                ClickHandler(0, this@AboutYouFragment),
                ViewTextChangeHandler(0, this@AboutYouFragment)
            )

            LinearLayoutManager(requireContext()).apply {
                recyclerView.layoutManager = this
            }
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null

            // All four subscriptions use viewLifecycleOwner, so they follow the view's lifetime
            // rather than the fragment's and are set up again with each new view.
            viewModel.store.observe(
                viewLifecycleOwner,
                EventConsumer(0, this@AboutYouFragment)
            )

            viewModel.store.observeEvents(
                viewLifecycleOwner,
                EventConsumer(1, this@AboutYouFragment)
            )

            actionViewModel.observeActions(
                viewLifecycleOwner,
                EventConsumer(2, this@AboutYouFragment)
            )

            listViewModel.conversationHandler.observeChanges(
                viewLifecycleOwner,
                EventConsumer(3, this@AboutYouFragment)
            )
        }
    }

    override fun getThemeResId(isSearchFunctionality: Boolean): Int = 1

    /** Takes the focus off the list's fields before a row's click is handled. */
    fun clearList(view: View?) {
        binding.recyclerView.findFocus()?.clearFocus()
    }

    /** Builds the screen again from the draft. */
    fun reload() = viewModel.store.buildItems(null)

    override fun close() {
        val store = viewModel.store
        // Closing runs as a task on the draft's store instead of leaving the screen directly here.
        store.launch(StateTask(store, null, 6))
    }
}
