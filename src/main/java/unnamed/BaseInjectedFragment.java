/*
 * Base for a Hilt-injected view-binding fragment that wraps its host context in a component
 * context and resolves its dependency component on first attach. initContextWrapper builds the
 * wrapper lazily. Both onAttach overloads and getContext share it, so the wrapper is created once
 * per instance and reused. generatedComponent creates the component manager on demand under a
 * lock, and onAttach fetches the component through it only while injected is false.
 * onGetLayoutInflater separately clones the inflater into a fresh component context wrapper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.google.common.base.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ralletix.ui.filters.screen.FilterKeywordsFragment;

public abstract class BaseInjectedFragment<T extends ViewBinding> extends BindingFragment<T> implements ComponentHolder {
    /**
     * Created from the host context the first time initContextWrapper runs, then returned by
     * getContext for the rest of the fragment's life.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully constructed
     * manager, not a partly built one.
     */
    public volatile ComponentManager componentManager;
    /**
     * Read from the context fix flag when the wrapper is created; getContext uses it to decide
     * whether to return null before attach.
     */
    public boolean contextReady;
    /**
     * Set on the first attach so the component is looked up once, even when both onAttach
     * overloads run.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        // The null check keeps the first wrapper, which the onAttach activity check compares
        // against later, and makes repeated calls cheap.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids taking componentLock once the manager
        // exists, and the second read inside the lock stops two threads from each building one.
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
        // Before attach the base context is null; unless contextReady is set, null is returned
        // rather than building a wrapper around no context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // On a re-attach the existing wrapper must lead to the same activity. A fragment moved to
        // another activity fails here with an IllegalStateException instead of keeping a component
        // tied to the old one.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Guards the component lookup so it runs on the first attach only.
        if (!this.injected) {
            this.injected = true;
            // Resolves the component and checks the concrete fragment type.
            KeywordsFragmentInjector injector = (KeywordsFragmentInjector) generatedComponent();
            FilterKeywordsFragment fragment = (FilterKeywordsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            KeywordsFragmentInjector injector = (KeywordsFragmentInjector) generatedComponent();
            FilterKeywordsFragment fragment = (FilterKeywordsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a new component context wrapper so the views it inflates see
        // the fragment's component context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
