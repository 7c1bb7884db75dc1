/*
 * Supplies one of the host activity's view-model objects on demand: its default creation extras,
 * its default provider factory or its view-model store, chosen by kind. Two kinds return the
 * fragment itself and not something from the activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction, so a given instance returns the same kind of object on every invoke.
     */
    public final int kind;
    /**
     * Despite the name, this holds a Fragment; every branch except 23 and 27 reaches the host
     * activity through requireActivity.
     */
    public final Fragment activity;

    public ActivityViewModelSupplier(int i, Fragment fragment) {
        super(0);
        this.kind = i;
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds fall into three groups that repeat. For example, 0, 3 and 6 give creation extras,
        // 1, 4 and 7 give the provider factory, and 2, 5 and 8 give the ViewModelStore.
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so these branches may only run while it is attached.
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 1:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 2:
                return this.activity.requireActivity().getViewModelStore();

            case 3:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 4:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 5:
                return this.activity.requireActivity().getViewModelStore();

            case 6:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 7:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 8:
                return this.activity.requireActivity().getViewModelStore();

            case 9:
                return this.activity.requireActivity().getViewModelStore();

            case 10:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 11:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 12:
                return this.activity.requireActivity().getViewModelStore();

            case 13:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 14:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 15:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 16:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 17:
                return this.activity.requireActivity().getViewModelStore();

            case 18:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 19:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 20:
                return this.activity.requireActivity().getViewModelStore();

            case 21:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 22:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 23:
                // Returns the fragment without touching its activity, so this kind also works
                // before attach.
                return this.activity;

            case 24:
                return this.activity.requireActivity().getViewModelStore();

            case 25:
                return this.activity.requireActivity().getDefaultViewModelCreationExtras();

            case 26:
                return this.activity.requireActivity().getDefaultViewModelProviderFactory();

            case 27:
                return this.activity;

            case 28:
                return this.activity.requireActivity().getViewModelStore();

        }
        // Any kind outside 0 to 28, for example 29 or -1, falls through to here and gives creation
        // extras, the same as kind 0.
        return this.activity.requireActivity().getDefaultViewModelCreationExtras();
    }
}
