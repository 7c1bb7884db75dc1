/*
 * Hosts a verification screen in Compose, backed by three lazily resolved view models: a
 * fragment-scoped VerificationViewModel, a SharedViewModel and an AccountViewModel. The main one
 * takes its store, extras and factory from a single owner computed once. The other two each get
 * three producers built on this fragment. onCreateView assembles the UI in code, and onResume
 * refreshes the view model's flow each time the fragment returns to the foreground.
 */
package com.ralletix.ui.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.AccountViewModel
import unnamed.BaseFragment
import unnamed.ComposableBlock
import unnamed.ComposeConstants
import unnamed.ComposeSupport
import unnamed.FragmentScreenContent
import kotlin.LazyThreadSafetyMode as LazyMode
import unnamed.ScreenFactoryProducer
import unnamed.SharedViewModel
import unnamed.VerificationOwnerProducer
import unnamed.VerificationProducers
import unnamed.VerificationStoreProducer
import unnamed.VerificationViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class VerificationFragment : BaseFragment() {

    @JvmField
    val viewModelLazy: ViewModelLazy<*>

    @JvmField
    val sharedViewModelLazy: ViewModelLazy<*>

    /**
     * Resolves AccountViewModel, which is created or fetched on the first read of value and reused
     * after that.
     */
    @JvmField
    val accountViewModelLazy: ViewModelLazy<*>

    /**
     * The cast holds because viewModelLazy is built with VerificationViewModel::class.
     */
    val viewModel: VerificationViewModel
        get() = viewModelLazy.value as VerificationViewModel

    init {
        val ownerProducer = VerificationProducers(this, 6)
        // NONE mode skips locking, so this owner must only be read from one thread; the store,
        // extras and factory below all share it.
        val owner = lazy(LazyMode.NONE, VerificationOwnerProducer(1, ownerProducer))
        val viewModelClass = VerificationViewModel::class
        val storeProducer = VerificationStoreProducer(owner, 6)
        val extrasProducer = VerificationStoreProducer(owner, 7)
        val factoryProducer = ScreenFactoryProducer(15, this, owner)
        // Nothing is built here; ViewModelLazy defers creation to the first read.
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer as () -> ViewModelStore, factoryProducer, extrasProducer as () -> CreationExtras)

        val sharedClass = SharedViewModel::class
        val sharedStore = VerificationProducers(this, 0)
        val sharedExtras = VerificationProducers(this, 1)
        val sharedFactory = VerificationProducers(this, 2)
        sharedViewModelLazy = ViewModelLazy(sharedClass, sharedStore as () -> ViewModelStore, sharedFactory as () -> ViewModelProvider.Factory, sharedExtras as () -> CreationExtras)

        val accountClass = AccountViewModel::class
        val accountStore = VerificationProducers(this, 3)
        val accountExtras = VerificationProducers(this, 4)
        val accountFactory = VerificationProducers(this, 5)
        accountViewModelLazy = ViewModelLazy(accountClass, accountStore as () -> ViewModelStore, accountFactory as () -> ViewModelProvider.Factory, accountExtras as () -> CreationExtras)
    }

    /**
     * requireContext throws if the fragment is detached; no layout is inflated, so inflater and
     * container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        val content = FragmentScreenContent(20, this)
        val block = ComposableBlock(-512087852, content, true)
        val view = ComposeView(context)
        ComposeSupport.applyContent(
            -1927036967,
            true,
            ComposeSupport.createContent(view, ComposeConstants.defaultStrategy, block),
            view
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first; the first resume also resolves the view model
        // if nothing has read it before.
        with(viewModel) { flow.update() }
    }
}
