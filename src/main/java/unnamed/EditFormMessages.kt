/*
 * Builds user-facing messages for profile edit results, turning an EditMode into a localized
 * success text. For a failure, it derives a text from the throwable through errorTranslator, with
 * a fallback chosen per mode. Strings come from getString on the AdvertItemBuilderBase parent,
 * which is built from the Application that both constructors pass up. The builder fields only hold
 * what the constructors supply, and the two message methods read errorTranslator and no other
 * field.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

class EditFormMessages : AdvertItemBuilderBase {
  // Both constructors store their dependencies in the same fields, in parameter order.
  public val nameBuilder: Any

  public val ageBuilder: AdvertItemBuilderBase

  public val occupationBuilder: AdvertItemBuilderBase

  public val advertiserTypeBuilder: AdvertItemBuilderBase

  public val genderBuilder: AdvertItemBuilderBase

  public val moveInFromBuilder: AdvertItemBuilderBase

  public val termBuilder: Any

  public val minTermBuilder: Any

  public val maxTermBuilder: Any

  public val verificationBuilder: AdvertItemBuilderBase

  public val mapSettingsBuilder: AdvertItemBuilderBase

  public val deactivateAccountBuilder: AdvertItemBuilderBase

  public val deleteAccountBuilder: AdvertItemBuilderBase

  /**
   * getErrorMessage casts this to ErrorTranslator, so it must hold one when that method runs, or
   * the cast throws ClassCastException.
   */
  public val errorTranslator: Any

  /**
   * Neither constructor sets this field or the two below it, so they stay null until something
   * assigns them.
   */
  public var budgetBuilder: SectionBuilder? = null

  public var lifestyleBuilder: Any? = null

  public var languagesBuilder: SettingsItemBuilder? = null

  public constructor(
    app: Application,
    nameBuilder: ValidatedNameViewModel,
    ageBuilder: AdvertFormViewModel,
    occupationBuilder: OccupationViewModel,
    advertiserTypeBuilder: ListingUiFactory,
    genderBuilder: GenderSelectionViewModel,
    moveInFromBuilder: ReviewsBuilder,
    termBuilder: ListingUiFactory,
    minTermBuilder: TermLimitBuilder,
    maxTermBuilder: TermLimitBuilder,
    verificationBuilder: ReviewsBuilder,
    mapSettingsBuilder: TextBuilder,
    deactivateAccountBuilder: TextBuilder,
    deleteAccountBuilder: TextBuilder,
    errorTranslator: ErrorTranslator,
  ) : super(app) {
    this.nameBuilder = nameBuilder
    this.ageBuilder = ageBuilder
    this.occupationBuilder = occupationBuilder
    this.advertiserTypeBuilder = advertiserTypeBuilder
    this.genderBuilder = genderBuilder
    this.moveInFromBuilder = moveInFromBuilder
    this.termBuilder = termBuilder
    this.minTermBuilder = minTermBuilder
    this.maxTermBuilder = maxTermBuilder
    this.verificationBuilder = verificationBuilder
    this.mapSettingsBuilder = mapSettingsBuilder
    this.deactivateAccountBuilder = deactivateAccountBuilder
    this.deleteAccountBuilder = deleteAccountBuilder
    this.errorTranslator = errorTranslator
  }

  /**
   * Takes app as its last parameter rather than its first, and fills the same fields from a
   * different set of builder types.
   */
  public constructor(
    advertUtils: AdvertUtils,
    overviewBuilder: AdvertFormMapper,
    showInterestCardBuilder: SavedAdvertsBuilder,
    offeredAmenitiesBuilder: AmenitiesViewModel,
    existingFlatmatesBuilder: PropertyOfferedAdvertBuilder,
    newFlatmatePreferencesBuilder: AdvertFormViewModel,
    googleApiUtil: FeatureManager,
    mapsBuilder: MapsBuilder,
    advertButtonsBuilder: TextBuilder,
    verifiedUserBuilder: SavedAdvertsBuilder,
    advertiserBuilder: ListingUiFactory,
    coLivingBadgeBuilder: TextBuilder,
    similarAdvertsBuilder: SimilarAdvertsViewModel,
    coLiveAmenitiesBuilder: CoLiveAmenitiesBuilder,
    app: Application,
  ) : super(app) {
    this.nameBuilder = advertUtils
    this.ageBuilder = overviewBuilder
    this.occupationBuilder = showInterestCardBuilder
    this.advertiserTypeBuilder = offeredAmenitiesBuilder
    this.genderBuilder = existingFlatmatesBuilder
    this.moveInFromBuilder = newFlatmatePreferencesBuilder
    this.termBuilder = googleApiUtil
    this.minTermBuilder = mapsBuilder
    this.maxTermBuilder = advertButtonsBuilder
    this.verificationBuilder = verifiedUserBuilder
    this.mapSettingsBuilder = advertiserBuilder
    this.deactivateAccountBuilder = coLivingBadgeBuilder
    this.deleteAccountBuilder = similarAdvertsBuilder
    this.errorTranslator = coLiveAmenitiesBuilder
  }

  /**
   * Only seven modes have a success text. Any other mode, for example DeactivateAccountMode,
   * throws IllegalStateException, so callers must pass one of the seven listed modes.
   */
  public fun getSuccessMessage(mode: EditMode): String = when(mode) {
    is NameMode -> getString(R.string.name_updated)
    is AgeMode -> getString(R.string.age_updated)
    is AdvertiserTypeMode -> getString(R.string.advertiser_type_updated)
    is GenderMode -> getString(R.string.gender_updated)
    is OccupationMode -> getString(R.string.occupation_updated)
    is MoveInDateMode -> getString(R.string.move_in_date_updated)
    is LengthOfStayMode -> getString(R.string.length_of_stay_updated)
    else -> throw IllegalStateException("Non-existing state")
  }

  /**
   * Picks a fallback text for the mode, using R.string.failed for any mode not listed. It then
   * returns the message of the error state that errorTranslator builds from the throwable and that
   * fallback.
   */
  public fun getErrorMessage(mode: EditMode, throwable: Throwable): String {
    val fallbackMessage: String = when(mode) {
        is NameMode ->
        getString(R.string.failed_to_update_name)
        is AgeMode ->
        getString(R.string.failed_to_update_age)
        is AdvertiserTypeMode ->
        getString(R.string.failed_to_update_advertiser_type)
        is GenderMode ->
        getString(R.string.failed_to_update_gender)
        is OccupationMode ->
        getString(R.string.failed_to_update_occupation)
        is MoveInDateMode ->
        getString(R.string.failed_to_update_move_in_date)
        is LengthOfStayMode ->
        getString(R.string.failed_to_update_length_of_stay)
        is DeactivateAccountMode ->
        getString(R.string.failed_to_deactivate_account)
        is DeleteAccountMode ->
        getString(R.string.failed_to_delete_account)
        else -> getString(R.string.failed)
    }
    return (errorTranslator as ErrorTranslator).toErrorState(throwable, fallbackMessage).message
  }
}
