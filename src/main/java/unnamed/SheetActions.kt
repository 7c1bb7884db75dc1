package unnamed

import java.io.Serializable

// The choices the option sheets post to the view model of the screen that opened them.

/** Address options: an address of the list was chosen. */
data class AddressChosenAction(val addressId: String)

/** Address options: an item of the list was chosen. */
data class ItemChosenAction(val id: String)

/** Address options: a postcode was chosen. */
data class PostCodeChosenAction(val postCode: String)

/** Address options: the address is to be typed in. */
object ManualEntryAction

/** Address options: a full address was selected. */
data class AddressSelectedAction(val address: Serializable)

/** Advert options: the options carried by [args] were chosen. */
data class AdvertArgsChosenAction(val args: Serializable)

/** Advert options: the primary option. */
object PrimaryOptionAction

/** Advert options: the secondary option. */
object SecondaryOptionAction

/** Advert options: an advert was chosen. */
data class AdvertChosenAction(val advertId: String)

/** Boosts sheet: a product was chosen. */
data class ProductChosenAction(val productId: String)

/** Boosts sheet: a boost was chosen. */
data class BoostChosenAction(val args: Serializable)

/** Boosts sheet: more options were asked for. */
object MoreOptionsAction

/** Conversation: its details were loaded. */
data class ConversationInfoAction(val info: LoadedConversationInfo)

/** The company name was cleared. */
object ClearedResult : SettingsResult

/** The inbox onboarding sheet. */
object InboxOnboarding : Serializable

/** The onboarding sheet that offers the upgrade from the inbox. */
object InboxUpgradeOnboarding : Serializable

/** The photo tips info sheet. */
object PhotoTipsInfo : InfoType()
