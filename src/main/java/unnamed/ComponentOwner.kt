/*
 * Lets a fragment-bound holder act as view-model store owner, saved-state owner and lifecycle
 * owner over a supplied ViewModelStore. The lifecycle, viewModelStore and savedStateRegistry
 * getters each call ensureInitialized first. On its first call, that method creates the
 * LifecycleRegistry and the saved-state controller, attaches the controller and runs the
 * initializer. handleLifecycleEvent does no such setup, so it works only after one of those calls.
 * The default factory and the creation extras come from the owning fragment, its arguments and the
 * Application found by unwrapping its context.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ComponentOwner(
    private val owner: Fragment,
    private val modelStore: ViewModelStore,
    initializer: PostAction
) : ViewModelStoreOwner,
    SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory {
    /**
     * Runs one time only, right after the registry and controller exist, so it can already use
     * both.
     */
    private val initializer: Runnable = initializer
    private var defaultFactory: ViewModelProvider.Factory? = null
    /**
     * Null until ensureInitialized runs, and its null check is the one-time setup flag.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    private var savedStateController: SavedStateRegistryController? = null

    override val savedStateRegistry: SavedStateRegistry
        get() {
            this.ensureInitialized()
            return this.savedStateController!!.savedStateRegistry
        }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        this.lifecycleRegistry!!.handleLifecycleEvent(event)
    }

    fun ensureInitialized() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = LifecycleRegistry(this)
            val controller = SavedStateRegistryController.create(this)
            this.savedStateController = controller
            // Attach happens while the new lifecycle is still in its initial state, before any
            // event arrives through handleLifecycleEvent.
            this.savedStateController!!.performAttach()
            // Runs last, after the registry is set, so if it reads lifecycle or savedStateRegistry
            // the null check above prevents recursion.
            this.initializer.run()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val fragment = this.owner
            val factory = fragment.defaultViewModelProviderFactory
            // A factory other than the fragment's own cached default (mDefaultFactory) is used
            // directly and cached; otherwise a saved-state factory is built once and reused.
            if (factory != Fragment::class.java.getDeclaredField("mDefaultFactory").apply { isAccessible = true }.get(fragment)) {
                this.defaultFactory = factory
                return factory
            } else {
                if (this.defaultFactory == null) {
                    // Unwraps context wrappers until an Application is found. If none is found,
                    // the loop ends on a non-wrapper context and the cast below yields null.
                    var applicationContext: Context? = fragment.requireContext().applicationContext
                    while (applicationContext is ContextWrapper) {
                        if (applicationContext is Application) {
                            break
                        }

                        applicationContext = applicationContext.baseContext
                    }

                    // Uses the fragment as the saved-state owner and its arguments as defaults. It
                    // is then reused until a non-default fragment factory replaces the cache.
                    this.defaultFactory = SavedStateViewModelFactory(
                        applicationContext as? Application,
                        fragment,
                        fragment.arguments
                    )
                }

                return this.defaultFactory!!
            }
        }

    override val defaultViewModelCreationExtras: CreationExtras
        get() {
            val fragment = this.owner
            var applicationContext: Context? = fragment.requireContext().applicationContext
            while (applicationContext is ContextWrapper) {
                if (applicationContext is Application) {
                    break
                }

                applicationContext = applicationContext.baseContext
            }

            val application = applicationContext as? Application
            val extras = MutableCreationExtras()
            if (application != null) {
                extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = application
            }

            // Saved state comes from the fragment's registry, while the store owner is this
            // holder, so view models end up in modelStore.
            extras[SAVED_STATE_REGISTRY_OWNER_KEY] = fragment
            extras[VIEW_MODEL_STORE_OWNER_KEY] = this
            val bundle = fragment.arguments
            if (bundle != null) {
                extras[DEFAULT_ARGS_KEY] = bundle
            }

            return extras
        }

    override val viewModelStore: ViewModelStore
        get() {
            this.ensureInitialized()
            return this.modelStore
        }

    override val lifecycle: Lifecycle
        get() {
            this.ensureInitialized()
            return this.lifecycleRegistry!!
        }
}
