package unnamed

// Rows of the account menu DraftViewModel builds.

/** What an account menu row opens when tapped. */
sealed interface AccountRowKey

class AccountState(val items: List<Any>, val scrollTo: Int?)

/** A menu row: the account list's action button, with the row's title, start icon and end (chevron) icon. */
typealias AccountRowItem = AccountItem.Button

fun AccountRowItem(key: AccountRowKey, data: RowData): AccountRowItem =
    AccountItem.Button(key, ActionButtonItem(data.title, leftIconRes = data.startIcon, primaryIconRes = data.endIcon ?: 0))

/**
 * The texts and icons of a row. The trailing [mask] of the long constructor is the set of
 * arguments the caller left at their defaults; every default here is the empty value passed.
 */
data class RowData(
    val title: String,
    val overline: String? = null,
    val subtitle: String? = null,
    val startIcon: Int? = null,
    val badge: String? = null,
    val endIcon: Int? = null,
    val endText: String? = null,
    val action: Any? = null,
    val isSelected: Boolean = false,
    val isEnabledLook: Boolean = false,
    val isDestructive: Boolean = false,
) {
    constructor(
        title: String,
        overline: String?,
        subtitle: String?,
        startIcon: Int?,
        badge: String?,
        endIcon: Int?,
        endText: String?,
        action: Any?,
        isSelected: Boolean,
        isEnabledLook: Boolean,
        isDestructive: Boolean,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(title, overline, subtitle, startIcon, badge, endIcon, endText, action, isSelected, isEnabledLook, isDestructive)
}

class ProfileHeader(val name: String, val email: String?, val avatar: Any?)

/** The signed-in user's header row: the name, with the email under it. */
fun AccountHeaderItem(header: ProfileHeader): AccountItem = AccountUserItem(UserData(name = header.name, description = header.email))

/** A prompt with a [link] under its [text]; tapping it runs [action]. */
class BannerModel(val text: TextRow, val link: TextRow, val action: Any?)

/** The banner as the account list's info row: its text, with the link as the row's action. */
fun AccountBannerItem(banner: BannerModel): AccountItem =
    ItemInfo(InfoItem(banner.text.text.orEmpty(), "", 0, banner.link.text))

/** A vertical gap of [size] pixels. */
class SpacerSize(val size: Int)

fun AccountSpacerItem(key: Any, size: SpacerSize): AccountItem = SpaceItem5(ItemId(key.toString()), SpaceItem7(size.size, key))

/** A divider line: the account list shows every row kind it does not name with its divider holder. */
class AccountDividerItem(val key: Any) : AccountItem(key)

/** A purchase status line; [isPending] while a purchase is still being processed. */
typealias StatusLabel = AccountItem.UpgradeStatus.Status

typealias AccountStatusItem = AccountItem.UpgradeStatus

fun AccountStatusItem(label: StatusLabel): AccountStatusItem = AccountItem.UpgradeStatus(ItemId("STATUS"), label)

/** The signed-out prompt: title, description, icon, and the register and log-in actions. */
typealias SignInPrompt = InfoItem

typealias SignInItem = ItemInfo

enum class SectionKey { PROFILE_DIVIDER, SUPPORT_DIVIDER }

enum class MenuKey { ACCOUNT_DIVIDER }

enum class DividerKey { STATUS_BOTTOM_SPACER, LEGAL_DIVIDER }
