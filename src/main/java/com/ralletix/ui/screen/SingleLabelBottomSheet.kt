/*
 * Shows a bottom sheet for creating or editing one label: the title depends on whether a request
 * argument was passed, the name field is prefilled from that request's label, label items appear
 * in a horizontal list, and colour selection goes to the view model's colorPickerHandler.
 * onViewCreated builds listener and observer objects, passing each this fragment, so they can
 * reach its public methods: setLoading, selectColor, showSnackbar and returnResult. returnResult
 * posts the chosen label as a fragment result and closes the sheet. onDestroyView detaches
 * everything that onViewCreated attached to the binding.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.Label
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.SingleLabelViewModel
import unnamed.BaseBottomSheet
import unnamed.ColorObserver
import unnamed.DrawableResolver
import unnamed.EndIconClickListener
import unnamed.LabelAdapter
import unnamed.LabelClickListener
import unnamed.LabelResult
import unnamed.SaveClickListener
import unnamed.SingleLabelBottomSheetArgs
import unnamed.SingleLabelBottomSheetBinding
import unnamed.TextChangeListener
import unnamed.TextInputErrorHelper
import unnamed.ToolbarCloseListener
import unnamed.hide
import unnamed.hide as invisible
import unnamed.show
import unnamed.setOnCloseListener
import unnamed.setupTitle

class SingleLabelBottomSheet : BaseBottomSheet<SingleLabelBottomSheetBinding>() {

    private val viewModel: SingleLabelViewModel by viewModels()
    private val args: SingleLabelBottomSheetArgs by navArgs()
    /**
     * Created in onViewCreated and set back to null on the RecyclerView in onDestroyView.
     */
    private var adapter: LabelAdapter? = null
    /**
     * Kept so that onDestroyView can remove the same watcher instance that was added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createView(SingleLabelBottomSheetBinding.inflate(inflater, container, false))

    /**
     * Detaches the listeners, the watcher, the layout manager and the adapter before super, so the
     * views no longer refer to objects built for this fragment.
     */
    override fun onDestroyView() {
        binding.txtInputLayout.setEndIconOnClickListener(null)
        binding.txtInputEditText.removeTextChangedListener(textWatcher)
        binding.btnSave.setOnClickListener(null)
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null request gives the create title; any non-null request gives the edit title, even
        // one whose label is null.
        val title = getString(
            when (args.request) {
                null -> R.string.create_new_label
                else -> R.string.edit_label
            }
        )
        binding.toolbar.setupTitle(title)
        binding.toolbar.setOnCloseListener(ToolbarCloseListener(this))
        adapter = LabelAdapter(requireContext(), LabelClickListener(this))
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), LinearLayout.HORIZONTAL).apply {
                setDrawable(DrawableResolver.resolve(requireContext(), R.drawable.vertical_divider))
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.txtInputLayout.setEndIconOnClickListener(EndIconClickListener(this))
        textWatcher = TextChangeListener(this).also { listener ->
            binding.txtInputEditText.addTextChangedListener(listener)
        }
        // This runs after the watcher is attached, so the watcher also sees the prefilled name; a
        // missing request or label sets no name.
        binding.txtInputEditText.setText(args.request?.label?.name)
        binding.btnSave.setOnClickListener(SaveClickListener(this))

        // Two observers are registered on the same handler, with first arguments 0 and 1; the
        // second uses observeOnce instead of observe.
        viewModel.colorPickerHandler.observe(viewLifecycleOwner, ColorObserver(0, this))
        viewModel.colorPickerHandler.observeOnce(viewLifecycleOwner, ColorObserver(1, this))

        // The request's colour is preselected only if the handler is already ready; otherwise no
        // colour is selected here.
        if (viewModel.colorPickerHandler.isReady())
            selectColor(args.request?.label?.color, true)
    }

    /**
     * Swaps the save button and the progress bar, so only one of the two is shown at any time.
     */
    fun setLoading(loading: Boolean) {
        when (loading) {
            true -> {
                binding.btnSave.invisible()
                binding.progressBar.show()
            }

            false -> {
                binding.progressBar.hide()
                binding.btnSave.show()
            }
        }
    }

    /**
     * Forwards to the handler; the fragment keeps no colour state of its own.
     */
    fun selectColor(color: String?, selected: Boolean) {
        viewModel.colorPickerHandler.selectColor(color, selected)
    }

    fun showSnackbar(message: String?) {
        TextInputErrorHelper.showMessage(binding.coordinator, message)
    }

    /**
     * Wraps the label, which may be null, in a LabelResult under the response key and posts it
     * under the request key, so a listener registered on that key receives it; dismiss then closes
     * the sheet.
     */
    fun returnResult(label: Label?) {
        setFragmentResult(
            "SingleLabelBottomSheetRequestKey",
            bundleOf(
                "SingleLabelBottomSheetResponseKey" to
                    LabelResult(
                        newLabel = label,
                    ),
            ),
        )
        dismiss()
    }

    companion object {
        const val NO_POSITION = 0
    }
}
