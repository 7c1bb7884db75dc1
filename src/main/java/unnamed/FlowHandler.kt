/*
 * One class serves five screen handlers, and the constructor that runs decides which one it is.
 * Each constructor records a kind code from 0 to 4 and a name, stores two dependencies as Any plus
 * a kind-specific state object, and may start an initial load through the base class's
 * launchSafely. Most methods and companion functions cast state or a dependency back to the type
 * one particular constructor stored, so they only work on a handler built by that constructor. The
 * companion suspend functions do the actual work: they track an event, call the session or
 * PictureDao, report through sendEvent, and then either return a PictureUrlResult or push a new UI
 * state with setState.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as HandlerScope
import android.net.Uri
import com.ralletix.spareroomuk.R
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.model.business.PendingPhoto

class FlowHandler : BaseHandler {
    /**
     * Set to 0–4 by the constructor that ran; tag() branches on it, and it tells which casts of
     * the fields below hold.
     */
    val kind: Int
    /**
     * Held as Any and cast back by users; kinds 0 and 4 store a SessionManager2 here, which
     * getProfilePhotoUrl and refreshProfilePhoto rely on.
     */
    val primaryDependency: Any
    /**
     * For kind 4 this is the PictureDao that both photo-upload functions cast and call; for kind 2
     * it is the LabelFormatter used by buildPendingPhotosState.
     */
    val secondaryDependency: Any
    @get:JvmName("handlerNameValue")
    val handlerName: String
    @set:JvmName("stateValue")
    var state: Any? = null

    // 0: ConfirmEmailHandler
    constructor(
        scope: HandlerScope,
        sessionManager: SessionManager2,
        builder: AdvertFormFields,
        accountDao: AccountDao
    ) : super(
        state = UiStateStore(),
        scope = scope
    ) {
        kind = 0
        primaryDependency = sessionManager
        secondaryDependency = builder
        state = accountDao
        handlerName = "ConfirmEmailHandler"
        // The initial load only starts when the base class's shouldLoadInitially() allows it; its
        // failures go to ConfirmEmailErrorHandler instead of the shared FailureHandler.
        if (shouldLoadInitially()) {
            launchSafely(dispatcher = ConfirmEmailLoadBlock(this, null, 0), action = ConfirmEmailErrorHandler(29))
        }
    }

    // 1: InterestSuggestionsHandler
    constructor(
        interestsDao: FeatureManager,
        builder: SuggestionsBuilder,
        scope: HandlerScope
    ) : super(
        state = UiStateStore(),
        dispatchers = Analytics(),
        scope = scope
    ) {
        kind = 1
        handlerName = "InterestSuggestionsHandler"
        primaryDependency = interestsDao
        secondaryDependency = builder
        // Starts empty and is refilled in place by setItems, so this list object stays the same
        // for the handler's whole life.
        state = ArrayList<Any>()
    }

    // 2: PendingPhotosHandler
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedStateStore,
        pictureDao: PictureDao,
        builder: LabelFormatter
    ) : super(
        state = UiStateStore(),
        scope = scope
    ) {
        kind = 2
        handlerName = "PendingPhotosHandler"
        primaryDependency = pictureDao
        secondaryDependency = builder

        // A draft stored earlier under "savedDraft" takes priority; the "args" entry must always
        // be present, because the !! throws NullPointerException when it is missing.
        val saved: PhotoListHolder2? = savedStateHandle.get("savedDraft") as PhotoListHolder2?
        val info: PhotoInfo2 = savedStateHandle.get<Any>("args")!! as PhotoInfo2

        // With no saved draft, the photos are copied into a new mutable list, so the in-place
        // edits in uploadPendingPhotos leave info.photos untouched.
        val draft = saved ?: PhotoListHolder2(info.photos.toMutableList(), info.info)
        state = draft
        // Writes the draft back at once, so a later construction with the same handle restores
        // this object instead of rebuilding it from "args".
        savedStateHandle.set("savedDraft", draft)

        if (shouldLoadInitially()) {
            launchSafely(dispatcher = PendingPhotosLoadBlock(this, null, 1), action = FailureHandler(24))
        }
    }

    // 3: PermissionsHandler
    constructor(
        scope: HandlerScope,
        savedStateHandle: SavedStateStore,
        builder: LabelFormatter,
        notificationsPermission: PermissionRequest
    ) : super(
        state = UiStateStore(),
        scope = scope
    ) {
        kind = 3
        handlerName = "PermissionsHandler"
        primaryDependency = builder
        secondaryDependency = notificationsPermission

        // Unlike the other kinds, this load starts without checking shouldLoadInitially, and
        // through launch, so its errors go to FailureHandler(26).
        launch(PermissionsLoadBlock(savedStateHandle, this, null, 23))
    }

    // 4: ProfilePhotoHandler
    constructor(
        scope: HandlerScope,
        sessionManager: SessionManager2,
        accountDao: AccountDao,
        pictureDao: PictureDao
    ) : super(
        state = UiStateStore(),
        scope = scope
    ) {
        kind = 4
        handlerName = "ProfilePhotoHandler"
        primaryDependency = sessionManager
        state = accountDao
        secondaryDependency = pictureDao

        if (shouldLoadInitially()) {
            launchSafely(dispatcher = ProfilePhotoLoadBlock(this, null, 1), action = ProfilePhotoErrorHandler(5))
        }
    }

    /**
     * Every branch returns handlerName, so the result is the same for every kind.
     */
    override fun tag(): String = when (kind) {
        0 -> handlerName
        1 -> handlerName
        2 -> handlerName
        3 -> handlerName
        else -> handlerName
    }

    /**
     * Runs an arbitrary suspend block with the shared FailureHandler(26) as its error path;
     * execute below lets the caller pick the handler.
     */
    fun launch(block: suspend () -> Unit) {
        launchSafely(dispatcher = { block() }, action = FailureHandler(26))
    }

    /**
     * Only valid for the interest-suggestions kind (1), whose state is the suggestion list:
     * replaces the suggestions with [items].
     */
    @Suppress("UNCHECKED_CAST")
    fun setItems(items: List<Any?>) {
        // Throws ClassCastException for any kind other than 1; clearing and refilling the same
        // list means anyone holding this reference sees the new items.
        val suggestions = state as ArrayList<Any?>
        suggestions.clear()
        suggestions.addAll(items)
    }

    fun execute(block: UriLoader, onError: (Throwable) -> Unit) {
        launchSafely(dispatcher = { block() }, action = onError)
    }

    /**
     * No session sends NoSession and returns Success2; a session whose profile has no photoUrl
     * gives NoPicture; otherwise PhotoLoaded wraps the URL.
     */
    fun getProfilePhotoUrl(): PictureUrlResult {
        val session = (primaryDependency as SessionManager2).session ?: run {
            sendEvent(NoSession)
            return Success2
        }

        val picture = session.profile().photoUrl ?: return NoPicture

        return PhotoLoaded(picture)
    }

    fun buildPendingPhotosState(isUploading: Boolean): CollectionState {
        val uploadHolder = state as PhotoListHolder2
        val uploadedPhotos = uploadHolder.photos

        // Entries whose photo is still null count as failed; for example, 5 entries with 2 lacking
        // a photo give failed = 2, which is formatted into the header message along with the app
        // name.
        val failed = uploadedPhotos.count { an -> an.photo == null }
        val resources = secondaryDependency as LabelFormatter

        // Always six items in a fixed order: top space, error header, bottom space, divider, retry
        // button, discard button; isUploading only reaches the retry button's loading flag.
        val items = listOf<ItemList2>(
            SpaceItem2(
                itemId = ItemId5.TOP_SPACE,
                height = resources.getDimensionPixelSize(R.dimen.margin)
            ),
            FilterItem.Header(
                itemId = null,
                title = HeaderContent(
                    text = resources.getString(
                        R.string.photos_upload_error,
                        resources.getString(R.string.app_name),
                        failed
                    )
                )
            ),
            SpaceItem2(
                itemId = ItemId5.BOTTOM_SPACE,
                height = resources.getDimensionPixelSize(R.dimen.margin)
            ),
            DividerItem(value = ItemId5.DIVIDER),
            FilterItem.ActionButton(
                itemId = RetryAction,
                button = ActionButton3(
                    title = resources.getString(R.string.retry_upload),
                    leftIconRes = R.drawable.ic_refresh,
                    secondaryIconRes = R.drawable.ic_chevron_right,
                    loading = isUploading
                )
            ),
            FilterItem.ActionButton(
                itemId = DiscardAction,
                button = ActionButton3(
                    title = resources.getString(R.string.discard_photos),
                    leftIconRes = R.drawable.ic_delete_outline,
                    secondaryIconRes = R.drawable.ic_chevron_right
                )
            )
        )

        return CollectionState(items)
    }

    companion object {
        /**
         * Tracks the refresh, returns Success2 after NoSession when there is no session, and runs
         * ProfilePhotoRefreshBlock through withMinDuration with 500 ms. A successful result
         * returns the fresh photo URL; any failure sends ProfilePhotoError and returns Success2.
         */
        @JvmStatic
        suspend fun refreshProfilePhoto(handler: FlowHandler): PictureUrlResult {
            try {
                handler.track(TrackingEvent.PROFILE_PHOTO_REFRESH)
                val session = (handler.primaryDependency as SessionManager2).session
                if (session == null) {
                    handler.sendEvent(NoSession)
                    return Success2
                }
                val result = handler.withMinDuration(
                    500L,
                    ProfilePhotoRefreshBlock(handler, session, null, 4)
                ) as SessionRefreshResult
                if (!result.isSuccess()) {
                    // The message-less Exception only routes an unsuccessful result into the catch
                    // below, so a failed result and a thrown error both end in ProfilePhotoError.
                    throw Exception()
                }
                return handler.getProfilePhotoUrl()
            } catch (e: Exception) {
                handler.sendEvent(ProfilePhotoError(e))
            }
            return Success2
        }

        /**
         * Shows the retry button as loading first, then uploads only the entries that still lack a
         * photo. It calls the top-level function by its qualified name, so the call does not
         * resolve to this companion function of the same name.
         */
        @JvmStatic
        suspend fun uploadPendingPhotos(handler: FlowHandler): CollectionState {
            handler.setState(handler.buildPendingPhotosState(true))
            val draft = handler.state as PhotoListHolder2
            val pendingUploads = draft.photos.filter { it.photo == null }.map { it.picture }
            val targetId = draft.info.targetId
            val results = unnamed.uploadPendingPhotos(handler, pendingUploads, targetId)

            // Some uploads are still missing their photo: keep the returned entries in the draft
            if (results.any { it.photo == null }) {
                for (result in results) {
                    // The draft is read from state again on each pass instead of being cached from
                    // before the upload.
                    val photos = (handler.state as PhotoListHolder2).photos
                    val index = photos.indexOfFirst { it.picture.id == result.picture.id }
                    if (index != -1) {
                        photos.removeAt(index)
                        photos.add(result)
                    }
                }
                handler.sendEvent(SomeUploadsFailed)
                return handler.buildPendingPhotosState(false)
            }

            // Reports the result with the smallest picture.position; with no pending uploads,
            // results is empty, so first is null and AllPhotosUploaded(null) is sent.
            val first = results.minByOrNull { it.picture.position }
            handler.sendEvent(AllPhotosUploaded(first?.photo))
            return handler.buildPendingPhotosState(false)
        }

        @JvmStatic
        fun showPermissionSheet(handler: FlowHandler) {
            // Needs a PermissionDraft in state: null throws the lateinit-style exception, and any
            // other type throws ClassCastException.
            val draft = handler.state as PermissionDraft?
                ?: throw UninitializedPropertyAccessException("lateinit property draft has not been initialized")
            val deniedForever = draft.deniedForever
            val builder = handler.primaryDependency as LabelFormatter
            val permissionType = draft.permissionType
            // The notification permission gets its own title; every other permission type shares
            // the generic "permission required" title.
            val isNotification = permissionType is NotificationPermission

            val title = SheetHeaders.create(
                if (isNotification) {
                    builder.getString(R.string.allow_notifications)
                } else {
                    builder.getString(R.string.permission_required)
                }
            )

            // The body is outer spacing, then permission-specific text, then outer spacing; the
            // when has no else branch, so it must cover every possible type of permissionType.
            val body = buildList {
                add(UiBuilder.outerSpace(builder))
                addAll(
                    when (permissionType) {
                        is RoomsLocationPermission ->
                            listOf(PropertyOfferedAdvertBuilder.bodyText(builder.getString(R.string.location_permission_rooms)))
                        is FlatmatesLocationPermission ->
                            listOf(PropertyOfferedAdvertBuilder.bodyText(builder.getString(R.string.location_permission_flatmates)))
                        is PostcodeLocationPermission ->
                            listOf(PropertyOfferedAdvertBuilder.bodyText(builder.getString(R.string.location_permission_postcode)))
                        is VideoPermission -> buildList {
                            // On Android Q or later the video explanation uses different wording
                            // from older API levels; the camera branch below splits the same way.
                            if (ViewUtils3.isAndroidQOrLater()) {
                                add(PropertyOfferedAdvertBuilder.bodyText(builder.getString(R.string.record_video_permission_desc)))
                            } else {
                                add(PropertyOfferedAdvertBuilder.bodyText(builder.getString(R.string.record_video_permission_desc_old_api)))
                            }
                        }
                        is CameraPermission -> buildList {
                            if (ViewUtils3.isAndroidQOrLater()) {
                                add(
                                    PropertyOfferedAdvertBuilder.bodyText(
                                        builder.getString(
                                            R.string.take_photo_permission_desc,
                                            builder.getString(R.string.app_name)
                                        )
                                    )
                                )
                            } else {
                                add(
                                    PropertyOfferedAdvertBuilder.bodyText(
                                        builder.getString(
                                            R.string.take_photo_permission_desc_old_api,
                                            builder.getString(R.string.app_name)
                                        )
                                    )
                                )
                            }
                        }
                        is NotificationPermission -> buildList {
                            // Two bullet-marked benefit lines separated by inner spacing, instead
                            // of the single paragraph the other types get.
                            val benefitOne = builder.getString(R.string.notifications_benefit_one)
                            val marker = TextMarker.BULLET
                            add(LabelFormatter.bodyItem(TextStyles.styled(benefitOne, marker)))
                            add(UiBuilder.innerSpace(builder))
                            add(
                                LabelFormatter.bodyItem(
                                    TextStyles.styled(builder.getString(R.string.notifications_benefit_two), marker)
                                )
                            )
                        }
                    }
                )
                add(UiBuilder.outerSpace(builder))
            }

            val footer = buildList {
                add(UiBuilder.divider())
                // When deniedForever is set, the footer offers only a settings button firing
                // OpenSettingsClick; otherwise it shows a grant button firing
                // GrantPermissionsClick, with inner spacing above and below.
                if (deniedForever) {
                    add(
                        IconButtons.button(
                            builder.getString(R.string.open_settings_app),
                            IconSpec.of(R.drawable.ic_settings),
                            action = UiBuilder.click(OpenSettingsClick)
                        )
                    )
                } else {
                    add(UiBuilder.innerSpace(builder))
                    add(
                        PrimaryButtons.button(
                            builder.getString(R.string.grant_permissions),
                            action = UiBuilder.click(GrantPermissionsClick)
                        )
                    )
                    add(UiBuilder.innerSpace(builder))
                }
            }

            // Builds the finished sheet and publishes it as PermissionsState through setState;
            // nothing is returned.
            val content = SheetContent.create(title, body, footer)
            handler.setState(PermissionsState(content))
        }

        /**
         * Needs kind 4, where secondaryDependency is the PictureDao. On success it returns the
         * fresh photo URL; a declined upload sends PhotoUploadDeclined; any other failure or
         * exception sends TakenPhotoUploadFailed with the uri; every failure path returns
         * Success2.
         */
        @JvmStatic
        suspend fun uploadTakenPhoto(handler: FlowHandler, uri: Uri): PictureUrlResult {
            try {
                handler.track(TrackingEvent.TAKEN_PHOTO_UPLOAD)
                handler.sendEvent(TakenPhotoUploading)
                val result = (handler.secondaryDependency as PictureDao).uploadImage(uri)
                if (result.isSuccessful()) {
                    return handler.getProfilePhotoUrl()
                }
                handler.sendEvent(
                    if (result.isDeclined()) PhotoUploadDeclined else TakenPhotoUploadFailed(Exception(), uri)
                )
            } catch (e: Exception) {
                handler.sendEvent(TakenPhotoUploadFailed(e, uri))
            }
            return Success2
        }

        /**
         * Matches uploadTakenPhoto step for step, differing only in its tracking event and its
         * uploading and failure events.
         */
        @JvmStatic
        suspend fun uploadPickedPhoto(handler: FlowHandler, uri: Uri): PictureUrlResult {
            try {
                handler.track(TrackingEvent.PICKED_PHOTO_UPLOAD)
                handler.sendEvent(PickedPhotoUploading)
                val result = (handler.secondaryDependency as PictureDao).uploadImage(uri)
                if (result.isSuccessful()) {
                    return handler.getProfilePhotoUrl()
                }
                handler.sendEvent(
                    if (result.isDeclined()) PhotoUploadDeclined else PickedPhotoUploadFailed(Exception(), uri)
                )
            } catch (e: Exception) {
                handler.sendEvent(PickedPhotoUploadFailed(e, uri))
            }
            return Success2
        }
    }
}
