package unnamed

import java.io.Serializable

/** What the email login screen holds while the user types. */
class EmailLoginDraft : Serializable {
    var email: String? = null
    var password: String? = null
    var rememberMe: SourcePage? = null
    var method: Any? = null
    var mode: Any? = null
    var isLoading: Boolean = false
    var flag: Boolean = false
}

/** A text field of a draft: its text, whether its error shows, the cursor and the focus. */
data class DraftTextField(
    val value: String? = null,
    val showError: Boolean? = null,
    val cursor: Int? = null,
    val focused: Boolean = false,
) : Serializable {
    /** The same text with the error hidden and the focus and cursor cleared. */
    fun reset(): DraftTextField = DraftTextField(value)
}

/** What the edit settings screen holds for the open section. */
class EditSettingsDraft(var section: SettingsSection) : Serializable {
    var firstName: DraftTextField = DraftTextField()
    var lastName: DraftTextField = DraftTextField()
    var dateOfBirth: java.time.LocalDate? = null
    var showAge: Boolean = false
    var budget: Any? = null
    var occupation: Any? = null
    var lifestyle: Any? = null
    var moveInDate: java.time.LocalDate? = null
    var minStay: Int? = null
    var maxStay: Int? = null
    var languages: Any? = null
    var focusTarget: Any? = null
    var isSaving: Boolean = false
}

/** The filter of the conversations list. */
data class ConversationsFilter(
    val keyword: String? = null,
    val folder: MessageFolder = FolderTypeAll,
    val label: com.ralletix.model.business.Label? = null,
    val sort: Any? = SortOrderNone,
    val advertFilter: AdvertFilter = AllAdverts,
) : Serializable

/** What the conversations options sheet holds. */
class ConversationsDraft : Serializable {
    var page: OptionsPage = FiltersPage
    var filter: ConversationsFilter? = null
    var keyword: TextInputData = TextInputData(null, null, false, true)
    var labels: List<com.ralletix.model.business.Label> = emptyList()
    var bulkReply: BulkReplyDraft? = null
    var isLoading: Boolean = false
}

/** What the post advert flow holds: the advert type, the advert being edited and the flow step. */
class PostAdvertDraft(val isEdit: Boolean, var type: Any?, var advert: Any?) : Serializable {
    var isPreview: Boolean = false
    var isLoading: Boolean = false
    var loadedContent: Any? = null
    var selectedIndex: Int = 0
    var currentScreen: Any? = null

    fun currentScreen(): Any? = currentScreen
}

/** Parameters of a screen, filled field by field before the screen is shown. */
class ScreenParams : Serializable {
    var screen: Any? = null
    var type: Any? = null
    var flag: Boolean = false
    var secondaryFlag: Boolean = false
    var content: Any? = null
    var extra: Any? = null
    var footer: Any? = null
}

/** The photo of the home sheet: where it is stored, once picked, and how its upload stands. */
class HomeSheetPhoto : Serializable {
    var path: String? = null
    var uploadState: SheetPhotoUpload = UploadIdle
}

/** What the home sheet holds: the page it shows and the photo. */
class HomeSheetDraft(var page: HomeSheetPage) : Serializable {
    var photo: HomeSheetPhoto = HomeSheetPhoto()
}

/** What the onboarding screen holds: the reviews to show, if loaded, and whether to show the region row. */
class OnboardingDraft : Serializable {
    var reviews: List<*>? = null
    var showRegion: Boolean = false
}
