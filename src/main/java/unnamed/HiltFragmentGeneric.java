/*
 * Gives a view-binding fragment a dependency component that is built lazily. Attaching wraps the
 * host context once and then fills the fragment's fields from the component's module a single
 * time. getContext and the layout inflater hand out contexts that carry the component, the manager
 * is created on first use under a lock, and the view-model factory is wrapped together with this
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import com.ralletix.ui.screen.ProfileFragment;

public abstract class HiltFragmentGeneric<T extends ViewBinding> extends BindingFragment<T> implements ComponentManagerOwner
{
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile ComponentManager componentManager;
    public ComponentContextWrapper componentContext;
    public final Object lock;
    public boolean injected;
    public boolean contextInitialized;
    
    public HiltFragmentGeneric() {
        this.lock = new Object();
        this.injected = false;
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity after a wrapper exists fails, because the wrapper
        // keeps its first context.
        ContinuationState.checkState(this.componentContext == null || ComponentManager.unwrapActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectFragment();
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectFragment();
    }
    
    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            // getContext uses this flag to keep returning the wrapper after the base context has
            // gone null.
            this.contextInitialized = MutexKt.isFragmentContextFixDisabled(super.getContext());
        }
    }
    
    public final void injectFragment() {
        if (!this.injected) {
            // Set before any provider is called, so later onAttach calls skip this block. If a
            // provider throws partway through, injection is not retried.
            this.injected = true;
            final ComponentImpl componentImpl = (ComponentImpl)((GeneratedComponent)this.generatedComponent());
            // Injection assumes this object is a ProfileFragment. Any other subclass fails here
            // with ClassCastException.
            ProfileFragment profileFragment = (ProfileFragment)this;
            final AppModule module = componentImpl.module;
            // The image loader and palette cache come from the module's providers.
            // provideAnimation is called once for each use, so the two adapters and
            // loadingAnimation each receive the result of a separate call.
            final PicturePreviewAdapter picturesAdapter = new PicturePreviewAdapter((DrawableImageLoader)module.typeConverterProvider.get(), AppModule.provideAnimation(module), (PaletteCache)module.paletteCacheProvider.get());
            profileFragment.picturesAdapter = picturesAdapter;
            profileFragment = (ProfileFragment)this;
            final AppModule profileModule = componentImpl.module;
            final DrawableImageLoader imageLoader = (DrawableImageLoader)profileModule.typeConverterProvider.get();
            // Fetches the image loader again instead of reusing the earlier one. Whether both
            // lookups return the same object depends on the provider.
            final MultiTypeAdapter2 profileAdapter = new MultiTypeAdapter2((DrawableImageLoader)profileModule.typeConverterProvider.get(), AppModule.provideAnimation(profileModule), 2);
            profileFragment.profileAdapter = profileAdapter;
            profileFragment = (ProfileFragment)this;
            final PaletteCache paletteHelper = (PaletteCache)profileModule.paletteCacheProvider.get();
            // The palette cache comes from another get on its provider, not from the value already
            // passed to picturesAdapter.
            profileFragment.paletteHelper = paletteHelper;
            profileFragment = (ProfileFragment)this;
            profileFragment.loadingAnimation = AppModule.provideAnimation(profileModule);
            final SessionManager sessionManager = (SessionManager)profileModule.requestClientProvider.get();
            // Component-level field injection runs last, after all four fragment fields are
            // assigned.
            componentImpl.injectFields();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned into a fresh component context, so inflated views can reach the
        // component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // The check under the lock keeps two racing threads from each creating a
                    // manager.
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return ItemId.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            // With no base context and the flag false, this behaves like a detached fragment and
            // returns null.
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }
}
