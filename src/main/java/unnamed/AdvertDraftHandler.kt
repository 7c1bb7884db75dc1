/*
 * Drives three advert form screens from one handler: advertiser type, searching in, and title with
 * description. The constructor used fixes handlerKind and decides what each dependency slot holds.
 * Each constructor gives the base class an initial state that holds only the screen header, then
 * launches a load action; draft must be set before any show, save or click method reads it. The
 * show methods read draft, build a list of form items and push it with setState, resetting
 * one-shot input flags afterwards, while the save methods copy draft into the shared advert
 * through getDraft and updateDraft. Clicks run as launched actions, and text edits go through the
 * companion's suspend functions, which render at once and save 200 ms later.
 */
package unnamed

import com.ralletix.spareroomuk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope as HandlerScope
import kotlinx.coroutines.CoroutineScope as ParentHandlerScope
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import java.io.Serializable

/**
 * One handler class for three advert form screens, picked by [handlerKind]:
 * 0 advertiser type, 1 searching in, 2 title and description.
 */
class AdvertDraftHandler : BaseStateHandler {

    /**
     * Holds the per-screen working copy: an AdvertiserTypeDraft for kind 0, a SearchingInDraft for
     * kind 1 and a TitleDescriptionDraft for kind 2. Reading it before it is set throws, which is
     * why onItemClicked checks isInitialized first.
     */
    lateinit var draft: Serializable

    /**
     * Screen selector: 0 for advertiser type, 1 for searching in, 2 for title and description.
     * Only the constructor sets it, and tag and onItemClicked read it.
     */
    @JvmField
    val handlerKind: Int

    /**
     * Kind 0 stores an AdvertiserTypeContentBuilder here, kind 2 an AdvertContentBuilder, and kind
     * 1 the StateHandle that searchingInArgs reads. Each method casts it to the type its own kind
     * stores.
     */
    @JvmField
    val primaryDependency: Any

    /**
     * Kind 0 stores a SessionManager here, kind 2 a FeatureManager, and kind 1 the
     * AdvertContentBuilder that showSearchingIn uses.
     */
    @JvmField
    val secondaryDependency: Any

    @JvmField
    val draftAdvertStateDao: DraftAdvertStateDao

    @JvmField
    val handlerTag: String

    /**
     * Builds the advertiser type handler (kind 0). dependencies must be
     * (AdvertiserTypeContentBuilder, SessionManager, DraftAdvertStateDao) in that order, or the
     * casts below throw. In defaultsMask, bit 0x40 replaces draftKey with null and bit 0x80
     * replaces prefillValue with null; a mask of 0xC0 passes both as null, while 0 keeps both.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: StateHandle,
        dependencies: ValueTriple<*, *, *>,
        draftKey: String? = null,
        prefillValue: String? = null,
        defaultsMask: Int = 0,
    ) : super(
        savedStateHandle,
        InitialState(
            AdvertiserTypeUiState(
                ScreenContents.create(
                    ScreenContents.EMPTY,
                    (dependencies.first as AdvertiserTypeContentBuilder).advertiserTypeHeader(),
                    null, null, null, false, null, null, false, false, 510,
                )
            )
        ),
        scope,
        if ((defaultsMask and 0x40) != 0) null else draftKey,
    ) {
        handlerKind = 0
        // The key is worked out with the same mask test as the super call, so the load action gets
        // the same key the base class received.
        val key = if ((defaultsMask and 0x40) != 0) null else draftKey
        val prefill = if ((defaultsMask and 0x80) == 0) prefillValue else null
        primaryDependency = dependencies.first as AdvertiserTypeContentBuilder
        secondaryDependency = dependencies.second as SessionManager
        draftAdvertStateDao = dependencies.third as DraftAdvertStateDao
        handlerTag = "AdvertiserTypeHandler"
        // The load action starts only after every field has been assigned, because it is handed
        // this handler.
        runAdvertiserTypeAction(LoadDraftAction(savedStateHandle, key, this, prefill, null, 0))
    }

    /**
     * Builds the title and description handler (kind 2). The slot order differs from kind 0:
     * dependencies.second must be the DAO and third the FeatureManager. The mask bits act as in
     * the kind 0 constructor.
     */
    constructor(
        scope: HandlerScope,
        savedStateHandle: StateHandle,
        dependencies: HandlerDependencies,
        draftKey: String? = null,
        prefillValue: String? = null,
        defaultsMask: Int = 0,
    ) : super(
        savedStateHandle,
        InitialState(
            TitleDescriptionUiState(
                ScreenContents.create(
                    ScreenContents.EMPTY,
                    (dependencies.first as AdvertContentBuilder).titleDescriptionHeader(),
                    null, null, null, false, null, null, false, false, 510,
                )
            )
        ),
        scope,
        if ((defaultsMask and 0x40) != 0) null else draftKey,
    ) {
        handlerKind = 2
        val key = if ((defaultsMask and 0x40) != 0) null else draftKey
        val prefill = if ((defaultsMask and 0x80) == 0) prefillValue else null
        primaryDependency = dependencies.first as AdvertContentBuilder
        draftAdvertStateDao = dependencies.second as DraftAdvertStateDao
        secondaryDependency = dependencies.third as FeatureManager
        handlerTag = "TitleDescriptionHandler"
        runTitleDescriptionAction(LoadDraftAction(savedStateHandle, key, this, prefill, null, 3))
    }

    /**
     * Builds the searching-in handler (kind 1), with no draft key or prefill; the base class gets
     * null as its key. The saved state handle is kept as primaryDependency so that searchingInArgs
     * can read "args" from it later.
     */
    constructor(
        scope: ParentHandlerScope,
        savedStateHandle: StateHandle,
        builder: AdvertContentBuilder,
        draftAdvertStateDao: DraftAdvertStateDao,
    ) : super(
        savedStateHandle,
        InitialState(
            SearchingInUiState(
                ScreenContents.create(
                    ScreenContents.EMPTY,
                    builder.searchingInHeader(),
                    null, null, null, false, null, null, false, false, 510,
                )
            )
        ),
        scope,
        null,
    ) {
        handlerKind = 1
        primaryDependency = savedStateHandle
        secondaryDependency = builder
        this.draftAdvertStateDao = draftAdvertStateDao
        handlerTag = "SearchingInHandler"
        runSearchingInAction(LoadSearchingInAction(this, null, 0))
    }

    /**
     * Renders the advertiser type screen from draft and pushes it with setState. Exactly one
     * layout is chosen, tested in this order: locked, restricted options, edit mode, then the
     * default. A draft that is both locked and in edit mode therefore gets the locked layout.
     * scrollTarget is passed into the content; onAdvertiserTypeContinue uses it to bring the
     * company name into view.
     */
    fun showAdvertiserTypes(scrollTarget: AdvertiserTypeScrollTarget?) {
        val current = draft as AdvertiserTypeDraft
        val advertiserType = current.advertiserType
        val companyName = current.companyName
        val builder = primaryDependency as AdvertiserTypeContentBuilder
        val options = builder.options as AdvertFormFields
        val content = if (current.isAdvertiserTypeLocked) {
            // Only the chosen type is shown, selected
            ScreenContents.create(
                ScreenContents.EMPTY,
                builder.advertiserTypeHeader(),
                buildList<FormItem> {
                    add(FormFields.divider(builder))
                    // The chosen type decides the single row. Agents get their company name items
                    // in selected form. Any type not matched below falls to a locked "other" row,
                    // and a null type falls there too.
                    when (advertiserType) {
                        is AgentAdvertiser -> addAll(builder.companyNameItems(advertiserType, companyName, true))
                        is LandlordAdvertiser -> add(
                            AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, true, options.liveOutLandlordOption())
                        )
                        is FlatmateAdvertiser -> add(
                            AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, true, options.flatmateOption(false))
                        )
                        is HomeownerAdvertiser -> add(
                            AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, true, options.liveInLandlordOption())
                        )
                        is LettingAdvertiser -> add(
                            AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, true, options.formerFlatmateOption())
                        )
                        is CurrentTenantAdvertiser -> {
                            val title = options.getString(R.string.current_tenant)
                            val description = options.getString(R.string.former_flatmate_desc)
                            add(
                                AdvertiserTypeContentBuilder.advertiserTypeOption(
                                    advertiserType,
                                    true,
                                    ContentModel(CurrentTenantAdvertiser, title, description),
                                )
                            )
                        }
                        is CoLivingAdvertiser -> {
                            val title = options.getString(R.string.co_live_building)
                            add(
                                AdvertiserTypeContentBuilder.advertiserTypeOption(
                                    advertiserType,
                                    true,
                                    ContentModel(CoLivingAdvertiser, title, ""),
                                )
                            )
                        }
                        else -> add(
                            ListRows.row(
                                builder.getString(R.string.other), null, null, true, true,
                                IconFactory.icon(R.drawable.ic_lock),
                                null, 70,
                            )
                        )
                    }
                    add(FormFields.spacer(builder))
                },
                null, scrollTarget, false, null, null, false, false, 500,
            )
        } else if (current.restrictedOptions) {
            // Restricted drafts offer only the flatmate option, the company name items and a
            // current tenant option, none of them selected.
            ScreenContents.create(
                ScreenContents.EMPTY,
                builder.advertiserTypeHeader(),
                buildList<FormItem> {
                    add(FormFields.divider(builder))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.flatmateOption(false)))
                    addAll(builder.companyNameItems(advertiserType, companyName, false))
                    val title = options.getString(R.string.current_tenant)
                    val description = options.getString(R.string.former_flatmate_desc)
                    add(
                        AdvertiserTypeContentBuilder.advertiserTypeOption(
                            advertiserType,
                            false,
                            ContentModel(CurrentTenantAdvertiser, title, description),
                        )
                    )
                    add(FormFields.spacer(builder))
                },
                null, scrollTarget, false, null, null, false, false, 500,
            )
        } else if (current.isEditMode) {
            // Edit mode lists the four main options without a leading divider. The trailing
            // divider is added only when the agent type is chosen.
            ScreenContents.create(
                ScreenContents.EMPTY,
                builder.advertiserTypeHeader(),
                buildList<FormItem> {
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.liveOutLandlordOption()))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.flatmateOption(false)))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.liveInLandlordOption()))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.formerFlatmateOption()))
                    addAll(builder.companyNameItems(advertiserType, companyName, false))
                    if (advertiserType is AgentAdvertiser) {
                        add(FormFields.divider(builder))
                    }
                },
                null, scrollTarget, false, null, null, false, false, 500,
            )
        } else {
            // The default layout offers three main options inside a divider and a spacer. The
            // company name items sit before the former flatmate option.
            ScreenContents.create(
                ScreenContents.EMPTY,
                builder.advertiserTypeHeader(),
                buildList<FormItem> {
                    add(FormFields.divider(builder))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.liveOutLandlordOption()))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.flatmateOption(false)))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.liveInLandlordOption()))
                    addAll(builder.companyNameItems(advertiserType, companyName, false))
                    add(AdvertiserTypeContentBuilder.advertiserTypeOption(advertiserType, false, options.formerFlatmateOption()))
                    add(FormFields.spacer(builder))
                },
                null, scrollTarget, false, null, null, false, false, 500,
            )
        }
        // The company name is replaced by its cleared() form only after the content has been built
        // from it. The validate and focus values set by onAdvertiserTypeContinue therefore reach
        // this render.
        val updated = draft as AdvertiserTypeDraft
        updated.companyName = updated.companyName.cleared()
        setState(AdvertiserTypeUiState(content))
    }

    /**
     * Renders the title and description screen: a title field, a description field with an info
     * link and, when allowed, a phone toggle with an optional phone field. A field shows an error
     * only when its validate flag is true, so untouched fields show none.
     */
    fun showTitleDescription(scrollTarget: TitleDescriptionScrollTarget?) {
        val current = draft as TitleDescriptionDraft
        val builder = primaryDependency as AdvertContentBuilder
        val header = builder.titleDescriptionHeader()
        val items = buildList<FormItem> {
            add(FormFields.sectionLabel(TitleSectionId))
            val title = current.title
            val showTitleError = title.validate == true
            val titleMissing = title.text.isNullOrBlank()
            val titleLabel = builder.getString(R.string.ad_title)
            // The title error appears only when validation was requested and the text is null or
            // blank. For example, a title of "   " with validate true shows the empty-title
            // message.
            val titleError = if (showTitleError && titleMissing) builder.getString(R.string.ad_title_cannot_be_empty) else null
            val titleAction = FocusNextAction(FormFields.clickTag(TitleFieldId))
            val fieldSpacing = Spacing.medium
            val titleTag = FormFields.clickTag(TitleFieldId)
            val titleKeyboard = KeyboardType.Text
            val titleCapitalization = KeyboardCapitalization.Sentences
            add(
                IconFactory.textInput(
                    null, titleLabel, title.text, null, null, title.update, 50, title.focus, titleError,
                    false, null, 2, null, titleKeyboard, titleCapitalization, titleAction, null, 0.0f, null,
                    fieldSpacing, fieldSpacing, titleTag, 928281,
                )
            )

            add(FormFields.sectionLabel(DescriptionSectionId))
            val description = current.description
            val showDescriptionError = description.validate == true
            val text = description.text
            // Short means under 100 characters and under 25 words
            val validation: DescriptionValidation = if (!text.isNullOrBlank()) {
                // Length is measured after trimming and collapsing whitespace. Example: "Nice
                // double room" is 16 characters and 3 words, so it is too short. Any cleaned text
                // of 100 or more characters is valid whatever its word count, and a 90-character
                // text of 30 short words is also valid.
                if (TextCleaner.collapseWhitespace(text.trim()).length < 100) {
                    val cleaned = TextCleaner.collapseWhitespace(text.trim())
                    // Words are counted by splitting the cleaned text on whitespace characters,
                    // and there must be at least 25 for the text to pass this check.
                    if (Regex("\\s").split(cleaned).size < 25) {
                        DescriptionTooShort
                    } else {
                        DescriptionValid
                    }
                } else {
                    DescriptionValid
                }
            } else {
                DescriptionEmpty
            }
            val descriptionLabel = builder.getString(R.string.ad_description)
            // Null or blank text gives DescriptionEmpty with its own message. DescriptionValid
            // never yields an error, so its null branch exists only to make the when exhaustive.
            val descriptionError = if (showDescriptionError && validation != DescriptionValid) {
                when (validation) {
                    is DescriptionEmpty -> builder.getString(R.string.ad_description_cannot_be_empty)
                    is DescriptionTooShort -> builder.getString(R.string.advert_description_too_short)
                    is DescriptionValid -> null
                }
            } else {
                null
            }
            val descriptionAction = NoFocusAction
            val infoText = builder.getString(R.string.tap_for_more_info)
            val linkColor = builder.getColor(R.color.pizzaz_to_carrot_orange)
            val infoLink = TextItems.styledText(
                null,
                StyledTexts.build(infoText, listOf<TextEmphasis>(ColorSpan(linkColor), UnderlineSpan), WholeTextClickScope),
                0, null, null, FormFields.clickTag(DescriptionInfoLinkId), 125,
            )
            val descriptionTag = FormFields.clickTag(DescriptionFieldId)
            val descriptionKeyboard = KeyboardType.Text
            val descriptionCapitalization = KeyboardCapitalization.Sentences
            add(
                IconFactory.textInput(
                    null, descriptionLabel, description.text, null, null, description.update, 65535,
                    description.focus, descriptionError, false, 5, 15, null, descriptionKeyboard,
                    descriptionCapitalization, descriptionAction, null, 0.0f, infoLink, fieldSpacing, fieldSpacing,
                    descriptionTag, 401945,
                )
            )

            // Wanted adverts only offer the phone number behind a feature flag
            if (current.isOffered || (builder.services as FeatureFlags).isEnabled("wanted_phone_numbers_enabled", true)) {
                // The phone section also needs phoneNumberHidden to be false. The toggle reflects
                // showPhoneNumber, and the phone field below appears only while the toggle is on.
                if (!current.phoneNumberHidden) {
                    add(FormFields.largeSpacer(builder))
                    val showPhone = current.showPhoneNumber
                    add(
                        ListRows.toggleRow(
                            builder.getString(R.string.display_phone_number_on_ad), 0.0f, null, null, false, false,
                            showPhone, false,
                            IconFactory.icon(R.drawable.ic_phone),
                            0.0f, false, false, null, 0.0f, 0.0f, FormFields.clickTag(PhoneNumberToggleId), 65182,
                        )
                    )
                    if (current.showPhoneNumber) {
                        add(SpacerItem(Spacing.small.toInt(), PhoneNumberSpacerId))
                        val phone = current.phoneNumber
                        // Like the title, the phone field shows its error only when it has been
                        // validated and is null or blank; it opens the phone keyboard.
                        val showPhoneError = phone.validate == true
                        val phoneMissing = phone.text.isNullOrBlank()
                        val phoneLabel = builder.getString(R.string.phone_number)
                        val phoneError =
                            if (showPhoneError && phoneMissing) builder.getString(R.string.phone_number_cannot_be_empty) else null
                        val phoneTag = FormFields.clickTag(PhoneNumberFieldId)
                        val phoneKeyboard = KeyboardType.Phone
                        add(
                            IconFactory.textInput(
                                null, phoneLabel, phone.text, null, null, phone.update, 80, phone.focus,
                                phoneError, false, null, null, null, phoneKeyboard, null, null, null, 0.0f, null,
                                fieldSpacing, fieldSpacing, phoneTag, 1031705,
                            )
                        )
                    }
                }
            }
            add(FormFields.spacer(builder))
        }
        // scrollToError is read here, before it is reset below, so a request to scroll to an error
        // affects only the render that reads it.
        val content = ScreenContents.create(
            ScreenContents.EMPTY, header, items, null, scrollTarget, current.scrollToError, null, null, false, false, 484,
        )
        // After the content is built, title, description and phone are each replaced by their
        // cleared() form and scrollToError is turned off, so the flags just shown do not carry
        // into the next render. draft is cast again for each step, but it is the same object.
        val withTitle = draft as TitleDescriptionDraft
        withTitle.title = withTitle.title.cleared()
        val withDescription = draft as TitleDescriptionDraft
        withDescription.description =
            withDescription.description.cleared()
        val withPhone = draft as TitleDescriptionDraft
        withPhone.phoneNumber = withPhone.phoneNumber.cleared()
        val withScroll = draft as TitleDescriptionDraft
        withScroll.scrollToError = false
        setState(TitleDescriptionUiState(content))
    }

    /**
     * Renders the searching-in screen as fixed top items followed by the list of chosen areas.
     * With no areas, the area list is empty and no divider line is added under the select button.
     */
    fun showSearchingIn() {
        val current = draft as SearchingInDraft
        val builder = secondaryDependency as AdvertContentBuilder
        val areas = current.areas
        val topItems = buildList<FormItem> {
            add(builder.searchingInHeader())
            add(FormFields.spacer(builder))
            add(
                UiComponentFactory.buildStyledText(
                    Label.factory, builder.getString(R.string.areas_header), null, 0.0f, 0, 0, 0.0f, 0.0f, null,
                    0.0f, 0.0f, 0.0f, 0.0f, false, false, null, false, null, false, null, null, 2097150,
                )
            )
            add(FormFields.spacer(builder))
            add(
                Buttons.outlinedButton(
                    builder.getString(R.string.select_areas), false, false, null,
                    FormFields.clickTag(SelectAreasButtonId), 14,
                )
            )
            add(FormFields.spacer(builder))
            if (areas.isNotEmpty()) {
                add(FormFields.dividerLine())
            }
        }
        val areaItems = buildList<FormItem> {
            if (areas.isNotEmpty()) {
                add(FormFields.divider(builder))
                // Areas are sorted by the nested AreaComparator. Each row shows the display name
                // from the builder's services and a delete icon whose click tag carries that
                // area's id, so a tap tells which area to remove.
                val rows = areas
                    .sortedWith(AreaComparator(AreaComparator(AreaSortKey(25), 2), 3))
                    .map { area ->
                        val name = area.name
                        ListRows.row(
                            null, (builder.services as AreaNames).displayName(name), null, false, false,
                            IconFactory.createIcon(
                                R.drawable.ic_delete_outline, 0.0f, 0.0f, false, null, false,
                                FormFields.clickTag(RemoveAreaId(area.id)), 62,
                            ),
                            null, 93,
                        )
                    }
                addAll(rows)
                add(FormFields.divider(builder))
            }
        }
        val content = ScreenContents.createWithTopItems(
            ScreenContents.EMPTY, topItems, areaItems, null, null, null, null, false, 508,
        )
        setState(SearchingInUiState(content))
    }

    /**
     * Checks the advertiser type step before moving on; a locked type skips both checks. With no
     * type chosen, an error event is sent. For an agent with a null or blank company name, the
     * field is marked to validate and take focus, and the screen is re-rendered scrolled to it.
     * Neither failing case navigates; otherwise the choice is saved and NavigateNextEvent is sent.
     */
    fun onAdvertiserTypeContinue() {
        val current = draft as AdvertiserTypeDraft
        val locked = current.isAdvertiserTypeLocked
        if (!locked && current.advertiserType == null) {
            val message = (primaryDependency as AdvertiserTypeContentBuilder).formatString(R.string.select_advertiser_type)
            sendEvent(ShowErrorEvent(message))
            return
        }
        if (!locked && current.advertiserType is AgentAdvertiser) {
            val companyName = current.companyName.text
            if (companyName.isNullOrBlank()) {
                val updated = draft as AdvertiserTypeDraft
                updated.companyName = updated.companyName.copy(validate = true, focus = true)
                showAdvertiserTypes(CompanyNameScrollTarget)
                return
            }
        }
        val updated = draft as AdvertiserTypeDraft
        // Rooms are trimmed only outside edit mode.
        saveAdvertiserType(!updated.isEditMode)
        sendEvent(NavigateNextEvent)
    }

    /**
     * Copies the advertiser type and the company name text into the shared offered advert, then
     * writes it back with updateDraft. With trimRooms set, a homeowner or landlord whose room list
     * already holds maxRoomCount rooms loses its last room; the advert records RoomsReduced and a
     * ROOMS_REDUCED message is shown. Example: with maxRoomCount 5, five rooms become four, while
     * four rooms stay four.
     */
    fun saveAdvertiserType(trimRooms: Boolean) {
        val advert = getDraft() as OfferedAdvertDraft
        val current = draft as AdvertiserTypeDraft
        val advertiserType = current.advertiserType
        advert.advertiserType = advertiserType
        advert.companyName = current.companyName.text
        if (trimRooms) {
            val isLandlord = advertiserType is HomeownerAdvertiser || advertiserType is LandlordAdvertiser
            // rooms must be non-null whenever trimRooms is true, or the !! throws before
            // updateDraft is reached.
            val rooms = advert.rooms!!.toMutableList()
            // A full room list loses its last room for these advertiser types
            if (isLandlord && rooms.size == advert.maxRoomCount) {
                advert.roomsNotice = RoomsReduced
                showMessage(HandlerMessage.ROOMS_REDUCED)
                rooms.removeLast()
                advert.rooms = rooms
            }
        }
        updateDraft(advert)
    }

    /**
     * Copies the title, the cleaned description and the phone details from the screen draft into
     * the shared advert and saves it with updateDraft. The description is stored in advert.code
     * after TextCleaner.cleanForSave; a null description stays null.
     */
    fun saveTitleDescription() {
        val advert = getDraft()
        val current = draft as TitleDescriptionDraft
        advert.title = current.title.text
        val description = current.description.text
        advert.code = if (description != null) TextCleaner.cleanForSave(description) else null
        val withPhone = draft as TitleDescriptionDraft
        // The number is marked for display only when the toggle is on and the number is non-blank.
        // The number text is stored either way, so turning the toggle off keeps it.
        advert.displayPhoneNumber = withPhone.showPhoneNumber && !withPhone.phoneNumber.text.isNullOrBlank()
        val latest = draft as TitleDescriptionDraft
        advert.phoneNumber = latest.phoneNumber.text
        updateDraft(advert)
    }

    /**
     * Every kind returns handlerTag, which each constructor sets to its own screen's name.
     */
    override val tag: String
        get() = when (handlerKind) {
            0 -> handlerTag
            1 -> handlerTag
            else -> handlerTag
        }

    /**
     * Each run method wraps the action for its screen and launches it through HandlerJobs. Only
     * the searching-in path passes an ActionErrorHandler; the other two pass null.
     */
    fun runSearchingInAction(action: Function1<*, *>) {
        HandlerJobs.launchAction(this, null, SearchingInAction(action, null, 27), ActionErrorHandler(2), 1)
    }

    fun runTitleDescriptionAction(action: Function1<*, *>) {
        HandlerJobs.launchAction(this, null, TitleDescriptionAction(action, null, 0), null, 5)
    }

    fun runAdvertiserTypeAction(action: Function1<*, *>) {
        HandlerJobs.launchAction(this, null, AdvertiserTypeAction(action, null, 9), null, 5)
    }

    /**
     * Works only on kind 1, where primaryDependency is the StateHandle. A missing "args" entry
     * throws at the !!, and a value of another type fails the casts.
     */
    fun searchingInArgs(): SearchingInArgs {
        val value = (primaryDependency as StateHandle).get<Any>("args")
        return (value!! as Serializable) as SearchingInArgs
    }

    /**
     * Turns screen clicks into launched actions, and drops clicks that arrive before draft is set.
     * A continue tag clears focus first and then submits. Any other tag, or a null one, goes to
     * the screen's click action: kind 0 uses the advertiser type actions, and the else branch the
     * title and description actions.
     */
    fun onItemClicked(tag: ClickTag?) {
        when (handlerKind) {
            0 -> {
                if (this::draft.isInitialized) {
                    val id = tag?.id
                    if (id is AdvertiserTypeContinueId) {
                        clearFocus()
                        runAdvertiserTypeAction(SubmitAdvertiserTypeAction(this, null, 1))
                    } else {
                        // This click action gets only the tag's id, which is null when tag is
                        // null; the title and description branch passes the whole tag.
                        runAdvertiserTypeAction(AdvertiserTypeClickAction(id, this, null, 20))
                    }
                }
                return
            }
            else -> {
                if (this::draft.isInitialized) {
                    if (tag?.id is TitleDescriptionContinueId) {
                        clearFocus()
                        runTitleDescriptionAction(SubmitTitleDescriptionAction(this, null, 5))
                    } else {
                        runTitleDescriptionAction(TitleDescriptionClickAction(tag, this, null, 0))
                    }
                }
                return
            }
        }
    }

    companion object {

        @JvmStatic
        suspend fun onDescriptionChanged(handler: AdvertDraftHandler, text: String) {
            val current = handler.draft as TitleDescriptionDraft
            current.description = TextInputState(text)
            handler.showTitleDescription(null)
            delay(200L)
            handler.saveTitleDescription()
        }

        @JvmStatic
        suspend fun onTitleChanged(handler: AdvertDraftHandler, text: String) {
            val current = handler.draft as TitleDescriptionDraft
            current.title = TextInputState(text)
            handler.showTitleDescription(null)
            delay(200L)
            handler.saveTitleDescription()
        }
    }
}
