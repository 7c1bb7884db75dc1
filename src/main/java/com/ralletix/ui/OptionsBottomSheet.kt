/*
 * Shows a list of options described by an OptionsBottomSheetRequest and lets the user pick one or
 * several. The request's items seed OptionsListViewModel. Its list emissions feed OptionsAdapter,
 * and each tap goes back to it through toggleOption. With multiple choice, a confirm button
 * returns the selection as a back-stack result keyed by the request. With single choice, the view
 * model's Dismiss effect publishes the selection on the activity-scoped
 * OptionsBottomSheetViewModel, which other screens observe, and then closes the sheet.
 */
package com.ralletix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import com.ralletix.model.business.options.OptionsBottomSheetRequest
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.OptionsBottomSheetViewModel
import com.ralletix.viewmodel.OptionsListViewModel
import unnamed.BottomSheetListBinding
import unnamed.OptionsAdapter
import unnamed.BaseBottomSheet as OptionsBaseSheet
import unnamed.OptionsBottomSheetArgs
import unnamed.OptionsResource
import unnamed.setBackStackResult
import unnamed.hide
import unnamed.show

class OptionsBottomSheet : OptionsBaseSheet<BottomSheetListBinding>() {

    private val listViewModel by viewModels<OptionsListViewModel>()
    private val bottomSheetViewModel by activityViewModels<OptionsBottomSheetViewModel>()
    /**
     * Read lazily from the fragment's arguments, and only needed when no request is stored under
     * "RequestKey".
     */
    private val argsLazy by navArgs<OptionsBottomSheetArgs>()

    // A request passed directly in the arguments wins over the navigation args
    private val request: OptionsBottomSheetRequest by lazy {
        arguments?.getSerializable("RequestKey") as OptionsBottomSheetRequest? ?: argsLazy.request
    }

    lateinit var adapter: OptionsAdapter

//region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return bindRoot(BottomSheetListBinding.inflate(inflater, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = request.title
        binding.toolbar.navigationOnClickListener = { dismiss() }

        adapter = OptionsAdapter(requireContext()) {
            listViewModel.toggleOption(request.multipleChoice, it)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity(), VERTICAL, false)
            adapter = this@OptionsBottomSheet.adapter
        }
        // Only multiple choice needs a confirm step. In single choice the button and divider are
        // hidden, and a pick ends the sheet through the Dismiss effect below.
        if (request.multipleChoice) {
            binding.btnConfirm.setText(R.string.confirm)
            binding.btnConfirm.setOnClickListener {
                setBackStackResult(request, listViewModel.selection(request.multipleChoice))
            }
            binding.btnConfirm.show()
            binding.divider.show()
        } else {
            binding.btnConfirm.hide()
            binding.divider.hide()
        }
        listViewModel.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        listViewModel.observeEffect(viewLifecycleOwner) {
            when (it) {
                // A single choice's pick goes to the sheet's results, as the multiple choice's confirm does.
                is OptionsResource.Effect.Dismiss -> {
                    bottomSheetViewModel.optionsEvents.setValue(request.copy(items = listViewModel.selection(false)))
                    dismiss()
                }
            }
        }
        // The list is seeded from request.items only while optionsManager.isStart is true;
        // otherwise the view model's existing list reaches the adapter through the observer above.
        if (listViewModel.optionsManager.isStart) {
            listViewModel.initializeList(
                options = request.items,
                multipleChoice = request.multipleChoice,
            )
        }
    }

    /**
     * Detaches the layout manager and adapter before the view goes away, since the adapter field
     * lives on with the fragment and would otherwise stay tied to the old RecyclerView.
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }
    //endregion

    companion object {
        const val INITIAL = 0

        /**
         * Opens the sheet directly, without navigation, with the args' bundle as the fragment
         * arguments that request later reads.
         */
        fun show(parent: androidx.fragment.app.Fragment, args: OptionsBottomSheetArgs) {
            val sheet = OptionsBottomSheet()
            sheet.arguments = args.toBundle()
            sheet.show(parent, "OptionsBottomSheet")
        }
    }
}
