/*
 * Hooks a fragment into Hilt injection: both onAttach overloads set up a wrapped context and then
 * inject once. The component manager is created lazily under a lock and then reused, and
 * initializeContext builds the wrapped context only once, which getContext then returns. The
 * layout inflater and default view-model factory are routed through Hilt helpers so views and view
 * models see the same wrapped context. injectIfNecessary casts this to ResultsFragment and fills
 * its image loader and view-model factory from the component's singleton parts, so it works only
 * when the instance is a ResultsFragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext still
     * builds and returns the wrapper after super.getContext() is null.
     */
    public boolean usesParentContext;
    public ContextWrapper fragmentContext;
    /**
     * Keeps injection to a single run, since onAttach can be called again on the same instance.
     */
    public boolean injected;

    public HiltFragmentBase() {
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper fragmentContext = this.fragmentContext;
        // Reattaching is allowed only when no wrapper exists yet or the existing wrapper sits over
        // this same activity; the cached wrapper is never rebuilt, so a different activity fails
        // the state check.
        boolean b = true;
        if (fragmentContext != null && ComponentManager.getActivity(fragmentContext) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without the fix flag, a detached fragment reports no context instead of handing out the
        // old wrapper.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        this.initializeContext();
        return (Context)this.fragmentContext;
    }

    public final void initializeContext() {
        // The wrapper and the flag are computed on the first call only and kept across later
        // attaches.
        if (this.fragmentContext == null) {
            this.fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** A fragment's component, on the singleton parts of the application's component (the app's AppModule). */
    public static FragmentComponentImpl createComponent(Fragment fragment) {
        // Casts the application to GeneratedComponentManager and its component to AppModule;
        // either cast fails with ClassCastException if the application is not set up that way.
        Context app = fragment.requireContext().getApplicationContext();
        AppModule module = (AppModule) ((GeneratedComponentManager<?>) app).generatedComponent();
        return new FragmentComponentImpl(new FragmentComponentImpl.SingletonImpl(module.getImageLoaderProvider(), app));
    }

    public final void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the lookups, so later attaches never repeat them.
            this.injected = true;
            final FragmentComponentImpl componentImpl = (FragmentComponentImpl)((FragmentComponent)this.generatedComponent());
            final ResultsFragment resultsFragment = (ResultsFragment)this;
            resultsFragment.imageLoader = (DrawableImageLoader) componentImpl.singletonImpl.imageLoaderProvider.get();
            // A new factory is built on each injection from the application held by the singleton
            // component.
            resultsFragment.viewModelFactory = new PermissionRequest(Contexts.getApplication(componentImpl.singletonImpl.application), 3);
        }
    }
}
