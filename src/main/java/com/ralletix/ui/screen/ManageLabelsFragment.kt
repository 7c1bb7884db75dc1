/*
 * Lists the user's labels in a modal screen and keeps the list current. Loading goes through the
 * activity-scoped ConversationViewModel's message loader, whose userLabels are handed to
 * LabelsViewModel. The repository's state observer then pushes each list into the adapter, and its
 * messages appear as snackbars. Bottom sheets opened through the adapter's listener report changes
 * as fragment results, and each result triggers a refreshing reload.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.ConversationViewModel
import com.ralletix.viewmodel.LabelsViewModel
import unnamed.BottomSheetListener
import unnamed.LabelAdapter
import unnamed.ManageLabelsFragmentBinding
import unnamed.BindingFragment as ModalFragmentViewBinding
import unnamed.snackbar
import unnamed.labels

/**
 * Manage labels.
 */
class ManageLabelsFragment : ModalFragmentViewBinding<ManageLabelsFragmentBinding>() {

    /** The activity's, as the conversation screen that opens this one is no parent of it. */
    val conversationViewModel: ConversationViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its labels state lasts only as long as this screen does.
     */
    val labelsViewModel: LabelsViewModel by viewModels()
    /**
     * Nullable because it is created in onViewCreated; the state observer reaches it with a safe
     * call.
     */
    var labelAdapter: LabelAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bindRoot(ManageLabelsFragmentBinding.inflate(inflater, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            rootView = binding.root,
            title = getString(R.string.manage_labels),
            navigationIcon = R.drawable.ic_close
        )

        labelAdapter = LabelAdapter(
            requireContext(),
            BottomSheetListener(this)
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = labelAdapter

        labelsViewModel.labelsRepository.observeState(viewLifecycleOwner) { labels ->
            labelAdapter?.labels = labels
        }

        labelsViewModel.labelsRepository.observeMessages(viewLifecycleOwner) { message ->
            showSnackbar(message)
        }

        // reload the labels once a bottom sheet reports a change
        setFragmentResultListener("SingleLabelBottomSheetRequestKey") { _, _ ->
            loadLabels(true)
        }

        setFragmentResultListener("DeleteLabelBottomSheetRequestKey") { _, _ ->
            loadLabels(true)
        }

        // The first load does not refresh; only the bottom sheet results ask for a refresh.
        loadLabels(false)
    }

    /**
     * Clears the RecyclerView's adapter and layout manager before the view is torn down, because
     * labelAdapter is a field that outlives the view.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    fun loadLabels(refresh: Boolean) {
        // loadUserLabels runs first; its callback then reads userLabels from the loader and passes
        // them, with the refresh flag, to the labels view model.
        conversationViewModel.messageLoader.run { loadUserLabels { labelsViewModel.loadLabels(userLabels, refresh) } }
    }

    fun showSnackbar(message: String) {
        binding.coordinator.snackbar(message)
    }
}
