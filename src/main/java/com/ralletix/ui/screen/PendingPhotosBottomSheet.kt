/*
 * Shows a bottom sheet titled with an action-required message, holding a toolbar and a vertical
 * list of pending photos. onViewCreated builds the adapter and list, then subscribes a value
 * observer and an error observer to pendingPhotosManager, both tied to the view lifecycle. The
 * sheet has no confirm button, so onDestroyView only detaches the list.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.PendingPhotosViewModel
import com.ralletix.viewmodel.PostAdvertSharedViewModel
import unnamed.BaseBottomSheet as BasePendingPhotosBottomSheet
import unnamed.PendingPhotosAdapter
import unnamed.PendingPhotosErrorObserver
import unnamed.PendingPhotosItemListener
import unnamed.PendingPhotosObserver
import unnamed.RecyclerBottomSheetBinding
import unnamed.observe
import unnamed.observeError

/**
 * This is the PendingPhotos BottomSheet.
 */
class PendingPhotosBottomSheet : BasePendingPhotosBottomSheet<RecyclerBottomSheetBinding>() {

    /**
     * Fragment-scoped, so it is kept when the view is rebuilt while the fragment lives.
     */
    val viewModel: PendingPhotosViewModel by viewModels()

    /**
     * Shared with other fragments of the host activity through the activity scope.
     */
    private val sharedViewModel: PostAdvertSharedViewModel by activityViewModels()
        
    //--- Public Properties

    lateinit var adapter: PendingPhotosAdapter

    //--- Lifecycle Methods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = createBindingView(RecyclerBottomSheetBinding.inflate(inflater, container, false))

    override fun onDestroyView() {
        binding.recyclerView.layoutManager = null
        // Makes RecyclerView unregister from the adapter, since the adapter field outlives the
        // view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialise Toolbar

        val title = resString(R.string.action_required)
        binding.toolbar.setTitle(title)
        // The navigation icon only dismisses the sheet.
        binding.toolbar.setNavigationClickListener { dismiss() }

        // Initialise RecyclerView

        adapter = PendingPhotosAdapter(hostContext(), PendingPhotosItemListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // Removing the animator makes row changes appear at once.
        binding.recyclerView.itemAnimator = null

        // initialise observers

        viewModel.pendingPhotosManager.observe(viewLifecycleOwner, PendingPhotosObserver(this))
        // Both observers are given this fragment after adapter is assigned, so the lateinit field
        // is set before they can use it.
        viewModel.pendingPhotosManager.observeError(viewLifecycleOwner, PendingPhotosErrorObserver(this))
    }

    companion object {
        /**
         * Compile-time constant reachable as PendingPhotosBottomSheet.NONE without an instance.
         */
        const val NONE = 0
    }
}
