/*
 * Bottom-sheet fragment showing a toolbar with a close action above a vertical RecyclerView.
 * onCreateView inflates a ToolbarListBinding. onViewCreated builds the SelectableItemAdapter,
 * wires the list and observes the view model's countries state and events with
 * CountryStateObserver instances tied to the view lifecycle. onDestroyView detaches the layout
 * manager and adapter before the base class runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet as BaseBindingFragment

class SwitchCountryFragment : BaseBindingFragment<ToolbarListBinding>() {
    val viewModel: SwitchCountryViewModel by viewModels()

    /**
     * lateinit and set in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SelectableItemAdapter

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val listBinding: ToolbarListBinding = ToolbarListBinding.inflate(layoutInflater, viewGroup)
        return attachBinding(listBinding)
    }

    override fun onDestroyView() {
        binding!!.recyclerView.setLayoutManager(null)
        binding!!.recyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding!!.toolbar.setTitleText(getString(R.string.switch_country))
        binding!!.toolbar.setCloseClickListener(ClickHandler2(this, 0))
        adapter = SelectableItemAdapter(requireHostContext(), ClickHandler2(this, 1))
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(requireHostContext()))
        binding!!.recyclerView.setAdapter(adapter)
        // With no item animator, list updates apply without change animations.
        binding!!.recyclerView.setItemAnimator(null)
        viewModel.countries.observeState(getViewLifecycleOwner(), CountryStateObserver(this, 0))
        viewModel.countries.observeEvents(getViewLifecycleOwner(), CountryStateObserver(this, 1))
    }
}
