/*
 * Lets the user set how often one kind of alert is sent, inside a bottom sheet titled after the
 * alert type from the navigation args. AlertViewModel supplies the alert rows shown by
 * AlertOptionsAdapter. Tapping a row builds a frequency choice request and opens the options sheet
 * through OpenOptionsAction. The chosen items come back on the activity-scoped
 * OptionsBottomSheetViewModel, and saveFrequencies sends them to AlertViewModel as an email or
 * push frequency update. Loading swaps the confirm button for a progress bar, and the confirm
 * button itself only closes the sheet.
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
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.ralletix.model.business.Alert
import com.ralletix.model.business.AlertFrequency
import com.ralletix.model.business.AlertType
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.OptionCategory
import com.ralletix.model.business.OptionId
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.AlertViewModel
import com.ralletix.viewmodel.OptionsBottomSheetViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BaseBottomSheet as AlertBaseSheet
import unnamed.AlertBottomSheetArgs
import unnamed.AlertOptionsAdapter
import unnamed.BottomSheetListBinding
import unnamed.OpenOptionsAction
import unnamed.navigate
import unnamed.hide
import unnamed.hide as invisible
import unnamed.show

@AndroidEntryPoint
class AlertBottomSheet : AlertBaseSheet<BottomSheetListBinding>() {

    private val alertViewModel by viewModels<AlertViewModel>()

    private val settingsViewModel by activityViewModels<SettingsSharedViewModel>()

    private val optionsViewModel by activityViewModels<OptionsBottomSheetViewModel>()

    @Inject
    lateinit var errorTranslator: ErrorTranslator

    lateinit var adapter: AlertOptionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindRoot(BottomSheetListBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<AlertBottomSheetArgs>()
        // This when is used as an expression over AlertType and has no else branch, so each new
        // alert type needs its own title here before this compiles.
        val title = when (args.alert.alertType) {
            is AlertType.AccountInfo -> getString(R.string.account_info)
            is AlertType.AdvicePromosTips -> getString(R.string.advice_promos_tips)
            is AlertType.LiveRentFree -> getString(R.string.live_rent_free)
            is AlertType.NewInterests -> getString(R.string.new_interests)
            is AlertType.NewMessages -> getString(R.string.new_messages)
            is AlertType.SavedSearches -> getString(R.string.saved_searches)
            is AlertType.MatchingAdverts -> getString(R.string.new_matching_adverts)
            is AlertType.Blogs -> getString(R.string.ralletix_blogs)
            is AlertType.News -> getString(R.string.ralletix_news)
            is AlertType.SpeedFlatmating -> getString(R.string.speed_flatmating_events)
            is AlertType.Viewings -> getString(R.string.viewings)
        }
        binding.toolbar.binding.toolbar.title = title
        binding.toolbar.navigationOnClickListener = { dismiss() }

        adapter = AlertOptionsAdapter(
            requireActivity()
        ) { alert, category ->
            showFrequencyOptions(alert, category)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity(), VERTICAL, false)
            adapter = this@AlertBottomSheet.adapter
            // No item animator, so a newly submitted list redraws rows in place without change
            // animations.
            itemAnimator = null
        }
        binding.btnConfirm.setText(R.string.save)
        // Saving only closes the sheet, because each frequency change is already sent by
        // saveFrequencies when the options sheet reports it.
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
        alertViewModel.observe(viewLifecycleOwner) {
            adapter.submitList(it.list)
            setLoading(false)
        }
        // Errors also end loading, so the button comes back after a failed update.
        alertViewModel.observeErrorEffect(viewLifecycleOwner) {
            setLoading(false)
        }
        optionsViewModel.observe(viewLifecycleOwner) {
            val category = it.category
            // The options view model is shared across the activity, so results from other
            // categories are ignored here.
            if (category is OptionCategory.Alerts) {
                saveFrequencies(category, it.items)
            }
        }
    }

    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

//region helpers
    private fun showFrequencyOptions(alert: Alert, category: OptionCategory) {
        // A null frequency list gives no options, and the options sheet still opens with an empty
        // list.
        val frequency = alert.frequency ?: emptyList()
        val options = mutableListOf<OptionItem>()
        // Options always appear as instant, daily, then every two days, whatever the input order,
        // and only the first frequency of each kind is used. For example, [Daily(on),
        // Instant(off)] yields Instant unselected, then Daily selected.
        frequency.filterIsInstance<AlertFrequency.Instant>().firstOrNull()?.let {
            options.add(
                OptionItem(
                    id = OptionId.AlertFrequency(it),
                    name = getString(R.string.instant),
                    selected = it.on,
                )
            )
        }
        frequency.filterIsInstance<AlertFrequency.Daily>().firstOrNull()?.let {
            options.add(
                OptionItem(
                    id = OptionId.AlertFrequency(it),
                    name = getString(R.string.once_daily),
                    selected = it.on,
                )
            )
        }
        frequency.filterIsInstance<AlertFrequency.Every2days>().firstOrNull()?.let {
            options.add(
                OptionItem(
                    id = OptionId.AlertFrequency(it),
                    name = getString(R.string.every_other_day),
                    selected = it.on,
                )
            )
        }
        // Whether several frequencies can be picked together follows alert.allowMultiple.
        OptionsBottomSheetRequest(
            title = getString(R.string.notification_frequency),
            items = options,
            category = category,
            multipleChoice = alert.allowMultiple,
        ).also {
            navigate(OpenOptionsAction(it))
        }
    }

    private fun saveFrequencies(
        category: OptionCategory.Alerts,
        frequencies: List<OptionItem>,
    ) {
        // Each item keeps its frequency inside OptionId.AlertFrequency, and items with any other
        // id are dropped. So two returned frequency items give a list of two frequencies.
        val converted = frequencies.map { it.id }
            .filterIsInstance<OptionId.AlertFrequency>()
            .map { it.frequency }
        // Alerts categories other than email and push frequency make no update.
        if (category is OptionCategory.Alerts.EmailFrequency) {
            alertViewModel.updateEmailFrequency(newlySelected = converted)
        }
        else if (category is OptionCategory.Alerts.PushFrequency) {
            alertViewModel.updatePushFrequency(newlySelected = converted)
        }
    }

    /**
     * invisible is the same hide call under another name. The button and progress bar always show
     * opposite states.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.btnConfirm.invisible()
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
            binding.btnConfirm.show()
        }
    }

//endregion

    companion object {
        const val INITIAL = 0
    }
}
