/*
 * Shows a screen with a toolbar, a list, a confirm button and a progress bar from
 * InterestsBinding, and drives it from MessagingViewModel's store. onViewCreated wires the
 * toolbar, adapter and button to StatusAction handlers, then subscribes SearchStatusObserver to
 * the store's state and events for the view's lifetime. setLoading swaps the confirm button for
 * the progress bar and back. onDestroyView detaches the list's adapter and layout manager before
 * the view goes away.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R

class ConfirmListFragment : BindingFragment<InterestsBinding>() {


    lateinit var adapter: MultiTypeAdapter3
    var pendingAction: AuthErrorMapper? = null

    /**
     * The run block builds the owner lazy once, when the property is initialised, and hands the
     * same instance to both owner suppliers and the factory supplier.
     */
    val viewModel: MessagingViewModel by run {
        // One lazily created owner is shared by all parts of the view model lookup
        val ownerSupplier = FragmentSupplier<androidx.lifecycle.ViewModelStoreOwner>(13, this)
        val owner = LazyFactory.create(LazyMode.NONE, OwnerProducer(ownerSupplier, 0))
        CoroutineUtils.viewModelLazy(
            this,
            MessagingViewModel::class,
            LazyOwnerSupplier(owner, 4),
            LazyOwnerSupplier(owner, 5),
            FragmentFactorySupplier(this, owner, 17)
        )
    }

    private val sharedViewModel: EventChannel by CoroutineUtils.viewModelLazy(
        this,
        EventChannel::class,
        FragmentSupplier(10, this),
        FragmentSupplier(11, this),
        FragmentSupplier(12, this)
    )

    /**
     * Returns the same object as sharedViewModel, so both names reach one view model.
     */
    val feedbackViewModel: EventChannel get() = sharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindView(
            InterestsBinding.inflate(inflater, container)
        )
    }

    override fun onDestroyView() {
        // Assumes the binding is still set; the !! throws if this runs after the binding was
        // cleared.
        val binding = this.viewBinding!!
        // Detaching the layout manager and adapter first means the list no longer holds them once
        // the view is destroyed.
        binding.recyclerView.setLayoutManager(null)
        binding.recyclerView.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.viewBinding!!

        val search_status = stringResource(R.string.search_status)
        binding.toolbar.setTitle(search_status)
        binding.toolbar.setNavigationOnClickListener(
            StatusAction(this, 0)
        )
        // Rebuilt on every view creation; because it is lateinit, reading it before onViewCreated
        // throws.
        adapter = MultiTypeAdapter3(
            hostContext(),
            StatusAction(this, 2)
        )

        (this.viewBinding!!).recyclerView.setLayoutManager(
            LinearLayoutManager(hostContext())
        )
        (this.viewBinding!!).recyclerView.setAdapter(adapter)
        (this.viewBinding!!).recyclerView.setItemAnimator(null)
        binding.btnConfirm.setFormattedText(R.string.save, arrayOf())
        binding.btnConfirm.setOnClickListener(
            StatusAction(this, 1)
        )

        // Both subscriptions use viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        viewModel.store.observeState(
            viewLifecycleOwner,
            SearchStatusObserver(this, 0)
        )

        viewModel.store.observeEvents(
            viewLifecycleOwner,
            SearchStatusObserver(this, 1)
        )
    }

    fun setLoading(loading: Boolean) {
        // true hides the confirm button and shows the progress bar; false hides the progress bar
        // and shows the button again.
        if (loading) {
            ViewUtils.makeInvisible((this.viewBinding!!).btnConfirm)
            ViewUtils.show((this.viewBinding!!).progressBar)
        } else {
            ViewUtils.hide((this.viewBinding!!).progressBar)
            ViewUtils.show((this.viewBinding!!).btnConfirm)
        }
    }

    /** Closes the search status screen: its own entry, by its tag (the nav host's stack stays). */
    fun dismiss() {
        parentFragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
