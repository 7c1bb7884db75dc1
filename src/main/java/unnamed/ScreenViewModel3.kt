/*
 * Runs one of five screen handlers from a single view model: conversations options, email, home
 * sheet, onboarding or settings. The constructor that is called fixes `kind`, fills the untyped
 * fields `helper`, `dao`, `manager`, `provider`, `store` and `payload` with that handler's
 * objects, and starts its first load through `launchWork`. The rendering methods (`folderState`,
 * `photoListState`, `show`, `authenticationHandler`, `buildEmailForm`) cast those fields back to
 * the handler's types, build a list of UI items and publish it with `postResult`. One-off events
 * such as messages, errors and navigation go out through `postInfo`. A method may only be called
 * on an instance whose constructor stored the types it casts to; any other pairing throws
 * ClassCastException. The email and settings drafts are written to the saved-state handle under
 * "savedDraft", and a later construction prefers a draft found there over a fresh one.
 */
package unnamed

import com.ralletix.model.business.EmailDraft
import com.ralletix.model.business.OtherError
import unnamed.SettingsDraft

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.App
import com.ralletix.spareroomuk.R
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope as ViewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import com.ralletix.model.business.BadgeItem

/**
 * A single class that stands in for five handlers. Nothing in the type system ties a method to its
 * handler, so the caller must pair each method with the constructor that set up the fields it
 * reads.
 */
class ScreenViewModel3 : BaseViewModel2 {

    // Which handler this instance acts as: 0 conversations options, 1 email,
    // 2 home sheet, 3 onboarding, 4 settings.
    val kind: Int

    // Dependencies whose role depends on the handler kind.
    val helper: Any
    /**
     * Per kind: the account dao for email, the reviews dao for onboarding, the address builder for
     * the home sheet, the biometrics helper for settings, and the adverts dao for conversations
     * options.
     */
    val dao: Any
    /**
     * Per kind: the session manager for email, settings and conversations options, the events dao
     * for onboarding, and the advert form mapper for the home sheet.
     */
    val manager: Any
    /**
     * Per kind: the error mapper for email, the feature manager for onboarding, the draft
     * repository for the home sheet, the settings dao for settings, and the options builder for
     * conversations options, whose sub-builders do all of that screen's rendering.
     */
    val provider: Any

    // The draft of the handler, or a dao where the handler keeps its draft in payload.
    lateinit var store: Any

    /**
     * Each constructor sets this to a fixed string, and `logTag` returns it.
     */
    val handlerName: String

    /**
     * Per kind: the email passed in the args for email (null when no args were given), an
     * OnboardingData for onboarding, the SettingsDraft for settings, and the list of adverts for
     * conversations options. The home sheet code reads it as a HomeSheetDraft.
     */
    var payload: Any? = null

    /**
     * Delegates to the base class's `isFirstCreation`. The email constructor starts its initial
     * load only when this is true, so an instance restored from saved state keeps its draft
     * without fetching again.
     */
    fun shouldLoadInitially(): Boolean = isFirstCreation()

    /** The scroll position of the drawn screen's list, kept while the view model lives. */
    val listState = androidx.compose.foundation.lazy.LazyListState()

    /** A tap on an item of the drawn screen: the item's click key goes to the screen as an event. */
    fun onClick(item: Any?) = postInfo(item)

    /**
     * Sends only the enum constant's `name`, so renaming a constant changes the string the tracker
     * records.
     */
    fun trackEvent(event: Enum<*>) = analyticsTracker.trackEvent(event.name)

    /**
     * Adapts a block that needs no scope to the overload below, so both shapes of block share one
     * error path.
     */
    fun launchWork(block: suspend () -> Unit, onError: ((Exception) -> Unit)? = null) =
        launchWork(block = { _: ViewModelScope -> block() }, onError = onError)

    /**
     * Starts the block in the view model's coroutine scope and returns at once. An exception from
     * the block goes to `onError` when one is given; otherwise it is rethrown and ends the
     * coroutine.
     */
    fun launchWork(block: suspend (ViewModelScope) -> Unit, onError: ((Exception) -> Unit)? = null) {
        scope.launch {
            try {
                block(this)
            } catch (e: Exception) {
                // Cancellation is always rethrown, so a cancelled scope stops the coroutine
                // instead of having the cancellation reported as an error. Without an `onError`,
                // every exception propagates to the scope.
                if (e is kotlinx.coroutines.CancellationException || onError == null) throw e
                onError(e)
            }
        }
    }

    /**
     * Email handler (`kind` 1). It keeps the form draft in `store` and the email from the args in
     * `payload`.
     */
    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        sessionManager: SessionManager,
        builder: EmailBuilder,
        accountDao: AccountDao,
        emailValidator: ErrorMapper,
    ) : super(StateLiveData(), scope = scope) {
        kind = 1
        manager = sessionManager
        helper = builder
        dao = accountDao
        provider = emailValidator
        handlerName = "EmailHandler"
        // Args are optional here. The cast to the nullable EmailArgs type lets a missing entry
        // become null, but a value of any other type throws.
        val args = savedStateHandle.get<Any>("args") as EmailArgs?
        payload = args?.email
        // A draft already in saved state wins over a new one, so text typed before the process was
        // recreated comes back.
        var draft = savedStateHandle.get<Any>("savedDraft") as EmailDraft?
        if (draft == null) {
            // A new draft is pre-filled with the signed-in user's email. With no session, or no
            // user, the email stays null.
            val email = sessionManager.session?.user?.email
            draft = EmailDraft(null)
            draft.email = email
        }
        store = draft
        // Writes the chosen draft back under the same key, so a newly built draft is also in saved
        // state before any later restore.
        savedStateHandle.set("savedDraft", draft)
        if (shouldLoadInitially()) {
            // The initial load runs once per view model lifetime. Unlike the other handlers, it
            // has a FailureHandler, so errors go to `onError` instead of ending the coroutine.
            launchWork(block = SuspendTask(this, null, null, 11), onError = FailureHandler(7))
        }
    }

    /**
     * Public onboarding constructor. It builds the mediator with an initial OnboardingUiState that
     * wraps an empty scaffold, then delegates so that the same mediator object reaches both the
     * base class and the `addSource` call.
     */
    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        sessionManager: SessionManager,
        builder: OnboardingBuilder,
        reviewsDao: ReviewsDao,
        eventsDao: com.ralletix.model.data.dao.EventsDao,
        featureManager: FeatureManager,
    ) : this(
        scope,
        savedStateHandle,
        sessionManager,
        builder,
        reviewsDao,
        eventsDao,
        featureManager,
        MediatorState(OnboardingUiState(ScaffoldState.create())),
    )

    /**
     * Private so that the mediator can be created once by the public constructor and shared. The
     * base class publishes through it, and the session source is attached to it below.
     */
    private constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        sessionManager: SessionManager,
        builder: OnboardingBuilder,
        reviewsDao: ReviewsDao,
        eventsDao: com.ralletix.model.data.dao.EventsDao,
        featureManager: FeatureManager,
        mediatorLiveData: MediatorState,
    ) : super(mediatorLiveData, scope = scope) {
        // Onboarding handler (`kind` 3). Its reviews dao sits in `dao` and its events dao in
        // `manager`, which differs from the field use of the other kinds.
        kind = 3
        helper = builder
        dao = reviewsDao
        manager = eventsDao
        provider = featureManager
        handlerName = "OnboardingHandler"
        payload = OnboardingData()
        // Session changes reach this instance through the mediator. The observer is called with
        // what the session live data emits for as long as the mediator has active observers.
        val sessionState = sessionManager.sessionLiveData
        val observer = SessionObserver(11, this)
        // The observer is wrapped in an adapter before it is registered, so the mediator calls the
        // adapter and the adapter forwards the values.
        mediatorLiveData.addSource(sessionState, ObserverAdapter2(observer, 0))
        // Restoring onboarding state reads the saved-state handle inside a background task, not in
        // the constructor body.
        val restoreTask = StateRestoreTask(this, savedStateHandle, null, 17)
        // Launched without `onError`, so an exception in the restore ends the coroutine and
        // reaches the scope.
        launchWork(block = LaunchTask(restoreTask, null, 7))
    }

    /**
     * Home sheet handler (`kind` 2). It is the only kind that puts a dao, the picture dao, into
     * `store`. Its draft is read from `payload`.
     */
    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        postAdvertHelper: Combiner,
        postAdvertBuilder: AddressBuilder,
        builder: AdvertFormMapper,
        draftAdvertDao: DraftRepository,
        pictureDao: PictureDao,
    ) : super(StateLiveData(), scope = scope) {
        kind = 2
        helper = postAdvertHelper
        dao = postAdvertBuilder
        manager = builder
        provider = draftAdvertDao
        store = pictureDao
        handlerName = "HomeSheetHandler"
        // The restore task gets the saved-state handle before `this`, the reverse of the
        // onboarding restore, and runs through the home sheet wrapper.
        runHomeSheetTask(StateRestoreTask(savedStateHandle, this, null, 8))
    }

    /**
     * Public settings constructor. It creates the mediator that the private constructor shares
     * between the base class and its four sources.
     */
    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        sessionManager: SessionManager,
        builder: SettingsBuilder,
        biometricsHelper: BiometricsHelper,
        settingsDao: SettingsDao,
        userPrefsDao: UserPrefsDao,
        userInterestsWorker: UserInterestsWorker,
    ) : this(
        scope,
        savedStateHandle,
        sessionManager,
        builder,
        biometricsHelper,
        settingsDao,
        userPrefsDao,
        userInterestsWorker,
        MediatorState(0),
    )

    /**
     * Private so that one mediator instance receives all four `addSource` registrations and is
     * also the object the base class publishes through.
     */
    private constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        sessionManager: SessionManager,
        builder: SettingsBuilder,
        biometricsHelper: BiometricsHelper,
        settingsDao: SettingsDao,
        userPrefsDao: UserPrefsDao,
        userInterestsWorker: UserInterestsWorker,
        mediatorLiveData: MediatorState,
    ) : super(mediatorLiveData, scope = scope) {
        // Settings handler (`kind` 4). The draft lives in `payload`, and `store` holds the user
        // prefs dao that supplies the price format and map settings.
        kind = 4
        manager = sessionManager
        helper = builder
        dao = biometricsHelper
        provider = settingsDao
        store = userPrefsDao
        handlerName = "SettingsHandler"
        // Settings args are required: `!!` throws NullPointerException when the entry is missing,
        // and the cast throws when it has another type.
        val args = savedStateHandle.get<Any>("args")!! as SettingsArgs
        var draft = savedStateHandle.get<Any>("savedDraft") as SettingsDraft?
        if (draft == null) {
            @Suppress("UNCHECKED_CAST")
            val interests = userInterestsWorker.interests.current() as List<String>?
            val verification = args.verification
            val reference = args.reference
            val notifications = args.notifications
            val verificationImage = args.verificationImage
            // A new draft combines the current interests with the verification, reference,
            // notifications and verification image from the args. It is built only when no saved
            // draft exists, so saved values take priority over the args.
            draft = SettingsDraft(interests, notifications, verificationImage, verification, reference)
        }
        payload = draft
        // Saved back so that a later recreation restores this draft instead of rebuilding it from
        // the args.
        savedStateHandle.set("savedDraft", draft)
        // Four sources feed the mediator: session, settings, user prefs cache and interests. Each
        // change goes to a SettingsObserver for this instance with its own index from 0 to 3.
        mediatorLiveData.addSource(sessionManager.sessionLiveData, ObserverAdapter2(21, SettingsObserver(this, 0)))
        mediatorLiveData.addSource(settingsDao.settings, ObserverAdapter2(21, SettingsObserver(this, 1)))
        mediatorLiveData.addSource(userPrefsDao.cache, ObserverAdapter2(21, SettingsObserver(this, 2)))
        mediatorLiveData.addSource(userInterestsWorker.interests, ObserverAdapter2(21, SettingsObserver(this, 3)))
        // Starts the settings task at once, so the first load does not wait for any source to
        // emit.
        loadProfile()
    }

    /**
     * Convenience constructor. It takes the message dao, adverts dao and session manager from the
     * options builder and passes the builder itself as the last argument.
     */
    constructor(scope: ViewModelScope, savedStateHandle: SavedStateStore, builder: ConversationsOptionsBuilder) :
        this(scope, savedStateHandle, builder.messageDao, builder.advertsDao, builder.sessionManager, builder)

    constructor(
        scope: ViewModelScope,
        savedStateHandle: SavedStateStore,
        messageDao: MessageDao,
        advertsDao: AccountDao,
        sessionManager: SessionManager,
        builder: ConversationsOptionsBuilder,
    ) : super(StateLiveData(), scope = scope) {
        // Conversations options handler (`kind` 0). The adverts list is in `payload`, and the
        // pages read the ConversationsDraft from `store`.
        kind = 0
        helper = messageDao
        dao = advertsDao
        manager = sessionManager
        provider = builder
        handlerName = "ConversationsOptionsHandler"
        // The list starts empty. `loadAdverts` uses emptiness to decide whether it must fetch, so
        // adverts already fetched are reused for this instance's lifetime.
        payload = ArrayList<AdvertModel>()
        // The initial task gets the saved-state handle and runs through the conversations wrapper
        // without an error callback.
        runConversationsTask(SuspendTask(savedStateHandle, this, null, 8))
    }

    /**
     * Appends one picture, carrying `message`, to the stored draft advert and saves it. The new
     * picture's position is one past the current count, so a draft with two pictures gets position
     * 3.
     */
    fun addMessage(message: String) {
        val draftAdvertDao = provider as DraftAdvertDao
        // Loads the draft, or a default one when none exists, so the append below always has a
        // draft to work on.
        val draftAdvert = draftAdvertDao.loadDraftOrDefault(DraftQuery())
        // A null picture list counts as empty. `toMutableList` gives a list that the new entry can
        // be added to.
        val pictures = draftAdvert.pictures?.toMutableList() ?: ArrayList()
        // Each added picture gets a newly generated id from StringUtils2.
        val id = StringUtils2.randomId()
        val position = pictures.size + 1
        pictures.add(DraftPicture(position, id, message))
        draftAdvert.pictures = pictures
        // The whole draft, with the new picture list, is saved with the flag set to true.
        draftAdvertDao.saveDraft(draftAdvert, true)
    }

    /**
     * Switches the options sheet to the adverts page, fetching adverts first when the list is
     * empty. Each branch calls `folderState` so that the screen shows the loading row, the new
     * page or the restored row.
     */
    suspend fun loadAdverts() {
        val advertsPage = AdvertsPage
        // Adverts already in `payload` skip the fetch, and the page changes at once.
        if ((payload as ArrayList<*>).isNotEmpty()) {
            (store as ConversationsDraft).page = advertsPage
            folderState()
            return
        }
        // Wraps the loading flag, the render and the fetch, so that any exception from them goes
        // to `onFailure`, which clears the flag and posts a message.
        runCatching {
            (store as ConversationsDraft).isLoading = true
            folderState()
            // `coroutineScope` returns only after the fetch task and any children it starts have
            // finished, so `onSuccess` runs after the fetch is done.
            coroutineScope(AdvertsFetchTask(this, null))
        }.onSuccess {
            val draft = store as ConversationsDraft
            draft.isLoading = false
            draft.page = advertsPage
            folderState()
        }.onFailure { error ->
            (store as ConversationsDraft).isLoading = false
            folderState()
            val builder = provider as ConversationsOptionsBuilder
            // The error mapper turns the exception into a domain error used to pick the message
            // below.
            val mappedError = builder.errorMapper.map(error)
            val fallback = builder.getString(R.string.failed_to_load_adverts)
            // A mapped error other than OtherError shows its own message. OtherError shows the
            // fixed "failed to load adverts" string instead.
            val message = if (mappedError !is OtherError) mappedError.message else fallback
            postInfo(ConversationsOptionsShowMessage(message))
        }
    }

    /**
     * Builds the input state of the email field from the draft's current email and the given
     * flags. With all defaults it is unfocused, unvalidated, disabled and has no error text.
     */
    fun emailInputState(
        focused: Boolean = false,
        validate: Boolean = false,
        enabled: Boolean = false,
        error: String? = null,
        forceValidation: Boolean = false,
    ): EmailInputState {
        // The email text always comes from the draft, so callers change only the flags and the
        // error, never the text.
        val email = (store as EmailDraft).email
        val data = TextInputData(email, validate, focused, enabled, errorText = error)
        return EmailInputState(data, forceValidation)
    }

    /**
     * Renders settings through the settings task wrapper. The constructor calls it at once, and it
     * can be called again to rebuild the list.
     */
    fun loadProfile() {
        runSettingsTask(SettingsTask(this, null, 3))
    }

    /**
     * Posts the draft advert and reacts to each of the three result types. Success and
     * failure-with-retry update the photo's upload state and re-render the home sheet; an error
     * result only shows a dialog.
     */
    suspend fun postAdvert() {
        // The Combiner is the `helper` of the home sheet kind, and the query is built with its
        // flag set to true.
        val result = (helper as Combiner).postAdvert(DraftQuery(true))
        val uploadFailed = UploadFailed
        when (result) {
            is SuccessUploadAd -> {
                // The posted advert goes to the screen as an event before the sheet is re-rendered
                // as done.
                postInfo(AdvertPostedEvent(result.advert))
                val draft = payload as HomeSheetDraft
                // UploadDone changes the photo page's actions to the camera button with its flag
                // set (see `photoListState`).
                draft.photo.uploadState = UploadDone
                photoListState()
            }

            is ErrorUploadAd -> {
                // The error is cast to BillingPeriod before it is wrapped for the dialog, so any
                // other error type throws here.
                postInfo(HomeSheetDialogEvent(InfoHolder(result.error as BillingPeriod)))
            }

            is RetryAdvertUpload -> {
                val message = result.message
                val draft = payload as HomeSheetDraft
                // UploadFailed makes the photo page offer the retry-upload button.
                draft.photo.uploadState = uploadFailed
                photoListState()
                // The result's own message is used when present. Otherwise the post advert builder
                // in `dao` makes a message from the advert id.
                showHomeSheetMessage(message ?: (dao as PostAdvertBuilder).errorMessage(result.advertId))
            }
        }
    }

    /**
     * Builds the whole onboarding screen (header, rating block, reviews, region row and the
     * register and log-in buttons) and publishes it. `overlay` is passed to the scaffold as is, so
     * passing null shows the screen with no overlay.
     */
    fun show(overlay: LoadingOverlay?) {
        // Reads the onboarding draft from `store` and the builder from `helper`. Both must already
        // hold those types when this runs.
        val draft = store as OnboardingDraft
        val builder = helper as OnboardingBuilder
        val content = buildList {
            val headerImage = ComponentFactory.image(R.drawable.onboarding_header)
            // Twenty-three stops, all using the same colour resource. Their numbers go straight to
            // Gradient without any calculation here.
            val gradient =
                Gradient(
                    listOf(
                        GradientStop(1, R.color.orient_to_swamp, 2),
                        GradientStop(3, R.color.orient_to_swamp, 4),
                        GradientStop(4, R.color.orient_to_swamp, 7),
                        GradientStop(7, R.color.orient_to_swamp, 11),
                        GradientStop(10, R.color.orient_to_swamp, 16),
                        GradientStop(13, R.color.orient_to_swamp, 20),
                        GradientStop(17, R.color.orient_to_swamp, 26),
                        GradientStop(21, R.color.orient_to_swamp, 32),
                        GradientStop(25, R.color.orient_to_swamp, 38),
                        GradientStop(29, R.color.orient_to_swamp, 44),
                        GradientStop(34, R.color.orient_to_swamp, 50),
                        GradientStop(39, R.color.orient_to_swamp, 56),
                        GradientStop(45, R.color.orient_to_swamp, 62),
                        GradientStop(50, R.color.orient_to_swamp, 68),
                        GradientStop(55, R.color.orient_to_swamp, 74),
                        GradientStop(61, R.color.orient_to_swamp, 80),
                        GradientStop(67, R.color.orient_to_swamp, 84),
                        GradientStop(72, R.color.orient_to_swamp, 89),
                        GradientStop(78, R.color.orient_to_swamp, 90),
                        GradientStop(84, R.color.orient_to_swamp, 93),
                        GradientStop(89, R.color.orient_to_swamp, 96),
                        GradientStop(95, R.color.orient_to_swamp, 98),
                        GradientStop(100, R.color.orient_to_swamp, 100),
                    )
                )
            val closeShadow = IconItem(R.drawable.ic_close_shadow)
            // The close control stacks the shadow icon under the close icon and carries the
            // CloseOnboardingClicked key, so tapping it sends that key to the screen.
            val closeIcons =
                IconStack(
                    listOf(closeShadow, IconItem(R.drawable.ic_close)),
                    UiBuilder.key(CloseOnboardingClicked)
                )
            val smallHeader = builder.getString(R.string.on_boarding_title)
            // The large title embeds the app name as a format argument, so the wording and the
            // name come from separate resources.
            val largeHeader =
                builder.getString(R.string.join_number_one_flatshare_finder, builder.getString(R.string.app_name))
            // Integer division drops the last two digits, so a count of 12,345 shows as 12,300.
            // The number shown never exceeds the real count.
            val reviewCount = RegionProvider.current().reviewCount() / 100 * 100
            // The review-site text is parsed as markdown with bold markup after both counts are
            // formatted into it.
            val trustPilotText =
                Markdown.parse(
                    builder.getString(
                        R.string.onboarding_trust_pilot_description,
                        builder.numberFormatter.formatInteger(reviewCount),
                        builder.numberFormatter.formatInteger(RegionProvider.current().userCount())
                    ),
                    BoldMarkup
                )
            val smallHeaderText =
                TextItem.paragraph(smallHeader, color = R.color.botticelli_to_tower_grey, fontWeight = 500)
            val largeHeaderText = TextItem.headline(largeHeader)
            val descriptionText = TextItem.body(annotated = trustPilotText)
            val headerTexts =
                HeaderTexts(smallHeaderText, Padding.small, largeHeaderText, Padding.medium, descriptionText)
            // The header groups image, gradient, close control and the three texts with fixed
            // small and medium paddings between them.
            add(OnboardingHeader(headerImage, gradient, closeIcons, headerTexts))
            add(UiBuilder.spaceLarge(builder))
            add(DividerItem6(color = R.color.jelly_bean_to_outer_space))
            add(UiBuilder.spaceXLarge(builder))
            // Always five identical star icons, whatever the average rating is.
            val stars = (0 until 5).map { IconItem(R.drawable.ic_trustpilot_star_tinted) }
            add(TrustpilotRow(stars, IconItem(R.drawable.trustpilot_logo)))
            add(UiBuilder.spaceLarge(builder))
            val excellent = builder.getString(R.string.excellent)
            add(
                TextItem.paragraph(
                    excellent,
                    fontSize = TypographyUtils.fontSize(LargeFontSize),
                    color = R.color.white_to_alice_blue,
                    fontWeight = 500,
                    paddingStart = Padding.large,
                    paddingEnd = Padding.large
                )
            )
            // The rating count is rounded down to whole thousands the same way, for example 8,765
            // becomes 8,000. The average is formatted as a decimal.
            add(
                TextItem.body(
                    builder.getString(
                        R.string.average_rating,
                        builder.numberFormatter.formatDecimal(RegionProvider.current().averageRating()),
                        builder.numberFormatter.formatInteger(RegionProvider.current().ratingCount() / 1000 * 1000)
                    )
                )
            )
            add(UiBuilder.spaceMedium(builder))
            // When the draft has no reviews, the whole review section, footer included, is left
            // out and only the closing space is added.
            val reviews = draft.reviews as List<OnboardingReview>?
            if (reviews != null) {
                val reviewsBuilder = builder.reviewsBuilder
                addAll(
                    buildList {
                        // Builds one card per review in the draft's order, with small spaces
                        // between cards.
                        reviews.forEachIndexed { index, review ->
                            if (index != 0) {
                                add(UiBuilder.spaceSmall(reviewsBuilder))
                            }
                            val isFirst = index == 0
                            val reviewStars =
                                (0 until review.rating()!!).map {
                                    IconItem(R.drawable.ic_trustpilot_star_tinted, size = IconDefaults.starSize)
                                }
                            val invitedBadge =
                                if (review.invitation() != null) {
                                    val badgeIcon =
                                        IconFactory.icon(
                                            R.drawable.ic_check_circle_shared,
                                            style = IconDefaults.badgeStyle
                                        )
                                    val badgeText = TextItem.small(reviewsBuilder.getString(R.string.invited))
                                    BadgeItem4(badgeIcon, badgeText, 0.0f, 0.0f, false, 0.0f, 0.0f, null)
                                } else {
                                    null
                                }
                            val author = review.authorName()
                            // When the date cannot be formatted, an empty string is used, and the
                            // header still shows the author.
                            val date = reviewsBuilder.dateFormatter.formatDate(review.createdAt().dateTime) ?: ""
                            val header =
                                TextItem.styled(
                                    annotated =
                                        Markdown.parse(
                                            reviewsBuilder.getString(
                                                R.string.two_values_comma_first_annotated,
                                                author,
                                                date
                                            ),
                                            RegularMarkup
                                        )
                                )
                            val title = TextItem.bold(review.title())
                            val body = TextItem.styled(review.body())
                            // Only the first card gets a divider.
                            val divider =
                                if (isFirst) DividerItem6(color = R.color.jelly_bean_to_outer_space) else null
                            add(ReviewCard(reviewStars, invitedBadge, header, title, body, divider))
                        }
                    }
                )
                add(UiBuilder.spaceSmall(builder))
                // The footer's "valid as of" date is a fixed literal, not the current date. It is
                // turned into start-of-day time for the date formatter.
                val validDate = LocalDate.parse("2024-05-28")
                val validTime = DateUtils.startOfDay(validDate)
                // The footer has two lines: the five-star review count, then the validity date,
                // joined by a newline.
                val footer =
                    StringBuilder()
                        .append(
                            builder.getString(
                                R.string.displaying_5_star_reviews,
                                RegionProvider.current().fiveStarReviewCount()
                            )
                        )
                        .append("\n")
                val formattedDate = builder.dateFormatter.formatDate(validTime)
                val footerText = footer.append(builder.getString(R.string.valid_as_of, formattedDate ?: "")).toString()
                // The footer is clickable and sends ReviewsFooterClicked.
                add(
                    TextItem.caption(
                        annotated = Markdown.plain(footerText),
                        key = UiBuilder.key(ReviewsFooterClicked)
                    )
                )
            }
            add(UiBuilder.spaceLarge(builder))
        }
        val actions = buildList {
            add(DividerItem6(color = R.color.jelly_bean_to_outer_space))
            // The region row appears only when the draft asks for it. Its icon and text follow the
            // current region.
            if (draft.showRegion) {
                add(UiBuilder.spaceSmall(builder))
                val regionRow =
                    when (RegionProvider.current()) {
                        is UkRegion ->
                            builder.regionRow(R.drawable.ic_uk, builder.getString(R.string.searching_in_uk))

                        is UsRegion ->
                            builder.regionRow(R.drawable.ic_us, builder.getString(R.string.searching_in_us))

                        is FranceRegion, is FrenchSpeakingRegion ->
                            builder.regionRow(R.drawable.ic_france, builder.getString(R.string.searching_in_france))
                    }
                add(regionRow)
            }
            add(UiBuilder.spaceSmall(builder))
            // Register is a default button that sends RegisterClicked. Log in is a custom
            // ButtonItem with its own colours and LogInClicked. Both are placed side by side.
            val register =
                ComponentFactory.createDefaultButton(
                    builder.getString(R.string.register),
                    false,
                    false,
                    UiBuilder.key(RegisterClicked)
                )
            val logInText = builder.getString(R.string.log_in)
            val logInKey = UiBuilder.key(LogInClicked)
            val logInLabel = TextItem.button(logInText, R.color.white_to_alice_blue, true)
            val logIn =
                ButtonItem(
                    null,
                    logInLabel,
                    R.color.jelly_bean_to_mirage,
                    R.color.alto_to_blue_charcoal,
                    null,
                    R.color.transparent,
                    0.0f,
                    0.0f,
                    Padding.medium,
                    false,
                    key = logInKey
                )
            add(ButtonPair(register, logIn))
            add(UiBuilder.spaceSmall(builder))
        }
        // Content and actions go into separate scaffold slots, so the actions area is independent
        // of the scrolling content.
        val scaffoldState = ScaffoldState.create(null, content, actions, overlay)
        postResult(OnboardingUiState(scaffoldState))
    }

    /**
     * Renders the home sheet for the draft's current page: billing period, gender, occupation,
     * sharing-with or photo. The result is published as HomeSheetUiState. Options are marked
     * selected by comparing them with the value stored on the page.
     */
    fun photoListState() {
        val draft = payload as HomeSheetDraft
        // The form mapper is held in `manager` for the home sheet kind, and each page uses its own
        // sub-builder.
        val builder = manager as AdvertFormMapper
        val scaffoldState =
            when (val page = draft.page) {
                is BillingPeriodPage -> {
                    val billingPeriod = page.billingPeriod
                    val billingBuilder = builder.billingBuilder.formFields
                    val header = FeatureFlagProvider.createIconButtonState(billingBuilder.getString(R.string.billing_period))
                    val content = buildList {
                        // Monthly and weekly are always listed in this order. The builder receives
                        // the current billing period to decide which is selected.
                        add(billingBuilder.billingOption(MonthlyBilling, billingPeriod))
                        add(billingBuilder.billingOption(WeeklyBilling, billingPeriod))
                    }
                    ScaffoldState.create(header, content)
                }

                is GenderPage -> {
                    val gender = page.gender
                    val genderBuilder = builder.genderBuilder
                    val header = FeatureFlagProvider.createIconButtonState(genderBuilder.getString(R.string.gender))
                    val content = buildList {
                        val options = genderBuilder.options.genders()
                        addAll(
                            options.map { option ->
                                val text = option.text
                                val optionGender = option.gender
                                // An option is selected when its gender equals the page's gender.
                                // A null page gender selects none.
                                val selected = optionGender == gender
                                SelectionItem.create(
                                    text,
                                    option.description,
                                    true,
                                    selected = selected,
                                    key = UiBuilder.key(GenderSelected(optionGender))
                                )
                            }
                        )
                    }
                    ScaffoldState.create(header, content)
                }

                is OccupationPage -> {
                    val occupation = page.occupation
                    val occupationBuilder = builder.occupationBuilder
                    val header = FeatureFlagProvider.createIconButtonState(occupationBuilder.getString(R.string.occupation))
                    val content = buildList {
                        // With no gender chosen yet, the occupation list is asked for UNSPECIFIED.
                        val gender = page.gender ?: Gender3.UNSPECIFIED
                        val options = occupationBuilder.options.occupations(gender)
                        addAll(
                            options.map { option ->
                                val text = option.text
                                val optionOccupation = option.occupation
                                SelectionItem.create(
                                    text,
                                    selected = optionOccupation == occupation,
                                    key = UiBuilder.key(OccupationSelected(optionOccupation))
                                )
                            }
                        )
                    }
                    ScaffoldState.create(header, content)
                }

                is SharingWithPage -> {
                    val sharingWith = page.sharingWith
                    val sharingBuilder = builder.sharingBuilder
                    val header = FeatureFlagProvider.createIconButtonState(sharingBuilder.getString(R.string.sharing_with))
                    val content = buildList {
                        val profileOptions = sharingBuilder.options
                        // Three fixed options (men, women, anyone) in that order, each labelled by
                        // the profile options.
                        val options = buildList {
                            add(SharingOption(SharingWithMen, profileOptions.sharingLabel(SharingWithMen)))
                            add(SharingOption(SharingWithWomen, profileOptions.sharingLabel(SharingWithWomen)))
                            add(SharingOption(SharingWithAnyone, profileOptions.sharingLabel(SharingWithAnyone)))
                        }
                        addAll(
                            options.map { option ->
                                val text = option.text
                                val optionSharing = option.sharingWith
                                SelectionItem.create(
                                    text,
                                    selected = optionSharing == sharingWith,
                                    key = UiBuilder.key(SharingSelected(optionSharing))
                                )
                            }
                        )
                    }
                    ScaffoldState.create(header, content)
                }

                is PhotoPage -> {
                    val photoBuilder = builder.photoBuilder
                    val photo = draft.photo
                    val header = FeatureFlagProvider.createIconButtonState(photoBuilder.getString(R.string.add_a_photo))
                    val content = buildList {
                        add(UiBuilder.spaceMedium(photoBuilder))
                        val path = photo.path
                        // Without a photo path, a camera prompt with title and text is shown. With
                        // a path, the image is shown with large side padding.
                        if (path == null) {
                            val title = photoBuilder.getString(R.string.one_last_step)
                            val text = photoBuilder.getString(R.string.add_room_wanted_photo_desc)
                            add(
                                MediaContentFactory.create(
                                    R.drawable.ic_camera,
                                    title,
                                    text,
                                    roundedIcon = true,
                                    centerTitle = true,
                                    centerText = true,
                                    paddingStart = Padding.large,
                                    paddingEnd = Padding.large
                                )
                            )
                        } else {
                            add(
                                ImageItem2(
                                    path,
                                    true,
                                    PhotoScale.DEFAULT,
                                    PhotoQuality.DEFAULT,
                                    "",
                                    true,
                                    true,
                                    paddingStart = Padding.large,
                                    paddingEnd = Padding.large
                                )
                            )
                        }
                    }
                    val actions = buildList {
                        add(UiBuilder.spaceMedium(photoBuilder))
                        val openGallery = OpenGalleryClicked
                        // The actions depend on the upload state. Idle gives gallery plus camera,
                        // Ready gives the gallery button with its flag set, Done gives the camera
                        // button with its flag set, Failed gives retry, and Retrying gives retry
                        // with its flag set.
                        when (photo.uploadState) {
                            is UploadIdle -> {
                                add(
                                    ComponentFactory.createTextOnlyButton(
                                        photoBuilder.getString(R.string.open_gallery),
                                        false,
                                        key = UiBuilder.key(openGallery)
                                    )
                                )
                                add(UiBuilder.spaceSmall(photoBuilder))
                                add(photoBuilder.cameraButton(false))
                            }

                            is UploadReady -> {
                                add(
                                    ComponentFactory.createTextOnlyButton(
                                        photoBuilder.getString(R.string.open_gallery),
                                        true,
                                        key = UiBuilder.key(openGallery)
                                    )
                                )
                            }

                            is UploadDone -> {
                                add(photoBuilder.cameraButton(true))
                            }

                            is UploadFailed -> {
                                add(
                                    ComponentFactory.createTextOnlyButton(
                                        photoBuilder.getString(R.string.retry_upload),
                                        false,
                                        key = UiBuilder.key(RetryUploadClicked)
                                    )
                                )
                            }

                            is UploadRetrying -> {
                                add(
                                    ComponentFactory.createTextOnlyButton(
                                        photoBuilder.getString(R.string.retry_upload),
                                        true,
                                        key = UiBuilder.key(RetryUploadClicked)
                                    )
                                )
                            }
                        }
                        add(UiBuilder.spaceMedium(photoBuilder))
                    }
                    // Only the photo page passes actions. The other pages show a header and
                    // content only.
                    ScaffoldState.create(header, content, actions)
                }
            }
        // Each call publishes a complete new state, so callers re-render by calling this after
        // changing the draft.
        postResult(HomeSheetUiState(scaffoldState))
    }

    /**
     * Renders the conversations options sheet for the draft's current page, with adverts from
     * `payload` and sub-builders from the options builder. Every page's header has a close control
     * that sends CloseOptions.
     */
    fun folderState() {
        val draft = store as ConversationsDraft
        @Suppress("UNCHECKED_CAST")
        val adverts = payload as ArrayList<AdvertModel>
        val builder = provider as ConversationsOptionsBuilder
        val closeOptions = CloseOptions
        val scaffoldState =
            when (val page = draft.page) {
                is FiltersPage -> {
                    val filtersBuilder = builder.filtersBuilder
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            filtersBuilder.getString(R.string.filters),
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        add(UiBuilder.spaceMedium(filtersBuilder))
                        // The filters page requires a filter in the draft; `!!` throws otherwise.
                        // Most other pages need it too.
                        val filter = draft.filter!!
                        val folderTitle = filtersBuilder.getString(R.string.folder)
                        // Each folder type maps to its own label string. The `when` has no else
                        // branch, so a new folder type must be added here.
                        val folderText =
                            when (filter.folder) {
                                is FolderTypeAll -> filtersBuilder.getString(R.string.all_messages)
                                is FolderTypeUnread -> filtersBuilder.getString(R.string.unread)
                                is FolderTypeInbox -> filtersBuilder.getString(R.string.inbox)
                                is FolderTypeUnreplied -> filtersBuilder.getString(R.string.not_replied_to)
                                is FolderTypeSent -> filtersBuilder.getString(R.string.sent_plural)
                                is FolderTypeDeleted -> filtersBuilder.getString(R.string.deleted)
                            }
                        add(
                            ComponentFactory.keyValueRow(
                                folderTitle,
                                value = folderText,
                                clickable = true,
                                key = UiBuilder.key(FolderFilterClicked)
                            )
                        )
                        // The label row appears only when the labels feature is on. A null label
                        // shows the "all messages" text.
                        if (filtersBuilder.featureManager.isLabelsEnabled()) {
                            add(UiBuilder.spaceMedium(filtersBuilder))
                            val labelFilter = draft.filter!!
                            val labelTitle = filtersBuilder.getString(R.string.label)
                            val labelText =
                                labelFilter.label?.name ?: filtersBuilder.getString(R.string.all_messages)
                            add(
                                ComponentFactory.keyValueRow(
                                    labelTitle,
                                    value = labelText,
                                    clickable = true,
                                    key = UiBuilder.key(LabelFilterClicked)
                                )
                            )
                        }
                        // With no session, the advert row is skipped altogether.
                        val session = filtersBuilder.sessionManager.session
                        if (session != null) {
                            // The advert filter row appears only when the user has more than one
                            // live advert in total. For example, one offered and one wanted makes
                            // 2 and shows the row, while a single offered advert hides it.
                            if (session.liveOfferedAdvertsCountInt + session.liveWantedAdvertsCountInt > 1) {
                                add(UiBuilder.spaceMedium(filtersBuilder))
                                val advertTitle = filtersBuilder.getString(R.string.advert)
                                val advertFilter = draft.filter!!.advertFilter
                                val advertText =
                                    when (advertFilter) {
                                        is AllAdverts -> filtersBuilder.getString(R.string.all_adverts)
                                        is WantedContacted ->
                                            filtersBuilder.getString(R.string.wanted_adverts_contacted_by_me)

                                        is CustomAdvert -> advertFilter.title
                                    }
                                add(
                                    ComponentFactory.keyValueRow(
                                        advertTitle,
                                        value = advertText,
                                        clickable = true,
                                        loading = draft.isLoading,
                                        key = UiBuilder.key(AdvertFilterClicked)
                                    )
                                )
                            }
                        }
                        add(UiBuilder.spaceMedium(filtersBuilder))
                        val keyword = draft.keyword
                        val keywordHint = filtersBuilder.getString(R.string.keyword_or_name)
                        // The keyword field is limited to 100 characters. It takes its text,
                        // enabled and focus state from the draft's keyword state.
                        add(
                            IconFactory.textInput(
                                hint = keywordHint,
                                text = keyword.text,
                                enabled = keyword.isEnabled,
                                maxLength = 100,
                                focused = keyword.isFocused,
                                paddingStart = Padding.large,
                                paddingEnd = Padding.large,
                                key = UiBuilder.key(KeywordChanged)
                            )
                        )
                        add(UiBuilder.spaceLarge(filtersBuilder))
                    }
                    val actions = buildList {
                        add(UiBuilder.divider())
                        val applyText = filtersBuilder.getString(R.string.apply)
                        // Apply sends ApplyFiltersClicked. Trimming and publishing the filter
                        // happen in `applyFilters`.
                        add(ComponentFactory.createTextOnlyButton(applyText, false, key = UiBuilder.key(ApplyFiltersClicked)))
                    }
                    ScaffoldState.create(header, content, actions)
                }

                is FoldersPage -> {
                    val filter = draft.filter!!
                    val foldersBuilder = builder.foldersBuilder
                    val folder = filter.folder
                    // Sub-pages such as this one pass a back icon to the header. The filters and
                    // sort pages do not.
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            foldersBuilder.getString(R.string.folders),
                            R.drawable.ic_back,
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    // Six folders in a fixed order, each selected when the filter's folder is of
                    // that type.
                    val content = buildList {
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.all_messages),
                                selected = folder is FolderTypeAll,
                                icon = IconFactory.icon(R.drawable.ic_messages_all),
                                key = UiBuilder.key(FolderSelected(FolderTypeAll))
                            )
                        )
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.inbox),
                                selected = folder is FolderTypeInbox,
                                icon = IconFactory.icon(R.drawable.ic_messages_inbox),
                                key = UiBuilder.key(FolderSelected(FolderTypeInbox))
                            )
                        )
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.sent_plural),
                                selected = folder is FolderTypeSent,
                                icon = IconFactory.icon(R.drawable.ic_send),
                                key = UiBuilder.key(FolderSelected(FolderTypeSent))
                            )
                        )
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.unread),
                                selected = folder is FolderTypeUnread,
                                icon = IconFactory.icon(R.drawable.ic_unread),
                                key = UiBuilder.key(FolderSelected(FolderTypeUnread))
                            )
                        )
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.not_replied_to),
                                selected = folder is FolderTypeUnreplied,
                                icon = IconFactory.icon(R.drawable.ic_rounded_arrow_left),
                                key = UiBuilder.key(FolderSelected(FolderTypeUnreplied))
                            )
                        )
                        add(
                            SelectionItem.create(
                                foldersBuilder.getString(R.string.deleted),
                                selected = folder is FolderTypeDeleted,
                                icon = IconFactory.icon(R.drawable.ic_delete_outline),
                                key = UiBuilder.key(FolderSelected(FolderTypeDeleted))
                            )
                        )
                    }
                    ScaffoldState.create(header, content)
                }

                is LabelsPage -> {
                    val filter = draft.filter!!
                    val labelsBuilder = builder.labelsBuilder
                    val labels = draft.labels
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            labelsBuilder.getString(R.string.labels),
                            R.drawable.ic_back,
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        val allMessages = labelsBuilder.getString(R.string.all_messages)
                        // The "all messages" entry stands for no label, so it is selected when the
                        // filter's label is null.
                        val selectedLabel = filter.label
                        add(
                            SelectionItem.create(
                                allMessages,
                                selected = selectedLabel == null,
                                icon = IconFactory.icon(R.drawable.ic_labels),
                                key = UiBuilder.key(LabelSelected(null))
                            )
                        )
                        for (label in labels) {
                            val name = label.name
                            // Labels are matched by id, not by object. With no selected label,
                            // `null == label.id` is false for any label with an id.
                            val selected = selectedLabel?.id == label.id
                            // An unknown label colour falls back to the default from the colour
                            // helper.
                            val color = labelsBuilder.labelColors.colorOrDefault(label.color)
                            add(
                                SelectionItem.create(
                                    name,
                                    selected = selected,
                                    icon = IconItem(R.drawable.ic_label, tintColor = color),
                                    key = UiBuilder.key(LabelSelected(label))
                                )
                            )
                        }
                    }
                    ScaffoldState.create(header, content)
                }

                is AdvertsPage -> {
                    val advertsBuilder = builder.advertsBuilder
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            advertsBuilder.getString(R.string.ads),
                            R.drawable.ic_back,
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        add(UiBuilder.spaceMedium(advertsBuilder))
                        val filter = draft.filter!!
                        // The two built-in advert filters are grouped in one card above the
                        // per-advert rows.
                        val defaultOptions = buildList {
                            val allAdvertsText = advertsBuilder.getString(R.string.all_adverts)
                            val allAdverts = AllAdverts
                            val advertFilter = filter.advertFilter
                            add(
                                SelectionItem.create(
                                    allAdvertsText,
                                    selected = advertFilter == allAdverts,
                                    key = UiBuilder.key(AdvertFilterSelected(allAdverts))
                                )
                            )
                            val wantedText = advertsBuilder.getString(R.string.wanted_adverts_contacted_by_me)
                            val wantedContacted = WantedContacted
                            add(
                                SelectionItem.create(
                                    wantedText,
                                    selected = advertFilter == wantedContacted,
                                    key = UiBuilder.key(AdvertFilterSelected(wantedContacted))
                                )
                            )
                        }
                        add(CardItem2(defaultOptions, R.color.alto_to_outer_space))
                        val currentFilter = draft.filter!!
                        // Prices get a rent or budget label only when both advert types are listed.
                        val showPriceLabels =
                            adverts.any { it is WantedAdvert } && adverts.any { it is OfferedAdvert }
                        addAll(
                            buildList {
                                // Each advert row is preceded by a small spacer.
                                adverts.map { advert ->
                                    add(UiBuilder.spaceSmall(advertsBuilder))
                                    val id = AdvertId(advert.id())
                                    val titleFormatter = advertsBuilder.titleFormatter
                                    val title = AdvertTitleFormatter.advertTitle(advert)
                                    val isOffered = advert is OfferedAdvert
                                    // Offered adverts show their own location. Wanted adverts show
                                    // their areas formatted by the title formatter.
                                    val location =
                                        when (advert) {
                                            is OfferedAdvert -> AdvertTitleFormatter.offeredLocation(advert)
                                            is WantedAdvert -> titleFormatter.wantedLocation(advert.areas())
                                        }
                                    val priceFormatter = advertsBuilder.priceFormatter
                                    val price =
                                        when (advert) {
                                            is OfferedAdvert ->
                                                when (showPriceLabels) {
                                                    true ->
                                                        advertsBuilder.getString(
                                                            R.string.amount_rent,
                                                            priceFormatter.rent(advert)
                                                        )

                                                    false -> priceFormatter.rent(advert)
                                                }

                                            is WantedAdvert ->
                                                when (showPriceLabels) {
                                                    true ->
                                                        advertsBuilder.getString(
                                                            R.string.amount_budget,
                                                            priceFormatter.budget(advert.budget())
                                                        )

                                                    false -> priceFormatter.budget(advert.budget())
                                                }
                                        }
                                    val reference =
                                        advertsBuilder.getString(R.string.advert_ref_placeholder, advert.id())
                                    val photo = advert.photo()
                                    // A row is selected only when the filter is a CustomAdvert
                                    // with that advert's id. With AllAdverts or WantedContacted,
                                    // no advert row is selected.
                                    val customFilter = currentFilter.advertFilter as? CustomAdvert
                                    val selected = customFilter?.id == advert.id()
                                    // Tapping a row sends a new CustomAdvert built from the
                                    // advert's id and title, which is also the value compared for
                                    // selection.
                                    val key =
                                        UiBuilder.key(
                                            AdvertFilterSelected(
                                                CustomAdvert(advert.id(), AdvertTitleFormatter.advertTitle(advert))
                                            )
                                        )
                                    val radioIcon =
                                        IconItem(
                                            if (selected) R.drawable.ic_radio_button_selected else R.drawable.ic_radio_button,
                                            tint =
                                                if (selected) R.color.pizzaz_to_carrot_orange else R.color.dust_grey_to_tower_grey
                                        )
                                    add(
                                        AdvertCard.create(
                                            id,
                                            title,
                                            isOffered = isOffered,
                                            subtitle = location,
                                            subtitle2 = price,
                                            subtitle3 = reference,
                                            photo = photo,
                                            icon = radioIcon,
                                            key = key
                                        )
                                    )
                                }
                            }
                        )
                        add(UiBuilder.spaceMedium(advertsBuilder))
                    }
                    ScaffoldState.create(header, content)
                }

                is SortPage -> {
                    val filter = draft.filter!!
                    val sortBuilder = builder.sortBuilder
                    // Three sort options (name, newest, oldest), each selected by the type of the
                    // filter's sort order.
                    val sort = filter.sort
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            sortBuilder.getString(R.string.sort),
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        add(
                            SelectionItem.create(
                                sortBuilder.getString(R.string.name),
                                selected = sort is SortOrderNameAsc,
                                key = UiBuilder.key(SortOption4(SortOrderNameAsc))
                            )
                        )
                        add(
                            SelectionItem.create(
                                sortBuilder.getString(R.string.newest),
                                selected = sort is SortOrderNone,
                                key = UiBuilder.key(SortOption4(SortOrderNone))
                            )
                        )
                        add(
                            SelectionItem.create(
                                sortBuilder.getString(R.string.oldest),
                                selected = sort is SortOrderDefaultAsc,
                                key = UiBuilder.key(SortOption4(SortOrderDefaultAsc))
                            )
                        )
                    }
                    // An empty actions list is passed here, while the other pages either pass none
                    // or build one.
                    ScaffoldState.create(header, content, emptyList())
                }

                is BulkReplyPage -> {
                    // The bulk reply page requires a bulk reply draft; `!!` throws otherwise.
                    val bulkReply = draft.bulkReply!!
                    val replyBuilder = builder.bulkReplyBuilder
                    val type = bulkReply.type
                    val title =
                        when (type) {
                            is AutoReply -> replyBuilder.getString(R.string.auto_reply)
                            is BulkReply -> replyBuilder.getString(R.string.bulk_reply)
                        }
                    val recipients = bulkReply.recipients
                    // Auto reply has no subtitle. Bulk reply says "one user" for exactly one
                    // recipient and otherwise passes the count, for example "sending to 4 users".
                    val subtitle =
                        when (type) {
                            is AutoReply -> null
                            is BulkReply ->
                                when (recipients.size == 1) {
                                    true -> replyBuilder.getString(R.string.sending_to_one_user)
                                    false ->
                                        replyBuilder.getString(R.string.sending_to_multiple_users, recipients.size)
                                }
                        }
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            title,
                            descriptionText = subtitle,
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        // A selected template is required; `!!` throws when none is set.
                        val template = bulkReply.selectedTemplate!!
                        val templates = bulkReply.templates
                        // The template picker is shown only when there is more than one template.
                        // Otherwise a spacer takes its place, and the preview shows the single
                        // template.
                        if (templates.size > 1) {
                            addAll(
                                templates.map { option ->
                                    val name = option.name
                                    val id = option.id
                                    SelectionItem.create(
                                        name,
                                        selected = id == template.id,
                                        key = UiBuilder.key(TemplateSelected(id))
                                    )
                                }
                            )
                        } else {
                            add(UiBuilder.spaceMedium(replyBuilder))
                        }
                        // The preview row shows the selected template's full text on several
                        // lines.
                        add(
                            ComponentFactory.keyValueRow(
                                replyBuilder.getString(R.string.preview),
                                value = template.text,
                                clickable = true,
                                multiline = true
                            )
                        )
                        add(UiBuilder.spaceMedium(replyBuilder))
                    }
                    val actions = buildList {
                        add(UiBuilder.divider())
                        add(UiBuilder.spaceSmall(replyBuilder))
                        add(
                            ComponentFactory.createTextOnlyButton(
                                if (recipients.size > 1) {
                                    replyBuilder.getString(R.string.send_messages)
                                } else {
                                    replyBuilder.getString(R.string.send_message)
                                },
                                bulkReply.isSending,
                                key = UiBuilder.key(SendReplyClicked)
                            )
                        )
                        add(UiBuilder.spaceXSmall(replyBuilder))
                        val deleteText =
                            when (recipients.size > 1) {
                                true -> replyBuilder.getString(R.string.delete_conversations_after_sending)
                                false -> replyBuilder.getString(R.string.delete_conversation_after_sending)
                            }
                        // The switch reflects the draft's delete-after-sending flag and sends
                        // DeleteAfterSendingToggled when toggled. Its text is plural for more than
                        // one recipient.
                        add(
                            SelectionItem.switchRow(
                                deleteText,
                                bulkReply.deleteAfterSending,
                                key = UiBuilder.key(DeleteAfterSendingToggled)
                            )
                        )
                    }
                    ScaffoldState.create(header, content, actions)
                }

                is ReplyAllInfoPage -> {
                    val type = page.type
                    val infoBuilder = builder.replyAllBuilder
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            infoBuilder.getString(R.string.reply_to_all_enquiries),
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        add(UiBuilder.spaceMedium(infoBuilder))
                        add(TextItem.paragraph(infoBuilder.getString(R.string.reply_to_all_enquiries_description_1)))
                        add(UiBuilder.spaceSmall(infoBuilder))
                        // Explains the reply-to-all feature with the page's own type picking the
                        // usage text. That text is parsed as markdown with regular markup.
                        val useText =
                            when (type) {
                                is AutoReply -> infoBuilder.getString(R.string.use_auto_reply)
                                is BulkReply -> infoBuilder.getString(R.string.use_bulk_reply)
                            }
                        add(TextItem.paragraph(annotated = Markdown.parse(useText, RegularMarkup)))
                        add(UiBuilder.spaceMedium(infoBuilder))
                    }
                    ScaffoldState.create(header, content)
                }

                is DeleteLabelPage -> {
                    val labelId = page.labelId
                    val deleteBuilder = builder.deleteLabelBuilder
                    val header =
                        FeatureFlagProvider.createIconButtonState(
                            deleteBuilder.getString(R.string.confirm),
                            closeTappable = UiBuilder.key(closeOptions)
                        )
                    val content = buildList {
                        add(UiBuilder.spaceMedium(deleteBuilder))
                        add(TextItem.paragraph(deleteBuilder.getString(R.string.delete_label_confirmation)))
                        add(UiBuilder.spaceMedium(deleteBuilder))
                        add(UiBuilder.divider())
                        // The delete row carries the label id in its key, so the confirmation says
                        // which label to delete.
                        add(
                            SelectionItem.iconRow(
                                deleteBuilder.getString(R.string.delete_label),
                                IconFactory.icon(R.drawable.ic_delete_outline),
                                key = UiBuilder.key(DeleteLabelClicked(labelId))
                            )
                        )
                    }
                    ScaffoldState.create(header, content)
                }
            }
        // Each call replaces the whole published sheet state.
        postResult(ConversationsOptionsUiState(scaffoldState))
    }

    /**
     * Builds the settings list from the session, the draft in `payload`, the user prefs and the
     * feature flags, and publishes it as SettingsUiState. Rows with nothing to show are omitted,
     * not shown empty.
     */
    fun authenticationHandler() {
        val session = (manager as SessionManager).session
        val builder = helper as SettingsBuilder
        // Without a session, only an error event is posted. No list is published, so the screen
        // keeps whatever it showed before.
        if (session == null) {
            val message = builder.getString(R.string.failed_to_authenticate_log_in)
            postInfo(SettingsErrorEvent(ErrorMessage(message)))
            return
        }
        // Null when the device cannot use biometrics, which hides the row below. When available,
        // the stored preference is read, defaulting to true when it was never set.
        val useBiometrics: Boolean? =
            if ((dao as BiometricsHelper).isAvailable()) {
                val sharedPreferences: SharedPreferences =
                    App.context.getSharedPreferences("global_settings", 0)
                sharedPreferences.getBoolean("use_biometrics", true)
            } else {
                null
            }
        val userPrefsDao = store as UserPrefsDao
        val priceFormat = userPrefsDao.loadPriceFormat()
        val mapSettings = userPrefsDao.loadMapSettings()
        val draft = payload as SettingsDraft
        val items = buildList<SettingsItem> {
            val user = session.user
            val avatarUser = session.user
            // The first letter of the trimmed first name. For example, " ann " trims to "ann" and
            // gives "a", which becomes "A" after capitalising. A blank or null name gives no
            // letter.
            val firstInitial =
                avatarUser.firstName?.let { StringUtils.trimToNull(it) }?.firstOrNull()?.toString()
            val firstPart = StringUtils.capitalize(firstInitial ?: "")
            val lastInitial =
                avatarUser.lastName?.let { StringUtils.trimToNull(it) }?.firstOrNull()?.toString()
            // The two initials are combined for the avatar. With both names blank, both parts are
            // empty strings.
            val initials = InitialsFormatter.combine(firstPart, StringUtils.capitalize(lastInitial ?: ""))
            val verifiedIcon =
                if (session.isVerified()) IconItem(R.drawable.ic_shield_tick_border_small) else null
            // The avatar uses the profile photo URL and the initials, and adds a shield icon only
            // for verified sessions.
            val avatar = DraftAdvertStateDao.avatar(avatarUser.profilePhotoUrl, initials, verifiedIcon, null)
            add(SettingsAvatarItem(AvatarData(avatar)))

            val firstName = user.firstName
            val isFirstNameBlank = firstName.isBlank()
            val lastName = user.lastName
            // When both names are blank, the row shows "not specified". Otherwise the names are
            // joined and trimmed, so "Ann" with a blank last name gives "Ann", not "Ann ".
            val fullName =
                if (isFirstNameBlank && lastName.isBlank()) {
                    builder.getString(R.string.not_specified)
                } else {
                    "$firstName $lastName".trim()
                }
            val nameAction = EditProfileAction(NameField(firstName, lastName))
            add(SubtitledButton(nameAction, SubtitledButtonData(builder.getString(R.string.name), fullName)))

            add(SubtitledButton(EmailAction, SubtitledButtonData(builder.getString(R.string.email), user.email)))

            // When the email is not confirmed, a spacer, a warning row and another spacer are
            // inserted right after the email row.
            val emailWarning =
                if (session.isEmailConfirmed()) {
                    null
                } else {
                    val topSpace = SpacerRow2(Spacer(builder.getDimension(R.dimen.margin_small)))
                    val warning = WarningRow(builder.getString(R.string.email_not_confirmed))
                    val bottomSpace = Spacer(builder.getDimension(R.dimen.margin_small))
                    listOf<SettingsItem>(topSpace, warning, SpacerRow2(bottomSpace))
                }
            if (emailWarning != null) {
                addAll(emailWarning)
            }

            add(SubtitledButton(PasswordAction, SubtitledButtonData(builder.getString(R.string.password))))

            // Up to three status lines, one per condition that holds, joined by newlines. With
            // none, "not specified" is shown.
            val statuses = ArrayList<String>()
            if (session.isSearching) {
                statuses.add(builder.getString(R.string.searching_for_flat_share))
            }
            if (session.isAdvertising()) {
                statuses.add(builder.getString(R.string.advertising_flat_share))
            }
            // This status is detected by the substring "makeashare" in the session's search
            // status.
            if (session.searchStatus().contains("makeashare")) {
                statuses.add(builder.getString(R.string.finding_people_to_form_new_share))
            }
            val statusTitle = builder.getString(R.string.search_status)
            val statusText =
                if (statuses.isEmpty()) builder.getString(R.string.not_specified) else statuses.joinToString("\n")
            add(SubtitledButton(SearchStatusAction, SubtitledButtonData(statusTitle, statusText)))

            val verificationImage = draft.verificationImage
            val verification = draft.verification
            // Shown only when the draft has both a verification image and verification data. The
            // subtitle lists photo ID and background check on separate lines, and is empty when
            // neither is set.
            val verificationRow =
                if (verificationImage != null && verification != null) {
                    val field = VerificationField(verificationImage, verification)
                    val methods = buildList {
                        if (verification.photoId) {
                            add(builder.getString(R.string.photo_id))
                        }
                        if (verification.backgroundCheck) {
                            add(builder.getString(R.string.background_check))
                        }
                    }
                    val data =
                        SubtitledButtonData(builder.getString(R.string.verified_by), methods.joinToString("\n"))
                    SubtitledButton(EditProfileAction(field), data)
                } else {
                    null
                }
            if (verificationRow != null) {
                add(verificationRow)
            }

            val companyRow =
                if (session.companyName.length == 0) {
                    null
                } else {
                    val data = SubtitledButtonData(builder.getString(R.string.company_name), session.companyName)
                    SubtitledButton(CompanyNameAction, data)
                }
            if (companyRow != null) {
                add(companyRow)
            }

            val interests = draft.interests
            val featureManager = builder.featureManager
            // Hidden when the interests feature is off. Null interests give a row with no
            // subtitle, an empty list gives "not specified", and otherwise the interests are
            // formatted and joined with the bullet string.
            val interestsRow =
                if (!featureManager.isInterestsEnabled()) {
                    null
                } else {
                    val interestsText =
                        if (interests == null) {
                            null
                        } else if (interests.isEmpty()) {
                            builder.getString(R.string.not_specified)
                        } else {
                            interests.joinToString(
                                builder.getString(R.string.bullet_point),
                                transform = InterestFormatter(4)
                            )
                        }
                    val data = SubtitledButtonData(builder.getString(R.string.interests), interestsText, 1)
                    SubtitledButton(InterestsAction2, data)
                }
            if (interestsRow != null) {
                add(interestsRow)
            }

            addAll(builder.sectionHeader(BasicProfileKind.BASIC_PROFILE, builder.getString(R.string.basic_profile)))
            // The remote config check receives a JSON string of per-region defaults along with the
            // feature key. When it is false, the basic profile section holds only the profile
            // details row.
            if (featureManager.remoteConfig.hasFeature("basic_profile_new", "{\"uk\":true, \"us\":true, \"fr\":false}")) {
                val profileUser = session.user
                val ageRow =
                    if (session.isProfessional() && profileUser.ageHidden) {
                        null
                    } else {
                        val age = profileUser.age
                        // An age under 18 is shown as 18, so 16 shows "18". A null age shows "not
                        // specified".
                        val ageText = if (age != null) (if (age < 18) 18 else age).toString() else null
                        val showAge = profileUser.showAge
                        val ageValue =
                            if (ageText != null) {
                                if (showAge) {
                                    builder.getString(R.string.age_shown_on_profile, ageText)
                                } else {
                                    builder.getString(R.string.age_not_shown_on_profile, ageText)
                                }
                            } else {
                                builder.getString(R.string.not_specified)
                            }
                        // Editing age starts from the date of birth and the current show-age
                        // setting, not from the displayed age.
                        val field = AgeField(profileUser.dateOfBirth, showAge)
                        SubtitledButton(EditProfileAction(field), SubtitledButtonData(builder.getString(R.string.age), ageValue))
                    }
                if (ageRow != null) {
                    add(ageRow)
                }

                val isAdvertising = session.isAdvertising()
                val advertiserType = user.advertiserType
                // The advertiser type row is shown only to users who are advertising. A null type
                // shows "not specified".
                if (isAdvertising) {
                    val field = AdvertiserTypeField(advertiserType)
                    val title = builder.getString(R.string.advertiser_type)
                    val value =
                        advertiserType?.let { builder.mapBuilder.advertiserLabel(it, true) }
                            ?: builder.getString(R.string.not_specified)
                    add(SubtitledButton(EditProfileAction(field), SubtitledButtonData(title, value)))
                }
                add(builder.profileDetailsRow(user))
                // Occupation is hidden for landlords. A null advertiser type still shows it.
                if (advertiserType !is Landlord) {
                    val occupation = user.occupation
                    val field = OccupationField(occupation)
                    val title = builder.getString(R.string.occupation)
                    val value =
                        if (occupation != null) {
                            // The label lookup needs a gender. A missing gender uses UNSPECIFIED,
                            // and a lookup that returns null shows "not specified".
                            val gender = user.gender ?: Gender3.UNSPECIFIED.toGender()
                            builder.profileOptions.occupationLabel(occupation, gender)
                                ?: builder.getString(R.string.not_specified)
                        } else {
                            builder.getString(R.string.not_specified)
                        }
                    add(SubtitledButton(EditProfileAction(field), SubtitledButtonData(title, value)))
                }
                // Move-in date and length of stay are shown only to room seekers.
                if (session.isRoomSeeker()) {
                    val moveInDate = user.moveInDate
                    val moveInField = MoveInDateField(moveInDate)
                    val moveInTitle = builder.getString(R.string.move_in_date)
                    val moveInText =
                        if (moveInDate != null) {
                            builder.dateFormatter.formatLocalDate(moveInDate)
                        } else {
                            builder.getString(R.string.not_specified)
                        }
                    add(SubtitledButton(EditProfileAction(moveInField), SubtitledButtonData(moveInTitle, moveInText)))

                    // Values of zero or less are treated as unset.
                    val minStay = user.minStay?.takeIf { it > 0 }
                    val maxStay = user.maxStay?.takeIf { it > 0 }
                    // When both ends are set they are put in order, so min 12 and max 6 become 6
                    // to 12. When only one is set it is passed through as is.
                    val stayRange =
                        if (minStay != null && maxStay != null) {
                            StayRange(minOf(minStay, maxStay), maxOf(minStay, maxStay))
                        } else {
                            StayRange(minStay, maxStay)
                        }
                    val min = stayRange.min
                    val max = stayRange.max
                    val stayField = LengthOfStayField(min, max)
                    val stayTitle = builder.getString(R.string.length_of_stay)
                    // An empty formatter result, for example when both ends are unset, shows "not
                    // specified".
                    val stayText =
                        builder.stayFormatter.format(min, max).takeIf { it.length > 0 }
                            ?: builder.getString(R.string.not_specified)
                    add(SubtitledButton(EditProfileAction(stayField), SubtitledButtonData(stayTitle, stayText)))
                }
            } else {
                add(builder.profileDetailsRow(user))
            }

            addAll(builder.sectionHeader(BasicProfileKind.OPTIONS, builder.getString(R.string.options)))
            // The biometric row appears only when biometrics are available, with on or off taken
            // from the stored preference.
            val biometricRow =
                if (useBiometrics == null) {
                    null
                } else {
                    val title = builder.getString(R.string.biometric_authentication)
                    val value = builder.getString(if (useBiometrics) R.string.on_text else R.string.off_text)
                    SubtitledButton(BiometricAction, SubtitledButtonData(title, value))
                }
            if (biometricRow != null) {
                add(biometricRow)
            }

            // Each price format has its own text. The `when` has no else branch, so a new format
            // needs a branch here.
            val priceText =
                when (priceFormat) {
                    is MonthlyPriceFormat -> builder.getString(R.string.always_per_month)
                    is WeeklyPriceFormat -> builder.getString(R.string.always_per_week)
                    is AdvertisedPriceFormat -> builder.getString(R.string.as_advertised)
                }
            add(SubtitledButton(PriceFormatAction, SubtitledButtonData(builder.getString(R.string.budget_rent_format), priceText)))

            val mapTitle = builder.getString(R.string.map_options)
            val mapBuilder = builder.mapBuilder
            // The map row shows the map type and the pins format, joined by the bullet string.
            val mapLabels = buildList {
                add(mapBuilder.mapTypeLabel(mapSettings.type))
                add(mapBuilder.settingTitle(mapSettings.pinsFormat))
            }
            val mapText = mapLabels.joinToString(mapBuilder.getString(R.string.bullet_point))
            add(SubtitledButton(OpenMapOptionsAction, SubtitledButtonData(mapTitle, mapText)))

            val notifications = draft.notifications
            // Up to eleven alert rows, one per notification setting that is present in the draft,
            // in this fixed order. Null settings are skipped.
            val alerts = buildList {
                val accountInfo = notifications.accountInfo
                if (accountInfo != null) {
                    add(builder.alertRows.buildNotificationsItem(accountInfo, builder.getString(R.string.account_info), AccountInfoAction))
                }
                val advicePromos = notifications.advicePromosTips
                if (advicePromos != null) {
                    add(builder.alertRows.buildNotificationsItem(advicePromos, builder.getString(R.string.advice_promos_tips), AdvicePromosAction))
                }
                val liveRentFree = notifications.liveRentFree
                if (liveRentFree != null) {
                    add(builder.alertRows.buildNotificationsItem(liveRentFree, builder.getString(R.string.live_rent_free), LiveRentFreeAction))
                }
                val newInterests = notifications.newInterests
                if (newInterests != null) {
                    add(builder.alertRows.buildNotificationsItem(newInterests, builder.getString(R.string.new_interests), NewInterestsAction))
                }
                val matchingAdverts = notifications.matchingAdverts
                if (matchingAdverts != null) {
                    add(builder.alertRows.buildNotificationsItem(matchingAdverts, builder.getString(R.string.new_matching_adverts), NewMatchingAction))
                }
                val newMessages = notifications.newMessages
                if (newMessages != null) {
                    add(builder.alertRows.buildNotificationsItem(newMessages, builder.getString(R.string.new_messages), NewMessagesAction))
                }
                val savedSearches = notifications.savedSearches
                if (savedSearches != null) {
                    add(builder.alertRows.buildNotificationsItem(savedSearches, builder.getString(R.string.saved_searches), SavedSearchesAction))
                }
                val companyBlogs = notifications.blogs
                if (companyBlogs != null) {
                    // The blog and news titles embed the app name as a format argument.
                    add(
                        builder.alertRows.buildNotificationsItem(
                            companyBlogs,
                            builder.getString(R.string.company_blogs, builder.getString(R.string.app_name)),
                            CompanyBlogsAction
                        )
                    )
                }
                val companyNews = notifications.news
                if (companyNews != null) {
                    add(
                        builder.alertRows.buildNotificationsItem(
                            companyNews,
                            builder.getString(R.string.company_news, builder.getString(R.string.app_name)),
                            CompanyNewsAction
                        )
                    )
                }
                val speedFlatmating = notifications.speedFlatmating
                if (speedFlatmating != null) {
                    add(builder.alertRows.buildNotificationsItem(speedFlatmating, builder.getString(R.string.speed_flatmating_events), SpeedEventsAction))
                }
                val viewings = notifications.viewings
                if (viewings != null) {
                    add(builder.alertRows.buildNotificationsItem(viewings, builder.getString(R.string.viewings), ViewingsAction))
                }
            }
            // The alerts header is added only when at least one alert row exists, so there is
            // never an empty section.
            val alertItems =
                if (alerts.isEmpty()) {
                    null
                } else {
                    buildList<SettingsListItem> {
                        addAll(builder.sectionHeader(BasicProfileKind.ALERTS, builder.getString(R.string.alerts)))
                        addAll(alerts)
                    }
                }
            if (alertItems != null) {
                addAll(alertItems)
            }
        }
        postResult(SettingsUiState(items))
    }

    /**
     * Only changes the page. The filter, keyword and adverts list stay as they are, so the filters
     * page shows the current choices.
     */
    fun showFilters() {
        (store as ConversationsDraft).page = FiltersPage
        folderState()
    }

    fun showSettingsMessage(message: String) {
        postInfo(SettingsMessageEvent(message))
    }

    fun showHomeSheetMessage(message: String) {
        postInfo(HomeSheetMessageEvent(message))
    }

    /**
     * Every branch returns `handlerName`, so the tag depends only on which constructor set that
     * name.
     */
    override val logTag: String
        get() =
            when (kind) {
                0 -> handlerName
                1 -> handlerName
                2 -> handlerName
                3 -> handlerName
                else -> handlerName
            }

    /**
     * Trims the keyword in the draft's filter, tracks an event when a keyword remains, and sends
     * the filter to the conversations list. For example, "  cat " becomes "cat" and is tracked,
     * while "   " becomes null and is not tracked.
     */
    fun applyFilters() {
        val draft = store as ConversationsDraft
        val filter = draft.filter!!
        val keyword = (store as ConversationsDraft).filter!!.keyword
        // `copy` leaves every other filter field unchanged. A null keyword stays null.
        val updated = filter.copy(keyword = keyword?.let { StringUtils.trimToNull(it) })
        draft.filter = updated
        val newKeyword = (store as ConversationsDraft).filter!!.keyword
        if (!newKeyword.isNullOrBlank()) {
            trackEvent(ConversationsAnalyticsEvent.KEYWORD_FILTER)
        }
        // The filter is read again after the draft was updated, so the event carries the trimmed
        // keyword.
        val appliedFilter = (store as ConversationsDraft).filter!!
        postInfo(ConversationsOptionsListAction(FilterResult(appliedFilter)))
    }

    /**
     * Conversations, settings and home sheet tasks each go through a wrapper with no `onError`, so
     * their failures propagate to the scope.
     */
    fun runConversationsTask(block: suspend () -> Unit) {
        launchWork(block = WrappedTask(block, null, 19))
    }

    fun runSettingsTask(block: suspend () -> Unit) {
        launchWork(block = LaunchTask(block, null, 29))
    }

    fun runHomeSheetTask(block: suspend () -> Unit) {
        launchWork(block = WrappedTask(block, null, 29))
    }

    /**
     * Builds the email form (spacers, header and the email field) and returns it without
     * publishing. With no input state given, it rebuilds one from the form currently shown.
     */
    fun buildEmailForm(emailInput: EmailInputState?): EmailFormState {
        val emailField = EmailFormField.EMAIL_INPUT
        val input =
            if (emailInput == null) {
                // The current published state may not be an email form, for example before the
                // first render. In that case `as?` gives null and no previous error is found.
                val form = resultLiveData.current() as? EmailFormState
                val items = form?.items
                val emailItem =
                    if (items != null) {
                        items.filterIsInstance(EmailInputItem::class.java).firstOrNull { it.field == emailField }
                    } else {
                        null
                    }
                val error = emailItem?.input?.error
                // Rebuilt input is focused and enabled, and validates only when the email field
                // shown before had an error. A form that showed no error stays quiet until the
                // next change.
                emailInputState(true, error != null, true)
            } else {
                emailInput
            }
        val builder = helper as EmailBuilder
        val topSpacer = SpacerField(EmailFormField.TOP_SPACE, Spacer(builder.getDimension(R.dimen.margin)))
        val header = HeaderField(TitleBlock(builder.getString(R.string.email_header)))
        val headerSpacer = SpacerField(EmailFormField.HEADER_SPACE, Spacer(builder.getDimension(R.dimen.margin)))
        val label = builder.getString(R.string.email)
        val data = input.data
        val text = data.text
        // The validator runs only when validation is requested. The forced flag is passed so the
        // validator can report errors even in cases it would otherwise skip.
        val error = if (data.validate == true) builder.validator.validate(data.text, input.forceValidation) else null
        // The field allows up to 254 characters, offers email autofill, and shows the input's own
        // error text as supporting text, apart from the validator's error.
        val field =
            TextInputField(
                label,
                text,
                data.isFocused,
                data.isEnabled,
                error,
                254,
                inputType = 32,
                imeAction = 6,
                autofillHints = listOf("email"),
                supportingText = data.errorText
            )
        val emailItem = EmailInputItem(field)
        val bottomSpacer = SpacerField(EmailFormField.BOTTOM_SPACE, Spacer(builder.getDimension(R.dimen.margin_large)))
        // Five items in a fixed order. Each spacer has its own form field id, so items with the
        // same type stay distinct.
        return EmailFormState(listOf<EmailFormItem>(topSpacer, header, headerSpacer, emailItem, bottomSpacer))
    }

    /**
     * Returns the live bulk reply draft from the conversations draft; `!!` throws when none is
     * set.
     */
    fun bulkReplyDraft(): BulkReplyDraft {
        return (store as ConversationsDraft).bulkReply!!
    }
}
