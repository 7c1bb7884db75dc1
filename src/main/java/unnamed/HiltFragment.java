/*
 * Ties a fragment to a dependency component that is built lazily. On attach it wraps the host
 * context once and then runs the injection step once. getContext and the layout inflater then hand
 * out contexts that carry the component. The component manager is created on first use under a
 * lock, and the view-model factory is wrapped together with this fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends FragmentBase implements ComponentManagerOwner {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile ComponentManager componentManager;
    public ComponentContextWrapper componentContext;
    public final Object lock;
    public boolean injected;
    public boolean contextInitialized;
    
    public HiltFragment() {
        this.lock = new Object();
        this.injected = false;
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The wrapper keeps the first context it was given, so attaching to a different activity
        // after that fails here.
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
            // getContext reads this flag to decide whether to keep returning the wrapper after the
            // base context has gone null.
            this.contextInitialized = MutexKt.isFragmentContextFixDisabled(super.getContext());
        }
    }
    
    private void injectFragment() {
        if (!this.injected) {
            // Set first, so any later onAttach call skips this block.
            this.injected = true;
            // Nothing is injected into this fragment; only the component and fragment types are checked
            final HiltComponent component = (HiltComponent)this.generatedComponent();
            final ComposeListFragment fragment = (ComposeListFragment)this;
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a fresh component context, so views inflated through it
        // see the component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            final Object lock = this.lock;
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (this.componentManager == null) {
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
            // With no base context and the flag false, this returns null like a detached fragment.
            // Otherwise it returns the wrapper, creating it if needed.
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }
}
