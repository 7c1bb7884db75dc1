/*
 * Creates the view model through a component builder that is set up lazily. create reads an
 * AccountRecord from the supplier, builds a SavedStateHandle and the Application from the extras,
 * and calls Preconditions.injectWithFallback with the record's injector key and a
 * FallbackInitializeParam2. fallbackInitialize is the only code here that assigns
 * subComponentBuilder. The builder is then given the record, the handle and the application, and
 * its view model is returned.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

class ArgsViewModelFactory(
    argsSupplier: ArgsSupplier,
) : ViewModelProviderFactory, FallbackInjectable {

    /**
     * The supplier is called on every create. Its result is cast to AccountRecord, so any other
     * type throws ClassCastException.
     */
    private val argsSupplier: () -> Any? = argsSupplier

    /**
     * This is a lateinit property. If create reaches the builder before it has been assigned,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var subComponentBuilder: AccountDao

    override fun fallbackInitialize(arg: Any?) {
        // The argument must be a FallbackInitializeParam2, the type create passes to
        // injectWithFallback; anything else fails the cast.
        val externalArgs: FallbackInitializeParam2 = arg as FallbackInitializeParam2

        val application: Application = externalArgs.application
        val enableLogging = externalArgs.enableLogging
        val argProvider = FallbackArgProvider(0, externalArgs)
        val productUsage = externalArgs.productUsage
        val isInstantApp = AppUtils.isInstantApp(application)

        // Each call replaces the builder with one wired to this application, logging flag, product
        // usage and instant-app state.
        subComponentBuilder =
            AccountDao(23, LauncherComponent(DraftAdvertStateDao(18), ComponentFactory(18), application, enableLogging, argProvider, productUsage, isInstantApp))
    }

    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        val viewModelId: AccountRecord = this.argsSupplier() as AccountRecord
        val application: Application = AppUtils.requireApplication(extras)
        val savedStateHandle = extras.createSavedStateHandle()

        val injectorKey = viewModelId.injectorKey
        val publishableKey = viewModelId.publishableKey
        val productUsage = viewModelId.productUsage
        val enableLogging = viewModelId.enableLogging

        Preconditions.injectWithFallback(
            this,
            injectorKey,
            FallbackInitializeParam2(application, enableLogging, publishableKey, productUsage),
        )
        // The same builder is reused for every view model this factory creates, configured with
        // the current call's arguments.
        return subComponentBuilder
            .args(viewModelId)
            .savedStateHandle(savedStateHandle)
            .application(application)
            .build()
            .viewModel()
    }
}
