/*
 * Serves nine different screens from one class. Each secondary constructor fixes kind, handlerName
 * and the object held in dependency, sets state for most screens, and usually starts a coroutine
 * through BaseViewModel2.launchTask. Draft-based screens first read "savedDraft" from the
 * SavedStateHandle and fall back to a draft built from the "args" entry. Several public methods
 * cast dependency or state to the types one constructor supplies, so they work only on instances
 * built by that constructor and fail at the cast otherwise. logTag reports handlerName, and the
 * companion's selectCountry acts on the countries instance's FeatureFlags state.
 */
package unnamed

import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.ralletix.spareroomuk.R
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import com.ralletix.model.business.ReorderDraft

/**
 * Handler shared by several screens and sheets; [kind] tells which one this instance serves,
 * [dependency] holds its builder or DAO and [state] its draft or second collaborator.
 * The trailing int passed to several constructors and factories is their default-argument mask.
 */
class SheetHandler : BaseViewModel2 {
    /**
     * Fixed per constructor: 0 biometrics, 1 caption, 2 conversation notes, 3 countries, 4 free
     * text, 5 options list, 6 pricing format, 7 reorder, 8 saved adverts.
     */
    val kind: Int
    /**
     * Its runtime type depends on the constructor; changeInputFieldText and renderOptions cast it
     * to LabelFormatter.
     */
    val dependency: Any
    /**
     * No shown code assigns it in the kind 5 and kind 8 constructors, so it stays null there
     * unless something else sets it later.
     */
    var state: Any? = null
    val handlerName: String

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: AdvertViewModelBase,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 1
        dependency = builder
        handlerName = "CaptionHandler"
        val savedLocation = savedStateHandle.get<SortState>("savedDraft")
        // Read unconditionally, so "args" must be present even when a saved draft exists, or the
        // !! throws.
        val routeArguments = savedStateHandle.get<CaptionArgs>("args")!!
        // A restored draft wins over the route arguments, so edits survive recreation; only a
        // missing draft falls back to the id and caption from args.
        state = savedLocation ?: SortState(routeArguments.id, routeArguments.caption)
        // Writing the draft back means a later restore finds it under "savedDraft" instead of
        // rebuilding from args.
        savedStateHandle.set("savedDraft", state)

        // The startup task is launched only when isFirstCreation() returns true.
        if (isFirstCreation()) {
            BaseViewModel2.launchTask(this, null, HandlerFlowLambda(this, null, null, 2), FailureHandler(26), 1)
        }
    }

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: LabelFormatter,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 4
        dependency = builder
        handlerName = "FreeTextInterestsHandler"
        val savedLocation = savedStateHandle.get<FreeTextDraft>("savedDraft")
        val routeArguments = savedStateHandle.get<FreeTextArgs>("args")!!
        // A fresh draft takes only the caption from args; every other field keeps FreeTextDraft's
        // defaults.
        state = savedLocation ?: FreeTextDraft().apply {
            caption = routeArguments.caption
        }
        savedStateHandle.set("savedDraft", state)

        // Goes through launchBlock, so this start step shares the SuspendBlockCoroutine wrapper
        // and FailureHandler(26) used by runAction.
        if (isFirstCreation()) launchBlock(type = FreeTextStartLambda(this, null, 0))
    }

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: LabelFormatter,
        b: Byte,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 5
        dependency = builder
        handlerName = "OptionsListHandler"

        // The SavedStateHandle itself is handed to the loading step. With no isFirstCreation
        // guard, the load launches on every construction.
        val loadOptions = DispatchingSuspendLambda(this, savedStateHandle, null, 20)
        BaseViewModel2.launchTask(this, null, SuspendStepLambda(loadOptions, null, 9), FailureHandler(20), 1)
    }

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: SavedStateBuilder,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 8
        dependency = builder
        handlerName = "SavedAdvertsSheetHandler"

        // Like kind 5, this launch has no first-creation guard, and it passes null where other
        // launches pass a failure handler.
        val restoreAction = ActionHandlerLambda(savedStateHandle, this, null, 12)

        BaseViewModel2.launchTask(this, null, SuspendStepLambda(restoreAction, null, 21), null, 5)
    }

    constructor(
        scope: CoroutineScope,
        builder: AdvertFormFields,
        countryManager: FeatureFlags,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 3
        dependency = builder
        handlerName = "CountriesHandler"
        // selectCountry casts state to FeatureFlags, so it needs the countryManager stored here.
        state = countryManager

        if (isFirstCreation()) {
            BaseViewModel2.launchTask(this, null, CountrySwitchCoroutine(this, null, 0), ::dispatchResult, 1)
        }
    }

    constructor(
        scope: CoroutineScope,
        builder: AdvertFormFields,
        settingsDao: SettingsDao,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 0
        dependency = builder
        state = settingsDao
        handlerName = "BiometricsHandler"

        if (isFirstCreation()) {
            BaseViewModel2.launchTask(this, null, HandlerStartLambda(this, null, 3), ::dispatchResult, 1)
        }
    }

    /**
     * Scope comes last here, the bus is NotesEventBus(1), and nothing is launched at construction.
     */
    constructor(
        conversationDao: AccountDao,
        errorTranslator: ErrorTranslator,
        scope: CoroutineScope,
    ) : super(NotesEventBus(1), scope = scope) {
        kind = 2
        dependency = conversationDao
        state = errorTranslator
        handlerName = "ConversationNotesHandler"
    }

    constructor(
        scope: CoroutineScope,
        builder: LabelFormatter,
        userPrefsDao: UserPrefsDao,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 6
        dependency = builder
        // updatePriceFormat casts state to UserPreferencesStore, so the userPrefsDao stored here
        // must be one for that method to work.
        state = userPrefsDao
        handlerName = "PricingFormatHandler"

        if (isFirstCreation()) {
            BaseViewModel2.launchTask(this, null, HandlerStartLambda(this, null, 25), ::dispatchResult, 1)
        }
    }

    constructor(
        scope: CoroutineScope,
        savedStateHandle: SavedStateHandle,
        builder: ReorderRowsBuilder,
    ) : super(HandlerEventBus(), scope = scope) {
        kind = 7
        dependency = builder
        handlerName = "ReorderHandler"
        val savedLocation = savedStateHandle.get<ReorderDraft>("savedDraft")
        val routeArguments = savedStateHandle.get<ReorderArgs>("args")!!
        // The fallback draft is built from the title and items in args.
        state = savedLocation ?: ReorderDraft(routeArguments.title, routeArguments.items)

        if (isFirstCreation()) {
            BaseViewModel2.launchTask(this, null, HandlerStartLambda(this, null, 28), ::dispatchResult, 1)
        }
    }

    /**
     * Stores the chosen format string under "price_format", then reruns the same start step
     * (HandlerStartLambda with 25) that the kind 6 constructor launches.
     */
    fun updatePriceFormat(priceFormat: com.ralletix.model.business.PriceFormat) {
        (state as UserPreferencesStore).userPreferences().edit().putString("price_format", priceFormat.format).apply()
        BaseViewModel2.launchTask(this, null, HandlerStartLambda(this, null, 25), ::dispatchResult, 1)
    }

    override val logTag: String get() {
        return handlerName
    }

    /**
     * Wraps any block in SuspendBlockCoroutine with FailureHandler(26); runAction simply delegates
     * here.
     */
    fun launchBlock(type: Function1<*, *>) {
        BaseViewModel2.launchTask(this, null, SuspendBlockCoroutine(type, null, 27), FailureHandler(26), 1)
    }

    fun runAction(action: Function1<*, *>) = launchBlock(action)

    /**
     * Needs a FreeTextDraft state and a LabelFormatter dependency (kind 4). A null input builds a
     * default TextInputState from the draft caption, so the first render shows the saved caption.
     * The rows are: top spacer, header, spacer, interests input field, and a larger bottom spacer.
     */
    fun changeInputFieldText(textInputState: TextInputState?): RowsState {
        val textInputState = textInputState
            ?: TextInputState((state as FreeTextDraft).caption, null, true, false, null, null, null, 250)

        return with((dependency as LabelFormatter)) {
            RowsState(
                listOf(
                    SpaceItem10(ButtonStyles.TOP_MARGIN, SpaceItem7(dimen(R.dimen.margin))),
                    HeaderItem7(
                        HeaderContent(string(R.string.free_text_interest_header))
                    ),
                    SpaceItem10(ButtonStyles.HEADER_MARGIN, SpaceItem7(dimen(R.dimen.margin))),
                    AdvertGhostItem6(
                        InputField2(
                            string(R.string.interests),
                            textInputState.text,
                            textInputState.update,
                            textInputState.focus,
                            null,
                            255,
                            null,
                            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                            EditorInfo.IME_ACTION_DONE,
                            null,
                            textInputState.id,
                            3,
                            Gravity.START,
                            null,
                            2012352
                        )
                    ),
                    SpaceItem10(ButtonStyles.BOTTOM_MARGIN, SpaceItem7(dimen(R.dimen.margin_large))),
                )
            )
        }
    }

    /**
     * Needs state to hold a CategoryOptions; null raises UninitializedPropertyAccessException.
     * Multi-select sheets get checkbox items, single-select sheets get option items, and every
     * item's click carries SelectOption2 with that option's annotations.
     */
    fun renderOptions() {
        val sheetInfo = state as CategoryOptions?
            ?: throw UninitializedPropertyAccessException("lateinit property draft has not been initialized")
        val options = with(dependency as LabelFormatter) {
            val sheetFactory = BottomSheetModel.Companion
            val content = SheetTitleFactory.create(sheetInfo.title, null, null, null, null, 30)
            val itemFactory = ListItemModel.Companion
            val multiSelection = if (sheetInfo.multiSelect) {
                (sheetInfo.options as List<OptionItem>).map { option ->
                    ListItemFactory.checkboxItem(
                        option.name, 0.0f, LabelFormatter.annotatedLabel(option), null, false, false, option.selected,
                        false, null, 0.0f, false, false, null, 0.0f, 0.0f,
                        UiBuilder.click(SelectOption2(option.annotations)), 65466
                    )
                }
            } else {
                (sheetInfo.options as List<OptionItem>).map { option ->
                    if (option.greyedOut) {
                        // Greyed-out options differ from enabled ones by the dust grey colour
                        // resource instead of the orange one.
                        ListItemFactory.optionItem(
                            itemFactory, option.name, null, LabelFormatter.annotatedLabel(option),
                            R.color.dust_grey_to_tower_grey, option.selected, null, false, 0.0f, 0.0f,
                            UiBuilder.click(SelectOption2(option.annotations)), 390
                        )
                    } else {
                        ListItemFactory.optionItem(
                            itemFactory, option.name, null, LabelFormatter.annotatedLabel(option),
                            R.color.pizzaz_to_carrot_orange, option.selected, null, false, 0.0f, 0.0f,
                            UiBuilder.click(SelectOption2(option.annotations)), 4
                        )
                    }
                }
            }
            // Multi-select sheets get a confirm button below the options
            val dismissSheetCallback = buildList<Any> {
                // Single-select sheets get an empty footer list, so only multi-select sheets show
                // a divider and button.
                if (sheetInfo.multiSelect) {
                    add(UiBuilder.divider())

                    val confirm = string(R.string.confirm)
                    // Confirm sends ConfirmClicked, separate from the per-option SelectOption2
                    // clicks.
                    add(ButtonState.Companion.button(confirm, false, UiBuilder.click(ConfirmClicked)))
                }
            }

            // The title content, the mapped items and the footer list are combined into one sheet
            // model.
            BottomSheetModelFactory.create(
                sheetFactory, content, multiSelection, dismissSheetCallback, null, false, null, null, false, false, 504
            )
        }

        // The finished sheet is published through setState, wrapped in OptionsSheetState.
        setState(OptionsSheetState(options))
    }

    companion object {
        @JvmStatic
        fun selectCountry(handler: SheetHandler, country: Country) {
            // Skips setCountry when the country is already the current one.
            if (RegionUtils.current() != country) {
                (handler.state as FeatureFlags).setCountry(country)
            }
            // The event is sent whether or not the country changed.
            handler.sendEvent(CountrySelectedEvent)
        }
    }

    /**
     * Exposes dependency uncast, whatever type this instance's constructor stored.
     */
    val sheetBuilders: Any get() = dependency

    /**
     * Only the event's toString() text reaches analyticsTracker.
     */
    fun logEvent(event: Any) {
        analyticsTracker.trackEvent(event.toString())
    }
}
