/*
 * Shows a bottom sheet of labels with a toolbar, a list and two buttons, binding its views by hand
 * in onCreateView. Each required view is looked up in a fixed order, and the first one that is
 * missing stops binding with an error that names its id. onViewCreated attaches LabelsSheetAction
 * handlers to the toolbar, adapter and buttons. It then subscribes LabelsSheetObserver to the
 * state and events of labelsViewModel and to the store of sharedViewModel. onDestroyView removes
 * the listeners and the list setup, and showMessage shows text in the sheet's coordinator.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.ActionButton
import com.ralletix.ui.widget.BottomSheetToolbar
import unnamed.BaseBottomSheet as BindingBottomSheetFragment

class LabelsBottomSheetFragment : BindingBottomSheetFragment<LabelsBottomSheetBinding>() {

    /**
     * Null until onViewCreated stores the adapter it creates.
     */
    var adapter: MultiTypeAdapter3? = null

    private val sessionViewModel: AppComponent2 by CoroutineUtils.viewModelLazy(
        this,
        AppComponent2::class,
        FragmentLambda(5, this),
        FragmentLambda(6, this),
        FragmentLambda(7, this)
    )

    private val sharedViewModel: AppViewModel by CoroutineUtils.viewModelLazy(
        this,
        AppViewModel::class,
        FragmentLambda(8, this),
        FragmentLambda(9, this),
        FragmentLambda(10, this)
    )

    /**
     * The owner lazy is created once in the run block and shared by both owner lambdas and the
     * factory lambda.
     */
    val labelsViewModel: LabelsViewModel by run {
        // One lazily created owner is shared by all parts of the view model lookup
        val ownerProducer = FragmentLambda<androidx.lifecycle.ViewModelStoreOwner>(11, this)
        val owner = LazyFactory.create(LazyMode.NONE, OwnerProducerLambda(ownerProducer, 20))
        CoroutineUtils.viewModelLazy(
            this,
            LabelsViewModel::class,
            LazyOwnerLambda(owner, 24),
            LazyOwnerLambda(owner, 25),
            FragmentFactoryLambda(this, owner, 12)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container; the cast below throws a
        // ClassCastException if the layout root is not a ConstraintLayout.
        val view = inflater.inflate(R.layout.labels_bottom_sheet, container, false)
        val rootView = view as ConstraintLayout
        // i always holds the id of the view being looked up. For example, if both buttons are
        // found but the coordinator is not, i ends as R.id.coordinator and the error names that
        // id.
        var i = R.id.btnManageLabels
        val maybeUnit = ViewFinder.find(view, R.id.btnManageLabels) as ActionButton?
        if (maybeUnit != null) {
            i = R.id.btnNewLabel
            val maybeUnit1 = ViewFinder.find(view, R.id.btnNewLabel) as ActionButton?
            if (maybeUnit1 != null) {
                i = R.id.coordinator
                val maybeUnit2 = ViewFinder.find(view, R.id.coordinator) as CoordinatorLayout?
                if (maybeUnit2 != null) {
                    i = R.id.divider
                    // The divider is taken as a plain View, so no cast is applied to it.
                    val maybeUnit3 = ViewFinder.find(view, R.id.divider)
                    if (maybeUnit3 != null) {
                        i = R.id.recyclerView
                        val maybeUnit4 = ViewFinder.find(view, R.id.recyclerView) as RecyclerView?
                        if (maybeUnit4 != null) {
                            i = R.id.toolbar
                            val maybeUnit5 = ViewFinder.find(view, R.id.toolbar) as BottomSheetToolbar?
                            if (maybeUnit5 != null) {
                                // Reached only when all six views were found, so every binding
                                // field is non-null.
                                val binding = LabelsBottomSheetBinding(
                                    rootView,
                                    maybeUnit,
                                    maybeUnit1,
                                    maybeUnit2,
                                    maybeUnit3,
                                    maybeUnit4,
                                    maybeUnit5
                                )
                                return bindView(binding)
                            }
                        }
                    }
                }
            }
        }

        // i holds the id of the first view that was not found
        val resourceName = view.resources.getResourceName(i)
        val concat = "Missing required view with ID: " + resourceName
        // Binding stops at the first missing view, and the views after it are never looked up.
        throw NullPointerException(concat)
    }

    override fun onDestroyView() {
        val binding = this.binding
        // Clearing the button listeners, adapter and layout manager keeps them from being held
        // past the view's lifetime.
        binding.btnNewLabel.setOnClickListener(null)
        binding.btnManageLabels.setOnClickListener(null)
        binding.recyclerView.setAdapter(null)
        binding.recyclerView.setLayoutManager(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.toolbar.setNavigationClickListener(
            LabelsSheetAction(this, 2)
        )

        // The adapter is kept in a local first and then stored in the field so that the field and
        // the list share one instance.
        val adapter = MultiTypeAdapter3(
            requireContext(),
            LabelsSheetAction(this, 3)
        )
        this.adapter = adapter
        this.binding.recyclerView.setLayoutManager(
            LinearLayoutManager(requireContext())
        )
        this.binding.recyclerView.setAdapter(adapter)
        this.binding.btnNewLabel.setOnClickListener(
            LabelsSheetAction(this, 1)
        )
        this.binding.btnManageLabels.setOnClickListener(
            LabelsSheetAction(this, 0)
        )

        // State and events come from the store's separate streams, and both are tied to
        // viewLifecycleOwner.
        labelsViewModel.store.observeState(
            viewLifecycleOwner,
            LabelsSheetObserver(this, 0)
        )

        labelsViewModel.store.observeEvents(
            viewLifecycleOwner,
            LabelsSheetObserver(this, 1)
        )

        // The shared view model's store uses a plain observe call, also bound to the view's
        // lifecycle.
        sharedViewModel.store.observe(
            viewLifecycleOwner,
            LabelsSheetObserver(
                this,
                2
            )
        )
    }

    fun showMessage(message: String) {
        val parentLayout: CoordinatorLayout = this.binding.coordinator
        // The coordinator inside the sheet serves as the parent view for the message.
        SavedSearchKind.showSnackbar(parentLayout, message, null, null, false)
    }

}
