/*
 * Supplies one of four Fragment-related objects on demand, chosen by a fixed kind code. The
 * objects are the hosting activity's ViewModelStore, its default creation extras, its default
 * ViewModelProvider factory, or the fragment itself. Every activity lookup goes through
 * requireActivity, which throws if the fragment is not attached to an activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    /**
     * Kinds 0, 4, 8, 11, 15, 18 and 22 give the store. Kinds 1, 5, 9, 12, 16, 19 and 23 give the
     * creation extras. Kinds 2, 6, 10, 13, 17, 20 and 24 give the factory.
     */
    public final int kind;
    public final Fragment fragment;

    public ActivityViewModelProvider(int kind, Fragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 1 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 2 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 3 -> {
                return fragment;
            }
            case 4 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 5 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 6 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 7 -> {
                return fragment;
            }
            case 8 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 9 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 10 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 11 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 12 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 13 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 14 -> {
                return fragment;
            }
            case 15 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 16 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 17 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 18 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 19 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 20 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 21 -> {
                return fragment;
            }
            case 22 -> {
                return fragment.requireActivity().getViewModelStore();
            }
            case 23 -> {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 24 -> {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        // Kinds 3, 7, 14 and 21 return the fragment itself, as does any code outside 0 to 24, such
        // as -1 or 25.
        return fragment;
    }
}
