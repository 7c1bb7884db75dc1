/*
 * Shows an interests form in a RecyclerView inside a binding-backed fragment and submits it
 * through InterestsViewModel. The save button acts on the current state: before submission it asks
 * the view model to submit, and once the state is a SubmittedState it opens the dashboard with a
 * thank-you message. Two InterestsObserver instances, tagged 0 and 1, watch the same state, one
 * for values and one for events.
 */
package unnamed

import com.ralletix.viewmodel.InterestsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BindingFragment as BaseFragment6

class InterestsFragment2 : BaseFragment6<InterestsBinding>() {

    val viewModel: InterestsViewModel by viewModels()

    private val sharedViewModel: InterestsActivityViewModel by activityViewModels()

    lateinit var adapter: FormItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return attachBinding(InterestsBinding.inflate(inflater, container))
    }

    /**
     * Drops the RecyclerView's adapter and layout manager and the button's listener before the
     * view is destroyed, so the view no longer holds them.
     */
    override fun onDestroyView() {
        binding.apply {
            recyclerView.layoutManager = null
            recyclerView.adapter = null
            saveButton.setOnClickListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.title = getString(R.string.interests)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // The cast requires the host activity to be a BaseToolbarActivity and throws if it is not.
        adapter = FormItemAdapter(requireActivity() as BaseToolbarActivity, ViewTextChangeHandler(9, this@InterestsFragment2))

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
            saveButton.setLabel(R.string.save)
            saveButton.setOnClickListener {
                if (viewModel.state.value is SubmittedState<*>) {
                    startDashboardActivity(
                        requireContext(),
                        getString(R.string.thanks_for_submitting_your_interests)
                    )
                } else {
                    viewModel.submitForm()
                }
            }
        }

        viewModel.state.observe(viewLifecycleOwner, InterestsObserver(this@InterestsFragment2, 0))
        viewModel.state.observeEvents(viewLifecycleOwner, InterestsObserver(this@InterestsFragment2, 1))
    }
}
