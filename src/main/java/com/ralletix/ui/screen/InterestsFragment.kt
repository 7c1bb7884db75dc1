/*
 * Fragment that shows a searchable list of interests with a suggestions dropdown, a paginated main
 * list and a Save button. onViewCreated wires both RecyclerViews, the search field's watcher and
 * key listener and the click listeners, then observes the view model's events and state before
 * starting the first load. renderState maps loading results, errors, timeouts and dismissal onto
 * the list, the progress bars, snackbars and navigation. renderSuggestions drives the dropdown and
 * its spinner. onDestroyView detaches every listener and adapter before clearing the search.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import unnamed.AuthErrorMapper
import unnamed.ConnectionError
import unnamed.Dismissed
import unnamed.EmptyHolder
import unnamed.EventChannel
import unnamed.InterestsBinding
import unnamed.InterestsClickListener
import unnamed.KeyHandler as InterestsKeyListener
import unnamed.InterestsLoaded
import unnamed.InterestsListener as InterestsObserver
import com.ralletix.viewmodel.InterestsViewModel
import unnamed.MultiTypeAdapter
import unnamed.NavigateBack
import unnamed.OutcomeResult
import unnamed.PaginationScrollListener
import unnamed.SearchTextWatcher
import unnamed.ShowProgress
import unnamed.ShowSnackbarEvent
import com.ralletix.model.business.InterestSuggestionsLoaded as SuggestionsLoaded
import unnamed.SuggestionsResult
import unnamed.ThrowableFailure
import unnamed.TimeoutError
import unnamed.BindingFragment as ViewBindingFragment
import unnamed.ViewUtils
import unnamed.getString
import unnamed.hide
import unnamed.isDisplayed
import unnamed.isViewReady
import unnamed.setupAppBar
import unnamed.setupButton
import unnamed.setupToolbar
import unnamed.show
import unnamed.SavedSearchKind.Companion.showSnackbar
import unnamed.clear
import unnamed.events
import unnamed.loadInterests
import unnamed.observe
import unnamed.observeDistinct
import unnamed.observeSticky
import unnamed.searchQuery
import unnamed.state
class InterestsFragment : ViewBindingFragment<InterestsBinding>() {

    /**
     * Scoped to the activity, so NavigateBack goes to a channel shared with the host rather than
     * one private to this fragment.
     */
    private val sharedViewModel: EventChannel by activityViewModels()

    val interestsViewModel: InterestsViewModel by viewModels()
    /**
     * Kept so that onDestroyView removes the same watcher instance that onViewCreated added; it
     * stays null until the view is created.
     */
    var searchTextWatcher: SearchTextWatcher? = null
    lateinit var adapter: MultiTypeAdapter
    lateinit var suggestionsAdapter: MultiTypeAdapter

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Not assigned in this class; it must be set before renderState gets an error state, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var errorTranslator: AuthErrorMapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = InterestsBinding.inflate(inflater, container, false)
        return attachBinding(viewBinding)
    }

    /**
     * Removes the adapter, layout manager and all scroll, click, key and text listeners, so the
     * old view hierarchy keeps no link to this fragment.
     */
    override fun onDestroyView() {
        binding.interestsRecyclerView.adapter = null
        binding.interestsRecyclerView.layoutManager = null
        binding.interestsRecyclerView.clearOnScrollListeners()
        binding.btnDeleteQuery.setOnClickListener(null)
        binding.searchEditText.removeTextChangedListener(searchTextWatcher)
        binding.searchEditText.setOnKeyListener(null)
        binding.suggestionsContainer.setOnClickListener(null)
        binding.btnSave.setOnClickListener(null)
        // Runs before super.onDestroyView while the bound views are still attached, because
        // clearSearch hides views through binding.
        clearSearch()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupAppBar(binding.appBarLayout.root)
        setupButton(binding.btnSave)
        setupToolbar(
            rootView = view,
            title = getString(R.string.interests),
            navigationIcon = R.drawable.ic_close
        )
        // The suggestions dropdown has its own adapter and layout manager, separate from the main
        // list built below.
        suggestionsAdapter = MultiTypeAdapter(this, InterestsClickListener(this, 3))
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.suggestionsRecyclerView.layoutManager = linearLayoutManager
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter
        binding.suggestionsContainer.setOnClickListener(InterestsClickListener(this, 4))
        adapter = MultiTypeAdapter(this, InterestsClickListener(this, 5), 0.toByte())
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The list is fixed-size and has no item animator, so submitList changes appear at once
        // without change animations.
        binding.interestsRecyclerView.setHasFixedSize(true)
        binding.interestsRecyclerView.setItemAnimator(null)
        binding.interestsRecyclerView.setLayoutManager(layoutManager)
        binding.interestsRecyclerView.adapter = adapter
        // Clearing first leaves exactly one pagination listener, even if the listener list was not
        // empty.
        binding.interestsRecyclerView.clearOnScrollListeners()
        binding.interestsRecyclerView.addOnScrollListener(PaginationScrollListener(this, layoutManager, 2))
        binding.btnDeleteQuery.setOnClickListener(InterestsClickListener(this, 2))
        val textWatcher = SearchTextWatcher(5, this)
        binding.searchEditText.addTextChangedListener(textWatcher)
        searchTextWatcher = textWatcher
        binding.searchEditText.requestFocus()
        binding.searchEditText.setOnKeyListener(InterestsKeyListener(0, this))
        // Save and its divider stay hidden until an InterestsLoaded state reaches renderState.
        binding.btnSaveDivider.hide()
        binding.btnSave.hide()
        binding.btnSave.setOnClickListener(InterestsClickListener(this, 0))
        // Events and state are each observed three ways (plain, distinct, sticky), each through
        // its own listener variant.
        interestsViewModel.events.observe(viewLifecycleOwner, InterestsObserver(this, 2))
        interestsViewModel.events.observeDistinct(viewLifecycleOwner, InterestsObserver(this, 3))
        interestsViewModel.events.observeSticky(viewLifecycleOwner, InterestsObserver(this, 4))
        interestsViewModel.state.observe(viewLifecycleOwner, InterestsObserver(this, 5))
        interestsViewModel.state.observeDistinct(viewLifecycleOwner, InterestsObserver(this, 0))
        interestsViewModel.state.observeSticky(viewLifecycleOwner, InterestsObserver(this, 1))
        // Called only after every observer is registered.
        loadInterests()
    }

    /**
     * Every failure branch hides the main progress except EmptyHolder and TimeoutError.
     * TimeoutError restores the Save button instead, because it ends a save call rather than a
     * list load.
     */
    fun renderState(viewState: OutcomeResult) {
        when (viewState) {
            is InterestsLoaded -> {
                hideProgress()
                binding.interestsRecyclerView.show()
                adapter.submitList(viewState.items, null)
                binding.btnSaveDivider.show()
                binding.btnSave.show()
            }

            is ConnectionError -> {
                hideProgress()
                val error = errorTranslator.toErrorState(viewState.throwable)
                // Only a connection error offers a Retry action; the other errors show a plain
                // message through showBottomMessage.
                showSnackbar(
                    binding.bottomDivider,
                    error.message,
                    getString(R.string.retry),
                    InterestsClickListener(this, 1),
                    true
                )
            }

            is ThrowableFailure -> {
                hideProgress()
                val error = errorTranslator.toErrorState(viewState.throwable)
                showBottomMessage(error.message)
            }
            is EmptyHolder -> {
                // Shows the maximum-interests message and leaves the progress bars and list as
                // they are.
                showBottomMessage(getString(R.string.maximum_number_of_interests_added))
            }
            is TimeoutError -> {
                setSaveLoading(apiCallInProgress = false)
                val error = errorTranslator.toErrorState(viewState.throwable)
                showBottomMessage(error.message)
            }
            is Dismissed -> {
                // NavigateBack goes to the shared channel only when the host is not a
                // NavHostActivity; navigateUp runs in both cases.
                if (activity !is NavHostActivity) {
                    sharedViewModel.send(NavigateBack)
                }
                navigateUp()
            }
        }
    }

    fun renderSuggestions(viewState: SuggestionsResult) {
        when (viewState) {
            is SuggestionsLoaded -> {
                suggestionsAdapter.submitList(viewState.suggestions, null)
                // With an empty list the dropdown is hidden, and notifyDataSetChanged forces the
                // adapter to redraw the now-empty list.
                setSuggestionsVisible(isVisible = viewState.suggestions.isNotEmpty())
                if (viewState.suggestions.isEmpty()) {
                    suggestionsAdapter.notifyDataSetChanged()
                }
            }

            is ShowSnackbarEvent -> {
                showBottomMessage(message = viewState.message)
            }

            is ShowProgress -> {
                // The spinner shows only if the state asks for it and the query has non-blank
                // text. For example, isVisible true with text "  " leaves the spinner gone.
                ViewUtils.setVisibleOrGone(
                    viewState.isVisible && !binding.searchEditText.text.isNullOrBlank(),
                    binding.suggestionsProgressBar
                )
            }
        }
    }

    fun showBottomMessage(message: String) {
        showSnackbar(binding.bottomDivider, message, null, null, false)
    }

    fun hideProgress() {
        binding.progressBar.hide()
        // The slide-out animation is set only when the bar is displayed, so an already hidden bar
        // is not animated again.
        if (binding.searchBottomProgressBar.isDisplayed()) {
            binding.searchBottomProgressBar.animation =
                AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_bottom)
            binding.searchBottomProgressBar.hide()
        }
    }

    /**
     * Hides the keyboard, collapses the dropdown and clears the view model's query, in that order.
     */
    fun clearSearch() {
        hideKeyboard(null)
        setSuggestionsVisible(false)
        interestsViewModel.searchQuery.clear()
    }

    fun loadInterests() {
        // Does nothing when the view is not ready, because it touches binding.progressBar before
        // asking the view model to load.
        if (isViewReady()) {
            binding.progressBar.show()
            interestsViewModel.events.loadInterests()
        }
    }

    fun setSuggestionsVisible(isVisible: Boolean) {

        if (isVisible) {
            binding.suggestionsContainer.show()
        } else {
            binding.suggestionsContainer.hide()
        }

        if (isVisible) {
            binding.shadowView.show()
        } else {
            binding.shadowView.hide()
        }

        if (isVisible) {
            binding.suggestionsDivider.show()
        } else {
            binding.suggestionsDivider.hide()
        }

        // The top-rounded background is used while the dropdown is open and the fully rounded one
        // when it is closed.
        binding.searchToolbar.setBackgroundResource(
            if (isVisible) R.drawable.rounded_corner_top_white else R.drawable.rounded_corner_rect_white
        )
    }

    fun setSaveLoading(apiCallInProgress: Boolean) {
        // While a save is in progress the button text is removed and its own progress bar shown;
        // false restores the save string.
        if (apiCallInProgress) {
            binding.btnSave.text = null
            binding.progressBarSave.show()
        } else {
            binding.progressBarSave.hide()
            binding.btnSave.text = binding.btnSave.getString(R.string.save)
        }
    }
}
