package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final HostFragment fragment;

    public ActivityViewModelProvider(int kind, HostFragment fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 1 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 2 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 3 -> {
                return fragment;
            }
            case 4 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 5 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 6 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 7 -> {
                return fragment;
            }
            case 8 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 9 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 10 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 11 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 12 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 13 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 14 -> {
                return fragment;
            }
            case 15 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 16 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 17 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 18 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 19 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 20 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
            case 21 -> {
                return fragment;
            }
            case 22 -> {
                return ViewModelAccess.requireViewModelStore(fragment, "requireActivity().viewModelStore");
            }
            case 23 -> {
                return ViewModelAccess.requireCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras");
            }
            case 24 -> {
                return ViewModelAccess.requireFactory(fragment, "requireActivity().defaultViewModelProviderFactory");
            }
        }
        return fragment;
    }
}
