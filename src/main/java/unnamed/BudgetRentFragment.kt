/*
 * Shows the rent format choices as a recycler list in a bottom sheet. The list is refilled
 * whenever the price view model posts a format-sheet state, and the confirm button stays hidden.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R

/**
 * The budget rent format sheet: rents shown per month, per week or as advertised. A row click
 * saves the format (ClickListener3 0); the toolbar closes the sheet (ClickListener3 1).
 */
class BudgetRentFragment : BaseBottomSheet<BottomSheetListBinding>() {

    /**
     * Held as the Lazy delegate itself, so the view model is only created at the first value read
     * in onViewCreated.
     */
    val viewModel: Lazy<PriceViewModel> = viewModels()

    lateinit var adapter: MultiTypeAdapter3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindRoot(BottomSheetListBinding.inflate(inflater, container, false))

    /**
     * Clearing the layout manager and adapter drops the recycler's hold on them, since the
     * fragment may outlive this view.
     */
    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(R.string.budget_rent_format)
        binding.toolbar.navigationOnClickListener = { ClickListener3(this, 1).onClick(null) }
        adapter = MultiTypeAdapter3(requireBaseActivity() as BaseToolbarActivity, ClickListener3(this, 0))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.btnConfirm.visibility = View.GONE
        // Observing with viewLifecycleOwner ends updates when the view is destroyed; states of any
        // other type are ignored.
        viewModel.value.repository.observeResult(viewLifecycleOwner) { state ->
            if (state is PriceFormatSheetState) adapter.submitList(state.items)
        }
    }
}
