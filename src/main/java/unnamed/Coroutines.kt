/*
 * Lets Java callers start coroutines and reach lifecycle, Hilt and view-model helpers through
 * static methods. Blocks arrive typed as two-argument functions of scope and continuation, and
 * asSuspend casts each one back to a suspend block before it goes to kotlinx.coroutines. The
 * launch overloads narrow step by step into the five-argument one, and createViewModelLazy
 * forwards to viewModelLazy.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/**
 * The same helpers are called under this name.
 */
typealias CoroutineUtils = Coroutines

/**
 * Coroutine and view-model helpers in the form the code calls them: a block is a suspend lambda
 * object, and a null context or start takes the default (the trailing int marks those defaults).
 */
object Coroutines {

    /**
     * The cast itself never throws, since the object already is a Function2 and type arguments are
     * erased. It is only correct when the object really is a suspend block on a scope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Function2<CoroutineScope, Continuation<T>, Any?>.asSuspend() =
        this as suspend CoroutineScope.() -> T

    /**
     * The defaults argument is never read. A null context becomes EmptyCoroutineContext, which
     * adds nothing to the scope's context, and a null start becomes DEFAULT.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block.asSuspend())

    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int
    ): Job = launch(scope, context, null, block, defaults)

    /**
     * The 3 only fills defaults, so this launches with the scope's own context and
     * CoroutineStart.DEFAULT.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launch(scope, null, null, block, 3)

    /**
     * The coroutine always starts with CoroutineStart.DEFAULT, and the block's result is read by
     * calling await on the Deferred.
     */
    @JvmStatic
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
        defaults: Int
    ): Deferred<T> = scope.async(context ?: EmptyCoroutineContext, block = block.asSuspend())

    /**
     * This method has no JvmStatic, so Java reaches it through the object's INSTANCE.
     */
    suspend fun <T> withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<T>, Any?>): T =
        kotlinx.coroutines.withContext(context, block.asSuspend())

    /**
     * The scope of the whole process, so work launched in it outlives any one screen.
     */
    @JvmStatic
    fun appScope(): CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    /**
     * The returned scope is cancelled when the owner's lifecycle is destroyed.
     */
    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun <T : Any> entryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)

    /**
     * The producers run on the first access to the lazy's value. A null factoryProducer uses the
     * fragment's default factory.
     */
    @JvmStatic
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = viewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer)
}
