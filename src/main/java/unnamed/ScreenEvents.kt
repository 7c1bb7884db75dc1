package unnamed

import java.io.Serializable

/** Effects a screen's view model sends to its fragment once. */
class ShowDialogEffect(val dialog: Any)

class ShowMessageEffect(val message: String?)

class LoadingEffect(val loading: Boolean)

class OpenPickerEffect(val args: PickerArgs)

object HideKeyboardEffect

object CloseEditorEffect

object RentSavedEffect

object PriceFormatChangedEffect

/** The settings' price format row asks for the price format sheet, which the settings' event handler opens. */
typealias OpenPriceFormatEffect = PricingFormatRequested

/** Results of background actions that carry no value. */
object PriceFormatSaved

object ConversationOpened

/** Arguments of the picker sheet: what is picked. */
class PickerArgs(val mode: Any) : Serializable

/** A sign-in or registration to start, with where it was asked for. */
class AuthRequest(val mode: Any, val source: Any?) : Serializable

class ShowAuth(val request: AuthRequest)

class OpenAuth(val request: AuthRequest)

/** Navigation requests a screen's view model emits. */
class NavigateTo(val destination: Any)

class ReloadDestination

class EditingMode(val area: Any?, val flexible: Boolean) : Serializable

class SocialAuthNavigation(val kind: Int)

class FieldNavigation(val target: Any)

object EmailEntryTarget

class ResetPasswordError(val message: String?)

class ResetPasswordSent(val email: String)

/** Row actions of the help sheets. */
class PostAdvertAction(val request: Any)

object FindOutMoreAction

object EmailSupportAction

object PhoneSupportAction

/** Parts of the rent step a validation failure can point at. */
sealed class RentFormItem

object RentSection : RentFormItem()

object DepositSection : RentFormItem()

object BillsSection : RentFormItem()

object RentInput : RentFormItem()

object DepositInput : RentFormItem()

/** Fields and sections of the registration form a validation failure can point at. */
sealed class RegistrationFormField : FormField

object FirstNameField : RegistrationFormField()

object LastNameField : RegistrationFormField()

object EmailField : RegistrationFormField()

object PasswordField : RegistrationFormField()

sealed class RegistrationFormSection

object EmailSection : RegistrationFormSection()

object PasswordSection : RegistrationFormSection()

object OptInSection : RegistrationFormSection()

object ValidationSuccess
