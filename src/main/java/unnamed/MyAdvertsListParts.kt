package unnamed

import androidx.fragment.app.Fragment

/** The adverts list screen's content is drawn as the fragment's screen. */
typealias AdvertScreenContent = FragmentScreenContent

/**
 * The view model producers of the adverts list fragment: 0-8 give the activity's store (0, 3, 6),
 * creation extras (1, 4, 7) and factory (2, 5, 8), for view models shared with the activity; 9 the
 * fragment itself as owner.
 */
class MyAdvertsListProducers(private val fragment: Fragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (if (kind >= 9) 9 else kind % 3) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}

/** A load of the adverts list: kind 2 is the screen's load when its view is made; other kinds reload from the first page. */
class MyAdvertsListTask(private val handler: MyAdvertsListViewModel, private val completion: Any?, private val kind: Int) {
    suspend fun run(): MyAdvertsState = handler.loadAdverts(kind != 2)
}
