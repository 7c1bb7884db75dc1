/*
 * Builds the component of one fragment on first request and caches it, so later calls to
 * generatedComponent get the same instance. The static helpers find the activity behind a
 * fragment's context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds a fragment's component once (HiltFragmentBase.createComponent) and keeps it.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;
    /**
     * The field is volatile so that a thread reading it outside the lock sees a fully built
     * component.
     */
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // This is double-checked locking. The unlocked check skips the lock once the component
        // exists, and the second check inside the lock stops two racing threads from both building
        // one.
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = HiltFragmentBase.createComponent(fragment);
                }
            }
        }
        return component;
    }

    /** The activity a fragment's wrapped context stands on. */
    public static Context getActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    /**
     * This does the same lookup as getActivity under another name.
     */
    public static Context findActivity(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
