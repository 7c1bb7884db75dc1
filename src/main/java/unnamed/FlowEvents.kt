package unnamed

/** A field of a form a validation failure can point at. */
interface FormField

object FirstPickerField : FormField

object SecondPickerField : FormField

/** Further steps of the registration form. */
object InitialStep : RegistrationStep()

class FirstPickerStep(val form: Any?, val source: Any?) : RegistrationStep()

class SecondPickerStep(val form: Any?, val source: Any?) : RegistrationStep()

class ExistingAccountStep(val email: String, val source: Any?) : RegistrationStep()

/** How the registration form is laid out. */
object SheetLayout

object FullScreenLayout

/** User actions of the registration form. */
object EmailEmptyAction

object SocialSignUpClicked

object SocialLogInClicked

object SkipClicked

object EmailEntryClicked

object StartOverClicked

object PasswordVisibilityToggled

object FirstOptInToggled

object SecondOptInToggled

object ThirdOptInToggled

object SubmitClicked

object ResetPasswordClicked

class FirstChoiceSelected(val value: Any?)

class SecondChoiceSelected(val value: Any?)

/** Analytics events of the registration form. */
object ActionSuspend

object ActionEmail

object SocialSignUpTracked

object SocialLogInTracked

object LogInTracked

object SkipTracked

object EmailEntryTracked

object StartOverTracked

object SubmitTracked

/** Where the registration form sends the user. */
class FirstChoiceTarget(val value: Any?)

class SecondChoiceTarget(val value: Any?)

object LogInNavigation

object SkipNavigation

object SettingsNavigation

object CameraNavigation

class DisabledFeature(val feature: Any)

object SignUpDisabled

object LogInDisabled

class DisabledFeatureNavigation(val feature: DisabledFeature)

/** Answers of the register calls. */
object RegistrationSuccess

object RegistrationPending

object AccountExists

class RegistrationError(val message: String?)

object EmailRegistrationSuccess

class EmailRegistrationError(val message: String?)

/** Outcome of the email and password rules. */
typealias EmptyEmail = EmailEmpty

typealias MalformedEmail = EmailInvalid

typealias ValidEmail = EmailValid

object ValidPassword

object InvalidPassword

/** Answer of a permission request. */
object PermissionGranted

object PermissionDenied

/** Actions of the posting flow. */
sealed class PostingAction

class ShowStep(val step: Any) : PostingAction()

class OpenUpgrade(val args: Any?) : PostingAction()

class OpenAddress(val args: Any?) : PostingAction()

class OpenPhotos(val args: Any?) : PostingAction()

class OpenCalendar(val args: Any?) : PostingAction()

class OpenSection(val section: Any) : PostingAction()

class RequestPermissions(val permissions: Any?) : PostingAction()

class OpenPreview(val args: Any?) : PostingAction()

object OpenHelp : PostingAction()

class OpenLink(val uri: Any?) : PostingAction()

class SaveStep(val step: Any) : PostingAction()

class OpenRegistration(val args: Any?) : PostingAction()

class StepCompleted(val markComplete: Boolean, val nextStep: Any?) : PostingAction()

class UpgradeNavigation(val args: Any?)

class AddressNavigation(val args: Any?)

class PhotosNavigation(val args: Any?)

class CalendarNavigation(val args: Any?)

class PermissionsNavigation(val permissions: Any?)

class PreviewNavigation(val args: Any?)

object HelpNavigation

class LinkNavigation(val uri: Any?)

class RegistrationNavigation(val args: Any?)

/** Results screens of the posting flow hand back. */
object AddressDone

object PhotosDone

object DetailsDone

object SummaryDone

object SummarySkipped

object AddressSection

object AdvertiserSection

object FlatmatesSection

/** Events of the my adverts screens. */
class ListingsAdded(val count: Int)

object PhotosUpdated

class MyAdvertsError(val error: Throwable)
