/*
 * Hosts an event screen built in Compose, backed by a fragment-scoped SfmEventViewModel and a
 * SharedViewModel that ViewModelLazy creates or fetches on first read. The main view model takes
 * its store, extras and factory from one owner held in an unsynchronized lazy, so all three see
 * the same instance. The shared view model is wired with three separate producers built on this
 * fragment. onCreateView only assembles the ComposeView and hands this fragment to its content.
 */
package com.ralletix.ui.sfmEvent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.EventOwnerProducer
import unnamed.EventStoreProducer
import unnamed.FragmentScreenContent
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.ScreenFactoryProducer
import unnamed.SfmEventProducers
import unnamed.SfmEventViewModel
import unnamed.SharedViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class SfmEventFragment : BaseFragment() {

    @JvmField
    val viewModelLazy: ViewModelLazy<*>

    @JvmField
    val sharedViewModelLazy: ViewModelLazy<*>

    /**
     * The cast holds because viewModelLazy is built with SfmEventViewModel::class.
     */
    val viewModel: SfmEventViewModel
        get() = viewModelLazy.value as SfmEventViewModel

    init {
        val ownerProducer = SfmEventProducers(this, 3)
        // NONE mode means this owner must only be read from one thread.
        val owner = lazy(LazyMode.NONE, EventOwnerProducer(19, ownerProducer))
        val viewModelClass = SfmEventViewModel::class
        val storeProducer = EventStoreProducer(owner, 20)
        val extrasProducer = EventStoreProducer(owner, 21)
        val factoryProducer = ScreenFactoryProducer(6, this, owner)
        // Nothing is created yet; construction waits until viewModel is first read.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

        val sharedClass = SharedViewModel::class
        val sharedStore = SfmEventProducers(this, 0)
        val sharedExtras = SfmEventProducers(this, 1)
        val sharedFactory = SfmEventProducers(this, 2)
        sharedViewModelLazy = ViewModelLazy(sharedClass, sharedStore as () -> ViewModelStore, sharedFactory as () -> ViewModelProvider.Factory, sharedExtras as () -> CreationExtras)
    }

    /**
     * requireContext throws if the fragment is detached; the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = FragmentScreenContent(3, this)
        val block = ComposableBlock(-1382302395, content, true)
        val view = ComposeView(context)
        ComposeSupport.applyContent(
            -1927036967,
            true,
            ComposeSupport.createContent(view, ComposeConstants.defaultStrategy, block),
            view
        )
        return view
    }
}
