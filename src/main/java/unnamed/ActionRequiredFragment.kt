/*
 * Shows a bottom sheet with a toolbar and a vertical list. A fragment-scoped view model drives it,
 * and its state is observed for both state changes and one-off events while the view exists. The
 * list wiring is built in onViewCreated and torn down in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralletix.spareroomuk.R

class ActionRequiredFragment : BaseBottomSheet<ActionRequiredBinding>() {

	private lateinit var adapter: MultiTypeAdapter3
	val primaryViewModel by viewModels<ActionRequiredViewModel>()
	private val secondaryViewModel by activityViewModels<ActionRequiredSharedViewModel>()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = bindView(ActionRequiredBinding.inflate(inflater, container))

	override fun onDestroyView() {
		// Clearing the layout manager and adapter before the superclass call drops the
		// RecyclerView's references to them, since the fragment can outlive its view.
		binding.recyclerView.layoutManager = null
		binding.recyclerView.adapter = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.toolbar.setToolbarTitle(getString(R.string.action_required))

		binding.toolbar.setNavigationClickListener(ItemClickListener(this, 0))

		adapter = MultiTypeAdapter3(
			requireContext(),
			ItemClickListener(this, 1)
		)

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@ActionRequiredFragment.adapter
			itemAnimator = null
		}

		primaryViewModel.state.observeState(viewLifecycleOwner, ActionRequiredObserver(this, 0))

		primaryViewModel.state.observeEvents(viewLifecycleOwner, ActionRequiredObserver(this, 1))
	}
}
