/*
 * Lets the user choose labels for a conversation in a bottom sheet list. It reads the user's
 * labels and the conversation's labels through the parent screen's view model, hands them to its
 * own labels view model, and shows the results through observers tied to the view lifecycle.
 * Button, selection and close handlers are listener objects given this sheet. onDestroyView
 * detaches the listeners, adapter and layout manager.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConversationViewModel
import com.ralletix.viewmodel.LabelsViewModel
import unnamed.BaseBottomSheet as BaseLabelsBottomSheet
import unnamed.LabelSelectionListener
import unnamed.LabelsAdapter
import unnamed.LabelsBottomSheetArgs
import unnamed.LabelsBottomSheetBinding
import unnamed.LabelsCloseListener
import unnamed.LabelsObserver
import unnamed.ManageLabelsClickListener
import unnamed.NewLabelClickListener
import unnamed.SingleLabelResultListener
import unnamed.displaySnackbar
import unnamed.setOnCloseListener

class LabelsBottomSheet : BaseLabelsBottomSheet<LabelsBottomSheetBinding>() {

    /** The conversation screen's, which shows this sheet, so the labels read here are the ones of its conversation. */
    private val conversationViewModel: ConversationViewModel by viewModels({ requireParentFragment() })

    /**
     * Scoped to this sheet, so its state is discarded along with the sheet.
     */
    private val labelsViewModel: LabelsViewModel by viewModels()

    private val threadArgs: LabelsBottomSheetArgs by navArgs()

    /**
     * Created anew on every onViewCreated. It stays set after onDestroyView, which only detaches
     * it from the list.
     */
    var labelsAdapter: LabelsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return LabelsBottomSheetBinding.inflate(inflater, container, false).let {
            setupBinding(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setOnCloseListener(LabelsCloseListener(this@LabelsBottomSheet))

            labelsAdapter = LabelsAdapter(
                requireContext(),
                LabelSelectionListener(this@LabelsBottomSheet)
            )

            labelsAdapter?.let { adapter ->
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setAdapter(adapter)
                }
            }

            btnNewLabel.setOnClickListener(NewLabelClickListener(this@LabelsBottomSheet))

            btnManageLabels.setOnClickListener(ManageLabelsClickListener(this@LabelsBottomSheet))

            with(labelsViewModel) {
                // Both observers use viewLifecycleOwner, so updates stop with the view, and a
                // recreated view registers fresh ones.
                observeLabels(viewLifecycleOwner, LabelsObserver(0, this@LabelsBottomSheet))
                observeEvents(viewLifecycleOwner, LabelsObserver(1, this@LabelsBottomSheet))
            }

            // Receives the result delivered under this key by a fragment that sets its result with
            // the same string, so both sides must keep it identical.
            setFragmentResultListener("SingleLabelBottomSheetRequestKey", SingleLabelResultListener(this@LabelsBottomSheet))

            conversationViewModel.messageLoader.run {
                // Labels are requested inside the callback handed to loadUserLabels, not right
                // after the call, so userLabels and conversationLabels are read whenever the
                // loader invokes it.
                loadUserLabels { labelsViewModel.getLabels(userLabels, conversationLabels) }
            }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            btnNewLabel.setOnClickListener(null)
            btnManageLabels.setOnClickListener(null)
            recyclerView.apply {
                adapter = null
                layoutManager = null
            }
        }
        super.onDestroyView()
    }

    fun showSnackbar(message: String) {
        binding.coordinator.displaySnackbar(message)
    }

    fun removeLabel(labelId: String) {
        // The thread id comes from the navigation arguments, so the removal applies to the
        // conversation this sheet was opened for.
        val threadId = threadArgs.threadId
        labelsViewModel.removeLabel(labelId, threadId)
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
