/*
 * Shows the notification frequency settings for one alert type, given as an
 * AlertBottomSheetRequest under the "args" argument. onViewCreated sets the toolbar title from the
 * alert type, fills the list from settingsViewModel and ties the save button to saveSettings.
 * Tapping a row opens an options bottom sheet tagged with the trigger. Results arrive on the
 * activity-scoped resultViewModel as a trigger plus items and go to the email or push update. All
 * observers use viewLifecycleOwner, and the loading flag swaps the save button for a progress bar.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.AlertBottomSheetRequest
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.options.OptionsBottomSheetRequest

class AlertSettingsFragment : BindingFragment<InterestsBinding>() {

    /**
     * Assigned in onViewCreated before the settings observer is registered, because that observer
     * calls submitList on it.
     */
    lateinit var adapter: MultiTypeAdapter3

    lateinit var bottomSheet: AuthErrorMapper

    val settingsViewModel: AccountViewModel9 by viewModels()

    private val sharedViewModel: EventChannel by activityViewModels()

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance.
     */
    private val resultViewModel: OptionsResultViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachBinding(InterestsBinding.inflate(inflater, viewGroup))
    }

    /**
     * The fragment can outlive its view, so the list and button references are dropped here,
     * before super.onDestroyView().
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        binding.btnConfirm.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalStateException if the fragment was created without arguments.
        val bundle = requireArguments()
        // A missing or unreadable "args" entry ends in a NullPointerException
        val data = runCatching {
            // The class-typed getSerializable overload exists only from API 33; older versions use
            // the untyped call and a safe cast.
            if (AndroidUtils.isTiramisuOrLater()) {
                bundle.getSerializable("args", AlertBottomSheetRequest::class.java)
            } else {
                bundle.getSerializable("args") as? AlertBottomSheetRequest
            }
        }.getOrNull()!! as AlertBottomSheetRequest

        binding.apply {
            // This when is an expression with no else, so it compiles only while every subtype of
            // alertType is listed; the two company entries format app_name into their strings.
            val title = when (data.alertType) {
                is AccountInfoAlert -> getString(com.ralletix.spareroomuk.R.string.account_info)
                is AdvicePromosTipsAlert -> getString(com.ralletix.spareroomuk.R.string.advice_promos_tips)
                is LiveRentFreeAlert -> getString(com.ralletix.spareroomuk.R.string.live_rent_free)
                is NewInterestsAlert -> getString(com.ralletix.spareroomuk.R.string.new_interests)
                is NewMessagesAlert -> getString(com.ralletix.spareroomuk.R.string.new_messages)
                is SavedSearchesAlert -> getString(com.ralletix.spareroomuk.R.string.saved_searches)
                is NewMatchingAdvertsAlert -> getString(com.ralletix.spareroomuk.R.string.new_matching_adverts)
                is CompanyBlogsAlert -> getString(com.ralletix.spareroomuk.R.string.company_blogs, getString(com.ralletix.spareroomuk.R.string.app_name))
                is CompanyNewsAlert -> getString(com.ralletix.spareroomuk.R.string.company_news, getString(com.ralletix.spareroomuk.R.string.app_name))
                is SpeedFlatmatingEventsAlert -> getString(com.ralletix.spareroomuk.R.string.speed_flatmating_events)
                is ViewingsAlert -> getString(com.ralletix.spareroomuk.R.string.viewings)
            }

            toolbar.setToolbarTitle(title)
            // Goes through the dispatcher, so registered back callbacks run just as they do for
            // the system back button.
            toolbar.setOnBackClick { activity?.onBackPressedDispatcher?.onBackPressed() }
            // The row callback passes the tapped item and the trigger that says which channel it
            // belongs to.
            adapter = MultiTypeAdapter3(requireContext()) { item, trigger ->
                showFrequencyOptions(item, trigger)
            }

            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            // With no animator, rows are not animated when submitList replaces them.
            recyclerView.itemAnimator = null

            btnConfirm.setTextResource(com.ralletix.spareroomuk.R.string.save)

            btnConfirm.setOnClickListener {
                settingsViewModel.saveSettings()
            }
        }

        // Each emission replaces the whole adapter list.
        settingsViewModel.observeSettings(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        settingsViewModel.observeLoading(viewLifecycleOwner) { isLoading ->
            setLoading(isLoading)
        }

        resultViewModel.observeResult(viewLifecycleOwner) { trigger, items ->
            saveSelectedOptions(trigger, items)
        }
    }

    /**
     * Offers at most three options in a fixed order: instant, once daily, every other day. Only
     * types present in item.frequency appear, using the first of each type, and a null frequency
     * gives an empty sheet. For example, [OnceDaily(on=true), Instant(on=false)] gives Instant
     * unselected, then Once daily selected.
     */
    fun showFrequencyOptions(item: AlertSettingItem, trigger: InternalType) {
        val selectedValues = item.frequency ?: listOf()
        val freqOptions = mutableListOf<OptionItem>()

        selectedValues.filterIsInstance<InstantFrequency>().firstOrNull()?.let {
            freqOptions.add(
                OptionItem(
                    id = AlertOptionValue(it),
                    name = getString(com.ralletix.spareroomuk.R.string.instant),
                    selected = it.on
                )
            )
        }

        selectedValues.filterIsInstance<OnceDailyFrequency>().firstOrNull()?.let {
            freqOptions.add(
                OptionItem(
                    id = AlertOptionValue(it),
                    name = getString(com.ralletix.spareroomuk.R.string.once_daily),
                    selected = it.on
                )
            )
        }

        selectedValues.filterIsInstance<EveryOtherDayFrequency>().firstOrNull()?.let {
            freqOptions.add(
                OptionItem(
                    id = AlertOptionValue(it),
                    name = getString(com.ralletix.spareroomuk.R.string.every_other_day),
                    selected = it.on
                )
            )
        }

        // The trigger goes in as the category, so the result can be routed back to email or push.
        val it = OptionsBottomSheetRequest(
            category = trigger,
            title = getString(com.ralletix.spareroomuk.R.string.notification_frequency),
            items = freqOptions,
            multipleChoice = item.allowMultiple
        )

        val dialogFac = KeyListFragment2()
        dialogFac.setParams(it, null)
        dialogFac.show(this, "OptionsBottomSheet")
    }

    fun saveSelectedOptions(
        frequencyTrigger: InternalType,
        items: List<OptionItem>
    ) {
        // Ids that are not AlertOptionValue are dropped, and the remaining frequencies keep the
        // order of items.
        val selectedItem = items.map(OptionItem::id).filterIsInstance<AlertOptionValue>().map { it.frequency }

        // Used as a statement, so a trigger of any other type is ignored.
        when (frequencyTrigger) {
            is EmailFrequencyTrigger -> settingsViewModel.updateEmailFrequency(selectedItem)
            is PushFrequencyTrigger -> settingsViewModel.updatePushFrequency(selectedItem)
        }
    }

    fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                binding.btnConfirm.hide()
                binding.progressBar.show()
            }

            false -> {
                binding.progressBar.gone()
                binding.btnConfirm.show()
            }
        }
    }
}
