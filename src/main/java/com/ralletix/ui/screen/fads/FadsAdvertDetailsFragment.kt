/*
 * Shows an advert's details in a Compose UI, with state held in a fragment-scoped
 * FadsAdvertDetailsViewModel and a SharedViewModel. Both view models are resolved lazily on first
 * read. The main view model's store, extras and factory all come from one owner that an
 * unsynchronized lazy computes once. The shared one uses three separate producers built on this
 * fragment. onCreateView builds the ComposeView in code and hands this fragment to the screen
 * content.
 */
package com.ralletix.ui.screen.fads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AdvertScreenContent
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.DetailsFactoryProducer
import unnamed.DetailsOwnerProducer
import unnamed.DetailsStoreProducer
import unnamed.FadsAdvertDetailsProducers
import unnamed.FadsAdvertDetailsViewModel
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.SharedViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class FadsAdvertDetailsFragment : BaseFragment() {

    @JvmField
    val viewModelLazy: ViewModelLazy<*>

    @JvmField
    val sharedViewModelLazy: ViewModelLazy<*>

    /**
     * Reading this resolves the view model on first access and returns the same instance
     * afterwards; the cast matches the class given to viewModelLazy.
     */
    val viewModel: FadsAdvertDetailsViewModel
        get() = viewModelLazy.value as FadsAdvertDetailsViewModel

    init {
        val ownerProducer = FadsAdvertDetailsProducers(this, 3)
        // NONE mode skips locking, so the owner must be read on one thread only; the single lazy
        // gives the store, extras and factory below one shared owner.
        val owner = lazy(LazyMode.NONE, DetailsOwnerProducer(21, ownerProducer))
        val viewModelClass = FadsAdvertDetailsViewModel::class
        val storeProducer = DetailsStoreProducer(owner, 0)
        val extrasProducer = DetailsStoreProducer(owner, 1)
        val factoryProducer = DetailsFactoryProducer(20, this, owner)
        // Nothing is created here; creation waits for the first read of viewModel.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

        val sharedClass = SharedViewModel::class
        val sharedStore = FadsAdvertDetailsProducers(this, 0)
        val sharedExtras = FadsAdvertDetailsProducers(this, 1)
        val sharedFactory = FadsAdvertDetailsProducers(this, 2)
        sharedViewModelLazy = ViewModelLazy(sharedClass, sharedStore as () -> ViewModelStore, sharedFactory as () -> ViewModelProvider.Factory, sharedExtras as () -> CreationExtras)
    }

    /**
     * requireContext throws when the fragment is not attached; inflater and container are unused
     * because no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = AdvertScreenContent(0, this)
        val block = ComposableBlock(-1849400757, content, true)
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
