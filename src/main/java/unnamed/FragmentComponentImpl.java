/*
 * Holds the application-wide pieces a fragment's injection reads, an image-loader provider and the
 * application context, in a nested holder that the fragment component keeps.
 */
package unnamed;

import android.content.Context;

/**
 * A fragment's component: what it injects comes from the singleton part it holds.
 */
public final class FragmentComponentImpl implements FragmentComponent, KeywordsFragmentInjector {
    public final SingletonImpl singletonImpl;

    public FragmentComponentImpl(SingletonImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    public static final class SingletonImpl {
        public final Provider2 imageLoaderProvider;
        public final Context application;

        /**
         * Both values are stored as given, with no null checks.
         */
        public SingletonImpl(Provider2 imageLoaderProvider, Context application) {
            this.imageLoaderProvider = imageLoaderProvider;
            this.application = application;
        }
    }
}
