package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The factory of a view model kept in a lazily resolved owner: the owner's, else the fragment's. */
fun FragmentFactoryLambda(fragment: Fragment, owner: Lazy<ViewModelStoreOwner>, kind: Int): () -> ViewModelProvider.Factory =
    FactoryLambda(fragment, owner, kind)
