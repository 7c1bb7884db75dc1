/*
 * Shows room details as a RecyclerView list with a confirm button, wiring clicks and item binding
 * to callback objects that receive this fragment. State and events come from
 * roomViewModel.roomManager, and selected options arrive through an OptionsBottomSheetViewModel
 * scoped to the activity. showBillingPeriodOptions builds two OptionItems and passes them to
 * showOptionsBottomSheet, which wraps them in a request and navigates with
 * ShowOptionsBottomSheetAction. Observers use viewLifecycleOwner, and onDestroyView detaches the
 * adapter, layout manager and click listener.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.model.business.OptionCategory
import com.ralletix.model.business.OptionId
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.OptionsBottomSheetViewModel
import com.ralletix.viewmodel.RoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BindingFragment as BaseRoomFragment
import unnamed.RoomAdapter
import unnamed.RoomConfirmClickListener
import unnamed.RoomEventObserver
import unnamed.RoomFragmentArgs
import unnamed.RoomFragmentBinding
import unnamed.RoomItemBindCallback
import unnamed.RoomItemClickCallback
import unnamed.RoomOptionSelectedObserver
import unnamed.RoomStateObserver
import unnamed.ShowOptionsBottomSheetAction
import unnamed.applyToolbar
import unnamed.navigate

@AndroidEntryPoint
class RoomFragment : BaseRoomFragment<RoomFragmentBinding>() {

    /**
     * A new adapter is created for every view in onViewCreated.
     */
    lateinit var roomAdapter: RoomAdapter

    /**
     * Read lazily from the fragment's arguments Bundle; accessing it without arguments throws.
     */
    val args: RoomFragmentArgs by navArgs()

    val roomViewModel: RoomViewModel by viewModels()

    /**
     * Activity-scoped, so every fragment in the same activity that asks for it gets this same
     * instance.
     */
    val optionsViewModel: OptionsBottomSheetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(RoomFragmentBinding.inflate(inflater, container, false))
    }

    /**
     * The fragment can outlive its view, so the RecyclerView's links to the adapter (which holds
     * the activity and the callbacks) and the click listener are dropped before the base teardown.
     */
    override fun onDestroyView() {
        binding.run {
            recyclerView.layoutManager = null
            recyclerView.adapter = null

            btnConfirm.setOnClickListener(null)
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyToolbar(
            view,
            getString(R.string.room_details),
            true,
            R.drawable.ic_close
        )

        roomAdapter = RoomAdapter(
            requireBaseActivity(),
            RoomItemClickCallback(this),
            RoomItemBindCallback(this)
        )

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireBaseActivity())
            recyclerView.adapter = roomAdapter
            // Null disables item change animations, so updates appear immediately.
            recyclerView.itemAnimator = null

            btnConfirm.setOnClickListener(RoomConfirmClickListener(this@RoomFragment))
        }

        roomViewModel.roomManager.observeStates(viewLifecycleOwner, RoomStateObserver(this))
        roomViewModel.roomManager.observeEvents(viewLifecycleOwner, RoomEventObserver(this))

        // Observed with the view's lifecycle, so selections are not delivered to a destroyed view.
        optionsViewModel.observeSelectedOption(viewLifecycleOwner, RoomOptionSelectedObserver(this))
    }

    /**
     * Shows a bottom sheet with billing period options.
     *
     * @param isMonthly Current billing period is a monthly one
     */
    fun showBillingPeriodOptions(isMonthly: Boolean) {
        // The third argument is isMonthly for Monthly and its negation for Weekly, so exactly one
        // item gets true; for isMonthly = false, Monthly gets false and Weekly gets true.
        val items = listOf(
            OptionItem(OptionId.RoomBillingPeriod.Monthly, stringResource(R.string.monthly), isMonthly),
            OptionItem(OptionId.RoomBillingPeriod.Weekly, stringResource(R.string.weekly), !isMonthly),
        )
        showOptionsBottomSheet(
            stringResource(R.string.billing_period),
            items,
            OptionCategory.Room.BillingPeriod
        )
    }

    /**
     * Shows a bottom sheet with the given configuration.
     *
     * @param title The title of the bottom sheet
     * @param items The options container
     * @param optionCategory The category of the options
     */
    fun showOptionsBottomSheet(
        title: String,
        items: List<OptionItem>,
        optionCategory: OptionCategory
    ) {
        // Equivalent to navigate(ShowOptionsBottomSheetAction(OptionsBottomSheetRequest(title,
        // items, optionCategory))).
        OptionsBottomSheetRequest(
            title,
            items,
            optionCategory
        ).let(::ShowOptionsBottomSheetAction)
            .let(::navigate)
    }
}
