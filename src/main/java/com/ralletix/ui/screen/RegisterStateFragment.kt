/*
 * Shows the list of states for the location step of registration and then moves on from it. The
 * view model is shared with the activity, so the state and city stored in its registration form
 * mark the selected row and also decide where navigateNext goes. onViewCreated builds the list,
 * shows a loading state and subscribes a StatesObserver. onStatesLoaded submits the list and posts
 * navigation for 500 ms later, and onDestroyView cancels that navigation along with the list's
 * scroll listeners and adapter.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.CityItem
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.business.State
import com.ralletix.model.business.StateItem
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import unnamed.BindingFragment as BaseRegisterStateFragment
import unnamed.CityAdapter
import unnamed.ItemDividerDecoration
import unnamed.NavOptionsDefaults
import unnamed.RegisterAreaFragmentBinding
import unnamed.StateContinueClickListener
import unnamed.StateItemClickListener
import unnamed.StateScrollListener
import unnamed.StatesObserver
import unnamed.bind
import unnamed.getDrawableCompat

class RegisterStateFragment : BaseRegisterStateFragment<RegisterAreaFragmentBinding>() {
    private val sharedViewModel by activityViewModels<RegistrationSharedViewModel>()
    lateinit var form: RegistrationForm

    /**
     * Holds the last list passed to setStates; it is private, so setStates is the only place that
     * assigns it.
     */
    private lateinit var states: List<State>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        form = sharedViewModel.registrationForm
    }

    companion object {
        const val defaultPosition = 0
    }

    lateinit var adapter: CityAdapter

    /**
     * One Runnable instance is kept so that removeCallbacks in onDestroyView matches the one that
     * was posted.
     */
    private val navigateNextRunnable = Runnable { navigateNext() }
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(RegisterAreaFragmentBinding.inflate(inflater, container, false))

    override fun onDestroyView() {
        binding.btnContinue.setOnClickListener(null)
        // Cancels navigation still pending from onStatesLoaded, so it cannot fire after the view
        // is gone.
        handler.removeCallbacks(navigateNextRunnable)
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind(binding.progressLineContainer.progressLine)
        binding.header.setTitle(getString(R.string.where_are_you_searching))
        binding.header.setSubtitle(getString(R.string.where_are_you_searching_desc))
        binding.btnContinue.setOnClickListener(StateContinueClickListener(this))
        // The button starts white only if the form already holds a state, and light blue
        // otherwise.
        binding.btnContinue.setTextColor(
            getColor(if (hasState()) R.color.white else R.color.light_blue)
        )
        adapter.attach(requireBaseActivity())
        adapter.onClickListener = StateItemClickListener(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(/* context = */ requireBaseActivity())
        // The divider is also drawn above the first row, and it is inset by the short_divider size
        // on the left and the margin size on the right.
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                divider = requireBaseActivity().getDrawableCompat(R.drawable.horizontal_divider_light_blue),
                showFirstDivider = true,
                leftStartOffset = resources.getDimensionPixelSize(R.dimen.short_divider),
                rightEndOffset = resources.getDimensionPixelSize(R.dimen.margin)
            )
        )
        binding.recyclerView.addOnScrollListener(StateScrollListener(this))
        binding.recyclerView.adapter = adapter
        showLoading()
        // The subscription is given the view's lifecycle owner rather than the fragment's.
        sharedViewModel.observeStates(
            viewLifecycleOwner,
            StatesObserver(this)
        )
    }

    fun onStatesLoaded() {
        setStates(states)
        // Navigation waits 500 ms after the list is shown. It is posted on the main thread's
        // handler, so onDestroyView can still cancel it once the view has left the window.
        handler.postDelayed(
            navigateNextRunnable,
            500L
        )
    }

    fun setStates(states: List<State>) {
        // Stored so the fragment keeps the list it last submitted to the adapter.
        this.states = states
        val state = form.state
        val city = form.city

        // States with a single city are listed directly as that city
        adapter.submit(
            states.map { stateItem ->
                if (stateItem.hasOneCity) {
                    val cityFromState = stateItem.cities.first()
                    CityItem(stateItem, cityFromState, cityFromState == city)
                } else {
                    StateItem(stateItem, stateItem == state)
                }
            },
            null
        )
    }

    fun hasState() = form.state != null

    fun navigateNext() {
        // Only a form with both a state and a city goes to the type step. For example, a state
        // with a null city, or no state at all, both lead to the city step.
        navigate(
            destinationId = if (hasState()) {
                if (form.city != null) {
                    R.id.registerTypeFragment
                } else {
                    R.id.registerCityFragment
                }
            } else {
                R.id.registerCityFragment
            },
            args = null,
            navOptions = navOptions(NavOptionsDefaults.defaultOptions)
        )
    }
}
