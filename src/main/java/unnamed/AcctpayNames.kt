package unnamed

// Names the account and payment code uses for classes that stand in the tree under other names.

/** One-off account events, delivered once to each observer. */
typealias EventLiveData<T> = LiveEvent<T>

/** The boosts screen model; its tag names it BoostsHandler. */
typealias BoostsHandler = BoostsViewModel

/** Builds the boosts screen rows. */
typealias BoostsBuilder = Coordinator

/** Stored sign-in credentials. */
typealias CredentialsDao = com.ralletix.model.data.dao.CredentialsDao

/** A screen's list of items, as ItemLists builds it. */
typealias ItemList = List<Any?>

/** Runs the top-up screen; its tag names it TopUpHandler. */
typealias TopUpHelper = TopUpViewModel

/** Builds the rows of the top-up screen. */
typealias TopUpBuilder = ListingSectionsBuilder

/** The app's image loader, provided by the injector. */
typealias ImageLoader = DrawableImageLoader

/** User profiles on the server. */
typealias UserDao = com.ralletix.model.data.dao.UserDao
