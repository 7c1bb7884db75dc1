/*
 * Builds the complete conversation screen state from conversation data, its related info and the
 * current UI state: a top bar, a scrolling list of items and a sticky footer. buildScreenState is
 * the entry point. It calls buildTopBar, then buildConversationItems, which builds the header, the
 * user tile, advert and label rows and finally appends the per-message rows from
 * buildMessageItems. The collaborators live in fields typed Any, and each build method casts a
 * field to the concrete type it needs at the point of use. Texts, colours and keys come from
 * getString, getColorInt and keyFor, so the output depends on those resources.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import android.app.Application
import com.ralletix.spareroomuk.R
import java.time.ZonedDateTime
import java.util.regex.Pattern
import kotlinx.coroutines.coroutineScope
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.Conversation
import com.ralletix.model.business.LoadingImageViewItem

/**
 * Contains all the business logic related to producing the conversation screen UI.
 */
@Suppress("TooManyFunctions")
class ConversationScreenBuilder : AdvertViewModelBase {

    // Both constructors store their collaborators in these same slots.
    private val advertUtils: Any
    /**
     * Read by buildConversationItems, which casts it to DateUtils to format the other user's
     * last-active time.
     */
    val dateUtils: Any
    /**
     * Cast to SessionManager2 in buildMessageItems to read the signed-in user and whether the
     * session is paid.
     */
    val sessionManager: Any
    /**
     * Cast to AdvertFormViewModel when picking each label chip's colour.
     */
    private val colorPickerBuilder: AdvertViewModelBase
    /**
     * Cast to FeatureManager to decide whether the labels section is built at all.
     */
    private val featureManager: Any
    private val idGenerator: Any
    /**
     * Cast to AuthErrorMapper by translateError.
     */
    private val errorTranslator: Any
    /**
     * The second constructor fills this and the next three domain slots with hosts taken from
     * SiteDomain.
     */
    val ukDomain: Any
    val comDomain: Any
    val frDomain: Any
    val appartagerDomain: Any
    /**
     * The second constructor stores a compiled Pattern here.
     */
    val referenceIdPattern: Any

    /**
     * Assigns each builder argument to the slot at the same position in the field list, including
     * the four domain slots and referenceIdPattern.
     */
    constructor(
        app: Application,
        photosTipsBuilder: PhotosTipsBuilder,
        descriptionTipsBuilder: OptionsSectionBuilder,
        roomsForRentBuilder: OptionsSectionBuilder,
        propertySizeBuilder: OptionsSectionBuilder,
        propertyTypeBuilder: OptionsSectionBuilder,
        billsBuilder: OptionsSectionBuilder,
        roomStatusBuilder: OptionsSectionBuilder,
        billingPeriodBuilder: BillingPeriodBuilder,
        depositLimitsBuilder: OptionsSectionBuilder,
        agentFeesBuilder: OptionsSectionBuilder,
        addPhotosBuilder: OptionsSectionBuilder,
        roomBuilder: RoomBuilder,
    ) : super(app) {
        advertUtils = photosTipsBuilder
        dateUtils = descriptionTipsBuilder
        sessionManager = roomsForRentBuilder
        colorPickerBuilder = propertySizeBuilder
        featureManager = propertyTypeBuilder
        idGenerator = billsBuilder
        errorTranslator = roomStatusBuilder
        ukDomain = billingPeriodBuilder
        comDomain = depositLimitsBuilder
        frDomain = agentFeesBuilder
        appartagerDomain = addPhotosBuilder
        referenceIdPattern = roomBuilder
    }

    /**
     * Stores the typed collaborators directly, then derives the domain hosts and the reference
     * pattern itself rather than taking them as arguments.
     */
    constructor(
        app: Application,
        advertUtils: AdvertDisplayHelper,
        dateUtils: DateUtils,
        sessionManager: SessionManager2,
        colorPickerBuilder: AdvertFormViewModel,
        featureManager: FeatureManager,
        idGenerator: Backoff,
        errorTranslator: AuthErrorMapper,
    ) : super(app) {
        this.advertUtils = advertUtils
        this.dateUtils = dateUtils
        this.sessionManager = sessionManager
        this.colorPickerBuilder = colorPickerBuilder
        this.featureManager = featureManager
        this.idGenerator = idGenerator
        this.errorTranslator = errorTranslator
        ukDomain = SiteDomain.UK.host
        comDomain = SiteDomain.COM.host
        frDomain = SiteDomain.FR.host
        appartagerDomain = SiteDomain.APPARTAGER.host
        // Matches an optional "ref", then "#", then three or more digits, ignoring case. For
        // example "Ref#1234" and "#500" match, but "#12" does not because it has only two digits.
        // The possessive "+" stops the digit run from backtracking.
        referenceIdPattern = Pattern.compile("(ref)?#\\d{3,}+", Pattern.CASE_INSENSITIVE)
    }

    companion object {
        // Initial for user name displayed when there is no photo.
        @JvmStatic
        fun buildInitials(firstName: String?, lastName: String?): String = StringUtils2.joinTwo(
            DateFormatter.capitalized(firstName?.let { DateFormatter.trimmed(it)?.firstOrNull()?.toString() } ?: ""),
            DateFormatter.capitalized(lastName?.let { DateFormatter.trimmed(it)?.firstOrNull()?.toString() } ?: ""),
        )
    }

    /**
     * Converts a failure into the error model by delegating to the AuthErrorMapper held in
     * errorTranslator.
     */
    internal fun translateError(throwable: Throwable): com.ralletix.model.business.ErrorInfo =
        (errorTranslator as AuthErrorMapper).toErrorState(throwable)

    /**
     * Produces the scrolling body in a fixed order: an optional subject row and divider, a spacer,
     * the user tile, an advert row or an adverts group, the optional labels section, a divider,
     * the message rows, and a bottom space. Screen rows are built from the item order, so moving a
     * block here moves it on screen.
     */
    internal suspend fun buildConversationItems(
        sx: Conversation3,
        dc: ConversationInfo2,
        labels: ArrayList<ConversationLabel>,
        selectedLabelId: String?,
    ): List<Any> {
        val items = ArrayList<Any>()
        if (dc.hasSubject) {
            // The subject row appears only when dc.hasSubject is true. Its text is the "re" string
            // followed by the subject in square brackets, styled with a colour and medium weight.
            val displaySubjectText = AnnotatedTexts.highlighted(
                "${getString(R.string.re)} [${sx.subject}]",
                getColorInt(R.color.mineshaft_to_alice_blue),
                FontWeight.Medium,
            )
            val subjectKey = keyFor(SubjectKey)
            items.add(
                TextRowItem(
                    TextModel.buildTextWithMap(annotatedText = displaySubjectText),
                    IconItem(R.drawable.ic_chevron_right),
                    key = subjectKey,
                ),
            )
            items.add(dividerItem())
        }

        items.add(spacerItem())

        val displayName = TextModel.buildSimpleText(getDisplayName(sx))
        val subtitle = TextModel.buildTextWithMap(
            when (dc.isOffering) {
                true -> getString(R.string.advertising_flat_share)
                false -> getString(R.string.searching_for_flat_share)
                null -> null
            },
        )
        val lastActiveDate: ZonedDateTime? = sx.activity?.lastActiveDate
        val lastActive = (dateUtils as DateUtils).formatRelative(lastActiveDate)
        // The "last active" description is filled only when formatRelative returns a value;
        // otherwise a null text is passed.
        val description = TextModel.buildTextWithMap(lastActive?.let { getString(R.string.last_active, it) })

        val imageUrl = sx.otherUserImageUrl
        val initials = buildInitials(sx.otherUserFirstNames, sx.otherUserLastName)
        val verifiedIcon = if (sx.isOtherUserVerified) IconItem(R.drawable.ic_shield_tick_border) else null
        val userKey = keyFor(UserKey)
        // A null or blank URL gives no image, and blank initials give no initials text. The avatar
        // then has only the placeholder icon to fall back on.
        val image = imageUrl?.takeUnless { it.isBlank() }?.let { avatarUrl -> UiFormatters.imageFromUrl(avatarUrl) }
        val initialsText = initials.takeUnless { it.isBlank() }?.let { TextModel.buildDarkText(it) }
        val avatarSize = Dimens.avatar
        val placeholderIcon = IconItem(
            icon = R.drawable.ic_avatar_whole,
            tint = null,
            end = 0f,
            size = avatarSize,
            border = null,
        )
        // The image, initials and placeholder are all passed together, and AvatarRow decides which
        // one is displayed. Width and height both use Dimens.avatar.
        val avatar = AvatarRow(
            image,
            initialsText,
            R.color.gallery_to_outer_space,
            placeholderIcon,
            verifiedIcon,
            false,
            avatarSize,
            avatarSize,
            userKey,
        )
        items.add(UserTileItem(avatar, null, displayName, subtitle, description, null))

        // A single advert takes precedence. The adverts list is consulted only when dc.advert is
        // null, and it is shown only when it is non-null and non-empty.
        val advert = dc.advert
        if (advert != null) {
            items.add(spacerItem())
            val title = (advertUtils as AdvertDisplayHelper).title(advert)
            items.add(
                AdvertTileModel.buildAdvertRow(
                    id = AdvertKey,
                    title = title,
                    maxLines = 2,
                    isOffered = advert is AdOffered,
                    photo = advert.photo,
                    key = keyFor(AdvertKey),
                ),
            )
        } else {
            val adverts = dc.adverts
            if (adverts != null && adverts.isNotEmpty()) {
                items.add(spacerItem())
                val label = getString(R.string.view_all_ads)
                // Each advert becomes one thumbnail. Offered adverts use the camera and no-photo
                // icons, and all other adverts use the person icons.
                val images = adverts.map { value ->
                    val offered = value is AdOffered
                    LoadingImageViewItem(
                        value.photo,
                        if (offered) R.drawable.ic_camera else R.drawable.ic_account_male_filled,
                        if (offered) R.drawable.ic_no_photo else R.drawable.ic_account_male_filled_no_photo,
                        R.color.gallery_to_blue_charcoal,
                        R.color.dust_grey_to_tower_grey,
                    )
                }
                items.add(PictureGroupItem(label, images, keyFor(UserKey)))
            }
        }

        // When the labels feature is off, this whole section is skipped, including the add-label
        // and notes buttons.
        if ((featureManager as FeatureManager).isLabelsEnabled()) {
            items.add(sectionDivider())
            items.add(
                TwoButtonsItem(
                    buttonOne = ComponentFactory.createLinkButton(
                        text = getString(R.string.add_label),
                        startIcon = IconItem(R.drawable.ic_add_label),
                        key = ActivityResult(keyFor(AddLabelKey)),
                    ),
                    buttonTwo = ComponentFactory.createLinkButton(
                        text = getString(R.string.notes),
                        endIcon = IconItem(R.drawable.ic_notes),
                        key = ActivityResult(keyFor(NotesKey)),
                    ),
                    fillMaxWidth = true,
                ),
            )

            // With no labels, labelsRow stays null and only the two buttons are added, with no
            // extra divider.
            val labelsRow = if (labels.isEmpty()) {
                null
            } else {
                val chips = labels.map { label ->
                    val id = label.id
                    val text = TextModel.buildChipText(
                        text = label.name,
                        textColor = R.color.white_to_swamp,
                        horizontalPadding = 0f,
                    )
                    // The chip's selected flag is true only for a label whose id equals
                    // selectedLabelId. When selectedLabelId is null, a chip is marked only if its
                    // id is also null.
                    val icon = IconFactory.createChipIcon(
                        R.drawable.ic_cancel_chip,
                        10,
                        false,
                        label.id == selectedLabelId,
                    )
                    // colorOrDefault resolves the label's colorId, presumably falling back to a
                    // default colour when the id does not resolve.
                    val color = (colorPickerBuilder as AdvertFormViewModel).colorOrDefault(label.colorId)
                    ChipItem3(id, text, color, icon = icon, key = keyFor(LabelKey(label.id)))
                }
                ItemList3(chips, null)
            }

            // Show Labels, if any.
            if (labelsRow != null) {
                items.add(sectionDivider())
                items.add(labelsRow)
            }
        }

        items.add(sectionDivider())
        items.addAll(buildMessageItems(sx))
        items.add(bottomSpace(BottomSpaceKey))
        return items
    }

    /**
     * Prepares the data shared by every message row, namely both users' initials, names, photo
     * URLs, verification and premium status, and the ordered message ids. It then lets
     * MessageBodyBuilder produce the rows for each message.
     */
    internal suspend fun buildMessageItems(sx: Conversation3): List<Any> = buildList<Any> {
        val manager = sessionManager as SessionManager2
        val user = manager.session?.user
        val initials = buildInitials(user?.firstName, user?.lastName)
        // The signed-in user's own rows are labelled with the "me" string instead of their first
        // name.
        val userFirstNameInitial = getString(R.string.me)
        val userImageUrl = user?.profilePhotoUrl
        // isPremium is true only when a session exists and isPaid is exactly true; a null session
        // counts as not premium.
        val isPremium = manager.session?.isPaid == true

        val initials2 = buildInitials(sx.otherUserFirstNames, sx.otherUserLastName)
        val otherPersonFullName = getDisplayName(sx)
        val otherPersonImageUrl = sx.otherUserImageUrl
        val isVerified = sx.isOtherUserVerified
        val messages = sx.messages
        // For an empty message list this is -1, so no index ever equals it.
        val lastIndex = messages.size - 1
        // messageIds is built in the same order as messages, so an id can be looked up by a
        // message's index.
        val messageIds = messages.map { message -> message.getId() }

        // MessageCollector runs as the body of coroutineScope. The call returns only after that
        // body and any child coroutines it starts have finished, and it yields one list of items
        // per message.
        val messageItems = coroutineScope(
            MessageCollector(
                messages,
                // Creates the items of a single message.
                MessageBodyBuilder(
                    this@ConversationScreenBuilder,
                    isPremium,
                    isVerified,
                    userImageUrl,
                    otherPersonImageUrl,
                    messageIds,
                    userFirstNameInitial,
                    otherPersonFullName,
                    lastIndex,
                    initials,
                    initials2,
                ),
            ),
        )
        // flatten keeps the per-message order, so the rows follow the order of sx.messages.
        addAll(messageItems.flatten())
    }

    /**
     * Joins the capitalised first names with the last name. If the result is blank, for example
     * when both are null or empty, the unknown-name string is returned instead.
     */
    fun getDisplayName(sx: Conversation3): String {
        val name = UiFormatters.fullName(UiFormatters.capitalizeName(sx.otherUserFirstNames), sx.otherUserLastName)
        return if (name.isBlank()) getString(R.string.unknown_name) else name
    }

    /**
     * Uses only the trimmed, capitalised first names and falls back to the other-user string when
     * they are blank. Used in the message field hint.
     */
    fun getOtherUserName(conversation: Conversation3): String {
        val name = DateFormatter.trimmedOrEmpty(UiFormatters.capitalizeName(conversation.otherUserFirstNames))
        return if (name.isBlank()) getString(R.string.other_user) else name
    }

    /**
     * Builds the span styles that highlight the text between [startIndex] and [endIndex].
     */
    fun buildGradientColors(startIndex: Int, endIndex: Int): List<ItemRange> {
        // Both styles, bold emphasis and this highlight colour, cover the same range. A new id
        // from generateId is attached on each call, so repeated calls do not share annotation ids.
        val highlight = ColorSpan(getColorInt(R.color.pizzaz_to_carrot_orange))
        return ComponentDispatcher.mapToSpanAnnotations(
            listOf(BoldEmphasis, highlight),
            startIndex,
            endIndex,
            DateFormatter.generateId(),
        )
    }

    /**
     * The navigation icon is a close icon when isOpen is true and a back icon otherwise. Actions
     * are added only when both sx and state are supplied, so buildTopBar(isOpen) on its own gives
     * a bar with no actions.
     */
    internal fun buildTopBar(
        isOpen: Boolean,
        state: ConversationUiState? = null,
        sx: Conversation3? = null,
    ): TopBarState {
        val title = getString(R.string.conversation)
        val navigationIcon = if (isOpen) R.drawable.ic_close else R.drawable.ic_back
        val actions = buildList<Any> {
            // Report always comes first. It is followed by restore for archived conversations or
            // delete for the rest, never both.
            if (sx != null && state != null) {
                add(
                    IconItem(
                        R.drawable.ic_report,
                        R.color.white,
                        key = keyFor(ReportKey),
                    ),
                )
                // Archive or Restore Archived conversation.
                when (sx.isArchived) {
                    true -> add(
                        IconItem(
                            R.drawable.ic_restore,
                            R.color.white,
                            border = if (state.isRestoring) {
                                Border(R.color.white, BorderWidths.thin, CornerShapes.circle)
                            } else {
                                null
                            },
                            key = keyFor(RestoreKey),
                        ),
                    )
                    false -> add(
                        IconItem(
                            R.drawable.ic_delete,
                            R.color.white,
                            border = if (state.isDeleting) {
                                Border(R.color.white, BorderWidths.thin, CornerShapes.circle)
                            } else {
                                null
                            },
                            key = keyFor(DeleteKey),
                        ),
                    )
                }
            }
        }
        return TopBarState(
            title = title,
            navigationIcon = navigationIcon,
            actions = actions,
            key = keyFor(TopBarKey),
        )
    }

    /**
     * Combines the top bar, the body items and a footer that depends on the last message. If the
     * last message is an incoming auto-response, the footer is a "conversation closed" banner and
     * there is no input. Otherwise it shows a message field and buttons. For example, with no last
     * message, isClosed is false, the hint uses message_placeholder and both the auto-reply and
     * send buttons are shown.
     */
    @Suppress("LongParameterList")
    internal suspend fun buildScreenState(
        state: ConversationUiState,
        isOpen: Boolean,
        sx: Conversation3,
        dc: ConversationInfo2,
        labels: ArrayList<ConversationLabel>,
        selectedLabelId: String?,
        dialog: ConversationDialog?,
    ): ScreenState {
        val baseState = ScreenStates.empty
        val topBar = buildTopBar(isOpen, state, sx)
        val items = buildConversationItems(sx, dc, labels, selectedLabelId)
        val stickyFooter = buildList<Any> {
            val isClosed = sx.lastMessage?.isAutoResponse() == true && sx.lastMessage?.isIncoming() == true
            if (isClosed) {
                add(dividerItem())
                add(sectionDivider())
                val closedText = getString(R.string.conversation_closed)
                add(
                    BannerItem(
                        TextModel.buildHeaderText(R.color.dust_grey_to_tower_grey, closedText),
                        R.color.gallery_to_outer_space,
                        null,
                        TextAlignment.Center,
                    ),
                )
                add(sectionDivider())
            } else {
                add(dividerItem())
                add(sectionDivider())
                val input = state.messageInput
                val fullName = getOtherUserName(sx)
                // A last message that is incoming gives a "reply to" hint; any other case,
                // including no last message, gives the general placeholder.
                val hint = when (sx.lastMessage?.isIncoming() == true) {
                    true -> getString(R.string.reply_to, fullName)
                    false -> getString(R.string.message_placeholder, fullName)
                }
                // Shown when an empty message was submitted.
                val placeHolder = if (input.isSubmitted == true && input.text.isNullOrBlank()) {
                    getString(R.string.no_message)
                } else {
                    null
                }
                add(
                    IconFactory.createMessageField(
                        hint = hint,
                        text = input.text,
                        selection = input.textSelection,
                        maxLength = 65535,
                        focusRequester = input.focusRequester,
                        placeHolder = placeHolder,
                        singleLine = false,
                        minLines = input.minLines ?: 1,
                        maxLines = 5,
                        keyboardType = KeyboardType.Text,
                        capitalization = KeyboardCapitalization.Sentences,
                        alignment = Alignment.Top,
                        startPadding = Spacing.medium,
                        endPadding = Spacing.medium,
                        key = keyFor(MessageInputKey),
                    ),
                )
                add(largeSpacer())

                // When the last message is an outgoing auto-response, only the send button is
                // shown, aligned to the end; otherwise auto-reply and send sit side by side.
                val isSendOnly = sx.lastMessage?.isAutoResponse() == true && sx.lastMessage?.isOutgoing() == true
                val button = when (isSendOnly) {
                    true -> {
                        val isSending = state.isSending
                        ComponentFactory.createCallbackButton(
                            title = getString(R.string.send),
                            isLoading = isSending,
                            enabled = true,
                            alignment = Alignment.End,
                            endIcon = IconItem(
                                R.drawable.ic_send,
                                R.color.pizzaz_to_carrot_orange,
                                visible = !isSending,
                            ),
                            key = ActivityResult(keyFor(SendKey)),
                        )
                    }
                    false -> {
                        val isAutoReplyLoading = state.isAutoReplyLoading
                        val autoReplyText = getString(R.string.auto_reply)
                        // The auto-reply icon and label are disabled while an auto-reply is
                        // loading, and during that time a thin grey rounded border is added.
                        val enabled = !isAutoReplyLoading
                        val autoReplyIcon = IconFactory.createIcon(R.drawable.ic_auto_reply, enabled = enabled)
                        val autoReplyKey = keyFor(AutoReplyKey)
                        val label = TextModel.buildToggleText(autoReplyText, enabled)
                        val border = if (isAutoReplyLoading) {
                            Border(R.color.dust_grey_to_tower_grey, BorderWidths.thin, CornerShapes.rounded)
                        } else {
                            null
                        }
                        val autoReplyButton = ButtonItem(
                            autoReplyIcon,
                            label,
                            R.color.transparent,
                            R.color.tower_grey,
                            border,
                            R.color.transparent,
                            0f,
                            0f,
                            Spacing.small,
                            true,
                            key = autoReplyKey,
                        )
                        // Send stays enabled even while sending; the loading state is shown
                        // instead, and the send icon is hidden during that time.
                        val isSending = state.isSending
                        val sendButton = ComponentFactory.createCallbackButton(
                            title = getString(R.string.send),
                            isLoading = isSending,
                            enabled = true,
                            endIcon = IconItem(
                                R.drawable.ic_send,
                                R.color.pizzaz_to_carrot_orange,
                                visible = !isSending,
                            ),
                            key = ActivityResult(keyFor(SendKey)),
                        )
                        TwoButtonsItem(
                            buttonOne = autoReplyButton,
                            buttonTwo = sendButton,
                            fillMaxWidth = true,
                        )
                    }
                }
                add(button)
                add(largeSpacer())
            }
        }
        // Starts from ScreenStates.empty, so any field not set here keeps that empty state's
        // value. The loading flag is taken from the UI state.
        return baseState.copy(
            topBar = topBar,
            items = items,
            footer = stickyFooter,
            dialog = dialog,
            isLoading = state.isLoading,
        )
    }

    /** Shown when a message could not be sent because the other user has blocked this one. */
    fun blockedMessage(conversation: Conversation3): String =
        getString(R.string.conversation_blocked, conversation.otherUserFirstNames)
}
