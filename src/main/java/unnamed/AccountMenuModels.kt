package unnamed

// Rows of the account menu DraftViewModel builds.

/** What an account menu row opens when tapped. */
sealed interface AccountRowKey

class AccountState(val items: List<Any>, val scrollTo: Int?)

class AccountRowItem(val key: AccountRowKey, val data: RowData)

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

class AccountHeaderItem(val header: ProfileHeader)

/** A prompt with a [link] under its [text]; tapping it runs [action]. */
class BannerModel(val text: TextRow, val link: TextRow, val action: Any?)

class AccountBannerItem(val banner: BannerModel)

/** A vertical gap of [size] pixels. */
class SpacerSize(val size: Int)

class AccountSpacerItem(val key: Any, val size: SpacerSize)

class AccountDividerItem(val key: Any)

/** A purchase status line; [isPending] while a purchase is still being processed. */
class StatusLabel(val text: String, val isPending: Boolean)

class AccountStatusItem(val label: StatusLabel)

class SignInPrompt(
    val title: String,
    val description: String,
    val iconRes: Int,
    val registerText: String,
    val logInText: String,
)

class SignInItem(val prompt: SignInPrompt)

enum class SectionKey { PROFILE_DIVIDER, SUPPORT_DIVIDER }

enum class MenuKey { ACCOUNT_DIVIDER }

enum class DividerKey { STATUS_BOTTOM_SPACER, LEGAL_DIVIDER }
