package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier extends LambdaBase implements Function0 {
    public final int kind;
    public final Fragment activity;

    public ActivityViewModelSupplier(int i, Fragment fragment) {
        super(0);
        this.kind = i;
        this.activity = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 1:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 2:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 3:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 4:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 5:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 6:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 7:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 8:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 9:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 10:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 11:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 12:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 13:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 14:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 15:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 16:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 17:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 18:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 19:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 20:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 21:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 22:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 23:
                return this.activity;

            case 24:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

            case 25:
                return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");

            case 26:
                return HashUtils.defaultViewModelFactory(this.activity, "requireActivity().defaultViewModelProviderFactory");

            case 27:
                return this.activity;

            case 28:
                return HashUtils.viewModelStoreOf(this.activity, "requireActivity().viewModelStore");

        }
        return HashUtils.defaultCreationExtras(this.activity, "requireActivity().defaultViewModelCreationExtras");
    }
}
