/*
 * Bottom-sheet fragment that shows a titled toolbar over a list filled through MultiTypeAdapter3.
 * onCreateView inflates and stores the binding. onViewCreated wires the toolbar, builds the
 * adapter around the hosting activity, and subscribes two EventObserver instances to the view
 * model's state, one through observe and one through observeUpdates. onDestroyView detaches the
 * list before the base class tears the view down.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.BaseBottomSheet as BaseBindingFragment

class BiometricAuthFragment : BaseBindingFragment<BiometricAuthBinding>() {

    val viewModel: BillingHelperProvider by viewModels()
    val sharedViewModel: AppEventBridge by activityViewModels()

    /**
     * Set in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var adapter: MultiTypeAdapter3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(BiometricAuthBinding.inflate(inflater, container))
    }

    override fun onDestroyView() {
        // Runs before super while binding is still non-null, so the list drops its hold on the
        // adapter, which keeps the activity.
        binding!!.recyclerView.layoutManager = null
        binding!!.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.toolbar.setTitle(getString(R.string.biometric_authentication))
        binding!!.toolbar.setNavigationClickListener(BiometricsClickListener(this, 0))

        // The cast throws unless the host is a BaseToolbarActivity. The listener tagged 1 goes to
        // the adapter; the one tagged 0 serves the navigation icon.
        adapter = MultiTypeAdapter3(requireActivity() as BaseToolbarActivity, BiometricsClickListener(this, 1))
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        // With no item animator, rows update in place without change animations.
        binding!!.recyclerView.itemAnimator = null

        viewModel.state.observe(viewLifecycleOwner, EventObserver(this, 0))
        viewModel.state.observeUpdates(viewLifecycleOwner, EventObserver(this, 1))
    }

    /** Closes this sheet, which the settings show over themselves (not a destination of their nav host). */
    fun dismissBiometrics() {
        dismiss()
    }
}
