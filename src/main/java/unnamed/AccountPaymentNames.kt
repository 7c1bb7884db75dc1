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

/** A product as the Play store describes it. */
typealias StoreProduct = com.android.billingclient.api.ProductDetails

/** The cities a registration form offers for the chosen state. */
typealias CityList = List<IdNamePair>

// The registration screen's pieces, as its twin RegistrationViewModel2 takes them.

/** Builds the rows of the registration form. */
typealias RegistrationBuilder = ListingSectionsBuilder

/** Checks the name fields of the registration form. */
typealias NameValidator = DateUtils

/** Checks the password field of the registration form. */
typealias PasswordValidator = AuthErrorMapper

/** Reads the states and cities a registration can choose from. */
typealias StatesDao = LocalDataLoader

/** Builds the rows of the account setup (password) form, as its twin PasswordViewModel takes it. */
typealias FormBuilder = PasswordBuilder

/** The profile photo handler (FlowHandler's ProfilePhotoHandler), as AccountPictureViewModel builds it. */
typealias ProfilePhotoManager = FlowHandler

/** The Stripe helper (AdvertRepository's Stripe kind), as the injector builds it for the card form. */
typealias StripeHelper = DependencyHolder

/** The save and hide buttons of an advert card, as AdvertItem holds them. */
typealias AdvertButtonItem = com.ralletix.model.business.ButtonItem

/** The biometrics helper the account and email-login screens are given (AccountViewModel5/7). */
typealias ServiceHelper = PaymentsWalletOptions

/** A task's error callback chosen by a kind number (AccountPictureViewModel, SheetHandler): FailureHandler's shape. */
typealias ErrorAction = FailureHandler

/** Builds the texts of the email login and post-advert screens; the injector gives the address builder (AccountViewModel7). */
typealias PostAdvertItemBuilder = AddressBuilder

/** Turns search filters into request parameters. */
typealias FiltersToParamsAdapter = com.ralletix.model.business.filters.FiltersToParametersAdapter
