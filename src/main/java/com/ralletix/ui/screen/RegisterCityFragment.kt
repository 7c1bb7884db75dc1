/*
 * Shows the cities of the state already held on the shared registration form and lets the user
 * pick one. The form comes from the activity-scoped view model in onCreate. populateCities turns
 * the state's cities into adapter items, marking the stored city as selected. A city tap writes
 * both state and city back to the form and goes straight to the register type screen, while the
 * continue button navigates only once both are set. onCreate must run before onViewCreated,
 * because populateCities and hasStateAndCity read the lateinit form.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.City
import com.ralletix.model.business.CityItem
import com.ralletix.model.business.RegistrationForm
import com.ralletix.model.business.State
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.RegistrationSharedViewModel
import javax.inject.Inject
import unnamed.BindingFragment as BaseCityFragment
import unnamed.CityAdapter
import unnamed.DrawableResolver
import unnamed.ItemDividerDecoration
import unnamed.ProgressLineHelper
import unnamed.RegisterAreaFragmentBinding
import unnamed.defaultNavOptions

class RegisterCityFragment : BaseCityFragment<RegisterAreaFragmentBinding>() {

    /**
     * Bound in onCreate to the form held by the activity-scoped view model, so a choice made here
     * is visible to the other registration screens in the same activity.
     */
    lateinit var registrationForm: RegistrationForm
    @Inject
    lateinit var adapter: CityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // activityViewModels scopes the view model to the host activity, so every fragment in that
        // activity gets the same instance and form.
        val sharedViewModel: RegistrationSharedViewModel by activityViewModels()
        registrationForm = sharedViewModel.registrationForm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = RegisterAreaFragmentBinding.inflate(inflater, container, false)
        return setBinding(viewBinding)
    }

    /**
     * Listeners and the adapter are detached before super runs, while the binding is still
     * reachable. The adapter is a fragment field that outlives the view, so leaving it set would
     * keep the old RecyclerView referenced.
     */
    override fun onDestroyView() {
        binding.btnContinue.setOnClickListener(null)

        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    /**
     * Needs both values, so a form with a state but a null city gives false.
     */
    private fun hasStateAndCity() = registrationForm.state != null && registrationForm.city != null

    private fun navigateToRegisterType() {
        navigate(R.id.registerTypeFragment, null, navOptions(defaultNavOptions))
    }

    /**
     * Builds one item per city of the stored state and marks the one equal to the stored city.
     * With no state, or a state whose cities are null, an empty list is submitted and the list
     * shows nothing.
     */
    private fun populateCities() {
        val state = registrationForm.state
        val selectedCity = registrationForm.city

        val adapterCities = state?.cities?.map { city ->
            CityItem(state, city, city == selectedCity)
        }

        adapter.submit(adapterCities.orEmpty(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ProgressLineHelper.attach(this, binding.progressLineContainer.progressLine)

        // setup title and subtitle
        binding.header.title = getString(R.string.which_city)
        binding.header.subtitle = getString(R.string.which_city_desc)

        // ensure continue button action and appearance is correct
        binding.btnContinue.setOnClickListener(ContinueClickListener())
        // The colour is chosen once here, white when both state and city are set and light blue
        // otherwise; nothing in this class updates it later.
        binding.btnContinue.setTextColor(
            getColor(
                if (hasStateAndCity()) {
                    R.color.white
                } else {
                    R.color.light_blue
                }
            )
        )

        // Initialised before populateCities submits items and before the adapter is attached to
        // the RecyclerView.
        adapter.init(requireContext(), CityClickListener())

        // ensure cities are correctly selected
        populateCities()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                DrawableResolver.getDrawable(requireContext(), R.drawable.horizontal_divider_light_blue),
                true,
                resources.getDimensionPixelSize(R.dimen.short_divider),
                resources.getDimensionPixelSize(R.dimen.margin)
            )
        )

        // dismiss the keyboard while the list scrolls
        binding.recyclerView.addOnScrollListener(CityScrollListener())
        binding.recyclerView.adapter = adapter

        // hide keyboard
        hideKeyboard(null)
    }

    private inner class ContinueClickListener : View.OnClickListener {

        override fun onClick(view: View) {
            // With a state or city missing, the tap does nothing.
            if (hasStateAndCity()) {
                navigateToRegisterType()
            }
        }
    }


    private inner class CityClickListener : CityAdapter.Listener {

        /**
         * The tapped item carries its own state, so both form fields are replaced together before
         * leaving the screen.
         */
        override fun onClick(view: View, city: City, state: State) {
            // store data in registration form
            registrationForm.state = state
            registrationForm.city = city

            navigateToRegisterType()
        }
    }

    private inner class CityScrollListener : RecyclerView.OnScrollListener() {

        /**
         * RecyclerView also calls this with dx and dy of 0 after a layout pass, so the keyboard is
         * hidden then too.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // user has scrolled, dismiss keyboard
            hideKeyboard(null)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
