/*
 * Hosts a Compose-built screen whose state lives in four lazily resolved view models, each wired
 * through producers that receive this fragment. The fragment's own view model draws its store,
 * creation extras and factory from one owner that is computed once. The other three each get three
 * separate producers. onCreateView builds the UI in code instead of inflating a layout, and
 * onViewCreated then starts a task on the view model's controller, which forces that view model to
 * resolve if nothing has done so yet.
 */
package com.ralletix.ui.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AccountViewModel
import unnamed.AdvertFactoryProducer
import unnamed.AdvertOwnerProducer
import unnamed.AdvertScreenContent
import unnamed.AdvertStoreProducer
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.FilterViewModel
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.MyAdvertsListProducers
import unnamed.MyAdvertsListTask
import unnamed.ListingQuotasViewModel as MyAdvertsListViewModel
import unnamed.SharedViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class MyAdvertsListFragment : BaseFragment() {

    /**
     * Backs the viewModel property; ViewModelLazy creates or fetches the instance on the first
     * read of value and returns that same instance afterwards.
     */
    @JvmField
    val viewModelLazy: ViewModelLazy<*>

    /**
     * Despite the name, this resolves AccountViewModel.
     */
    @JvmField
    val sharedViewModelLazy: ViewModelLazy<*>

    @JvmField
    val filterViewModelLazy: ViewModelLazy<*>

    /**
     * Despite the name, this resolves SharedViewModel.
     */
    @JvmField
    val alertViewModelLazy: ViewModelLazy<*>

    /**
     * The unchecked cast holds because viewModelLazy is built with the ListingQuotasViewModel
     * class, imported here under this alias.
     */
    val viewModel: MyAdvertsListViewModel
        get() = viewModelLazy.value as MyAdvertsListViewModel

    init {
        val ownerProducer = MyAdvertsListProducers(this, 9)
        // LazyThreadSafetyMode.NONE skips locking, so the owner must only be read from one thread;
        // keeping it in one lazy gives the store, extras and factory below the same owner
        // instance.
        val owner = lazy(LazyMode.NONE, AdvertOwnerProducer(16, ownerProducer))
        val viewModelClass = MyAdvertsListViewModel::class
        val storeProducer = AdvertStoreProducer(owner, 2)
        val extrasProducer = AdvertStoreProducer(owner, 3)
        val factoryProducer = AdvertFactoryProducer(10, this, owner)
        // Nothing is created here; the view model is built only when viewModel or
        // viewModelLazy.value is first read.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

        val sharedClass = AccountViewModel::class
        val sharedStore = MyAdvertsListProducers(this, 0)
        val sharedExtras = MyAdvertsListProducers(this, 1)
        val sharedFactory = MyAdvertsListProducers(this, 2)
        sharedViewModelLazy = ViewModelLazy(sharedClass, sharedStore as () -> ViewModelStore, sharedFactory as () -> ViewModelProvider.Factory, sharedExtras as () -> CreationExtras)

        val filterClass = FilterViewModel::class
        val filterStore = MyAdvertsListProducers(this, 3)
        val filterExtras = MyAdvertsListProducers(this, 4)
        val filterFactory = MyAdvertsListProducers(this, 5)
        filterViewModelLazy = ViewModelLazy(filterClass, filterStore as () -> ViewModelStore, filterFactory as () -> ViewModelProvider.Factory, filterExtras as () -> CreationExtras)

        val alertClass = SharedViewModel::class
        val alertStore = MyAdvertsListProducers(this, 6)
        val alertExtras = MyAdvertsListProducers(this, 7)
        val alertFactory = MyAdvertsListProducers(this, 8)
        alertViewModelLazy = ViewModelLazy(alertClass, alertStore as () -> ViewModelStore, alertFactory as () -> ViewModelProvider.Factory, alertExtras as () -> CreationExtras)
    }

    /**
     * requireContext throws if the fragment is not attached to a host; inflater and container go
     * unused because the view is a ComposeView built in code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = AdvertScreenContent(29, this)
        val block = ComposableBlock(1946353751, content, true)
        val view = ComposeView(context)
        ComposeSupport.applyContent(
            -1927036967,
            true,
            ComposeSupport.createContent(view, ComposeConstants.defaultStrategy, block),
            view
        )
        return view
    }

    override fun onViewCreated(view: View) {
        val controller = viewModel.controller
        // Runs on every call of this hook, so a view created again for the same fragment starts
        // another task on the same controller.
        controller.launch(MyAdvertsListTask(controller, null, 2))
    }
}
