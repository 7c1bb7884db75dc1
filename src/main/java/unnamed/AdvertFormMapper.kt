/*
 * Builds the UI models for an advert posting form: the area and postcode inputs, a locked postcode
 * row, headers, an address description and the submit button text. The eight constructors each put
 * different objects into five untyped fields, and the builder methods cast those fields back to
 * concrete types. buildPostcodeField needs Application first and FeatureManager second, as the
 * constructor taking AuthErrorMapper and ConnectivityChecker stores them. getPostAdvertText and
 * getSubmitAdvertText need SessionManager2 first, as the constructor taking DraftSummaryFormatter
 * stores it. Calling a method on an instance built any other way throws ClassCastException. The
 * companion functions need no instance.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.ralletix.spareroomuk.R

class AdvertFormMapper : AdvertViewModelBase {

    // What these hold depends on the constructor that built the instance
    @JvmField
    val firstDependency: Any

    @JvmField
    val secondDependency: Any

    @JvmField
    val thirdDependency: Any

    @JvmField
    val fourthDependency: Any

    @JvmField
    val fifthDependency: Any

    constructor(advertUtils: AdvertDisplayHelper, priceCalculator: PriceCalculator, dateUtils: DateUtils, app: Application,
                subtitleUtil: ListingTextFormatter, roomCardBuilder: RoomCardBuilder
    ) : super(app) {
        // The Application goes only to the base class here and is not kept in any of the five
        // fields.
        this.firstDependency = advertUtils
        this.secondDependency = priceCalculator
        this.thirdDependency = dateUtils
        this.fourthDependency = subtitleUtil
        this.fifthDependency = roomCardBuilder
    }


    constructor(
        app: Application,
        googleApiUtil: FeatureManager,
        errorTranslator: AuthErrorMapper,
        connectivityChecker: ConnectivityChecker,
        addressesFromQueryBuilder: AdvertFormFields
    ) : super(app) {
        // This is the only constructor that stores the Application itself, which
        // buildPostcodeField casts back to reach the package manager.
        this.firstDependency = app
        // buildPostcodeField casts this slot to FeatureManager to check whether geolocation is
        // enabled.
        this.secondDependency = googleApiUtil
        this.thirdDependency = errorTranslator
        this.fourthDependency = connectivityChecker
        this.fifthDependency = addressesFromQueryBuilder
    }

    constructor(
        app: Application,
        sessionManager: SessionManager2,
        advertDraftHelper: DraftSummaryFormatter,
        reviewsBuilder: Downloader,
        advertDraftCardBuilder: AdvertFormFields,
        featureManager: FeatureManager
    ) : super(app) {
        // getPostAdvertText and getSubmitAdvertText cast this slot to SessionManager2.
        this.firstDependency = sessionManager
        this.secondDependency = advertDraftHelper
        this.thirdDependency = reviewsBuilder
        this.fourthDependency = advertDraftCardBuilder
        this.fifthDependency = featureManager
    }

    constructor(
        app: Application,
        currencyUtils: CurrencyUtils,
        cardNumberBuilder: AdvertFormFields,
        expiryDateBuilder: AdvertFormFields,
        cvcBuilder: AdvertFormFields,
        sessionManager: SessionManager2
    ) : super(app) {
        this.firstDependency = currencyUtils
        this.secondDependency = cardNumberBuilder
        this.thirdDependency = expiryDateBuilder
        this.fourthDependency = cvcBuilder
        this.fifthDependency = sessionManager
    }

    constructor(
        app: Application,
        nameValidator: DateUtils,
        emailValidator: AuthErrorMapper,
        passwordValidator: AuthErrorMapper,
        registrationCityBuilder: LabelFormatter,
        featureManager: FeatureManager
    ) : super(app) {
        this.firstDependency = nameValidator
        this.secondDependency = emailValidator
        this.thirdDependency = passwordValidator
        this.fourthDependency = registrationCityBuilder
        this.fifthDependency = featureManager
    }

    constructor(
        app: Application,
        featureManager: FeatureManager,
        flatmatesAgeValidator: Backoff,
        flatmatesCountValidator: CallAdapterFactory,
        occupationBuilder: LabelFormatter,
        ageErrorMessageBuilder: AdvertFormFields
    ) : super(app) {
        this.firstDependency = featureManager
        this.secondDependency = flatmatesAgeValidator
        this.thirdDependency = flatmatesCountValidator
        this.fourthDependency = occupationBuilder
        this.fifthDependency = ageErrorMessageBuilder
    }

    /**
     * Fills the first four slots like the constructor taking a RoomCardBuilder, but keeps a
     * LabelFormatter in the fifth slot and takes the Application last.
     */
    constructor(advertUtils: AdvertDisplayHelper, priceCalculator: PriceCalculator, dateUtils: DateUtils, subtitleUtil: ListingTextFormatter, genderBuilder: LabelFormatter, app: Application) : super(app) {
        this.firstDependency = advertUtils
        this.secondDependency = priceCalculator
        this.thirdDependency = dateUtils
        this.fourthDependency = subtitleUtil
        this.fifthDependency = genderBuilder
    }

    constructor(
        app: Application,
        billingPeriodBuilder: BillingPeriodBuilder,
        genderBuilder: GenderSelectionViewModel,
        occupationBuilder: OccupationViewModel,
        genderPreferencesBuilder: GenderSelectionViewModel,
        photoBuilder: AdvertFormFields
    ) : super(app) {
        this.firstDependency = billingPeriodBuilder
        this.secondDependency = genderBuilder
        this.thirdDependency = occupationBuilder
        this.fourthDependency = genderPreferencesBuilder
        this.fifthDependency = photoBuilder
    }

    companion object {
        @JvmStatic
        fun createChevronItem(source: FaqHolder2Source, title: String): CompoundButtonItem {
            // The row has the given title, no subtitle and a wrapped FaqHolder2 built from the
            // source as its action.
            return AppHelpers2.createChevronRow(title, null,
                false, AdvertViewModelBase.wrapValue(FaqHolder2(source)), 6)
        }

        @JvmStatic
        fun createLabelledItem(iconRes: Int, text: String): LabelledItem {
            // The same icon label is both wrapped in the holder and passed as the item's own
            // label.
            val iconLabel = UiComponentFactory.buildIconLabel(iconRes, text)
            return LabelledItem(LabelHolder(iconLabel), iconLabel, true)
        }
    }

    fun buildAreaField(areaInput: TextInputState): InputButtonItem {
        val text = areaInput.text
        // The flag is 1 when the text is null or blank and 0 otherwise, so "  " counts as empty.
        val emptyFlag = if (text != null && !StringUtils3.isBlank(text)) 0 else 1
        val label = getString(R.string.area_upper_case)
        val expected = true
        // The error appears only when validation is requested and the field is empty. For example,
        // validate true with "" gives the area-can't-be-empty text, while "Leeds" gives null
        // whatever validate is.
        val errorMessage = if (areaInput.validate == expected && emptyFlag != 0) getString(R.string.area_cant_be_empty) else null
        val padding = Padding.default
        val dropDownHandler = AdvertViewModelBase.wrapValue(AreaFieldClick.INSTANCE);
        val dropDownIcon = R.drawable.ic_drop_down_arrow
        return InputButtonItemFactory.build(label, false, areaInput.text, null, null, errorMessage, null, dropDownIcon, false, false, false, padding, padding, dropDownHandler, 7898);
    }

    fun buildLockedPostcodeField(address: AddressSelection): SearchState {
        val label = getString(R.string.postcode)
        val postcode = address.postCode.text
        // A null postcode stays null, and any other value is passed through
        // DateFormatter.formatText before display.
        val formattedPostcode = if (postcode != null) DateFormatter.formatText(postcode) else null
        // The lock icon is given no click handler, unlike the icons in buildPostcodeField.
        val lockIcon = IconFactory.createIcon(
            R.drawable.ic_lock, 0.0f, 0.0f,
            false, null, false, null, 126
        )
        val padding = Padding.default
        return SearchState(
            null, null, label, formattedPostcode, null,
            null, false, 0, false, null, false,
            false, null, null, null, null, null, null,
            lockIcon, 0.0f, padding, padding,
            R.color.dust_grey_to_tower_grey, R.color.pizzaz_to_carrot_orange, R.color.torch_red_to_sunset_orange,
            R.color.alto_to_tower_grey, R.color.dust_grey_to_tower_grey, null, null, 1612445683
        )
    }

    fun buildAddressDescription(): Label {
        // The two_values format joins the address description and the won't-display-address notice
        // into one string.
        val description = getString(R.string.two_values,
            getString(R.string.property_address_description),
            getString(R.string.wont_display_address_on_ad)
        )
        return UiComponentFactory.copyLabel(Label.DEFAULT, description,
            null, 0.0f, 0, 0,
            0.0f, 0.0f, null, 0.0f, 0.0f,
            0.0f, 0.0f, false, false,
            null, false, null, false, null,
            null, 2097150)
    }

    fun getPostAdvertText(): String {
        // Upgraded sessions get the bold-advert wording and all other sessions get the free-advert
        // wording.
        return if ((firstDependency as SessionManager2).isUpgraded()) getString(R.string.post_bold_advert) else getString(R.string.post_free_advert)
    }

    fun buildPostcodeField(address: AddressSelection): SearchState {
        val postcodeInput = address.postCode
        val text = postcodeInput.text
        val emptyFlag: Int = if (text != null && !StringUtils3.isBlank(text)) 0 else 1
        val context: Context = firstDependency as Application
        val hasSystemFeature = context.getPackageManager().hasSystemFeature("android.hardware.location")
        if (!hasSystemFeature) {
            // This warning is logged on every call made on a device without location hardware.
            ErrorLogger.warn("HardwareFeatures",
                Exception("Device has no android.hardware.location"))
        }
        // Geolocation is offered only when the device has location hardware and the FeatureManager
        // enables it.
        val locationFlag: Int = if (hasSystemFeature && (secondDependency as FeatureManager).isGeolocationEnabled()) 1 else 0
        var errorMessage: String? = null
        // The handler clears the postcode when there is text and starts geolocation when the field
        // is empty and location is available. Otherwise there is no handler.
        val iconHandler: ActionHandler? = if (emptyFlag == 0) AdvertViewModelBase.wrapValue(PostcodeClearClick.INSTANCE) else if (locationFlag != 0) AdvertViewModelBase.wrapValue(GeolocationClick.INSTANCE) else null
        // The update flag takes priority and shows a close icon with no handler. Next comes a
        // cancel icon when there is text, then a geolocation icon. For example, empty text with
        // update false and geolocation available gives the geolocation icon wired to
        // GeolocationClick.
        val trailingIcon = if (postcodeInput.update) IconFactory.createIcon(R.drawable.ic_close, 0.0f, 0.0f, true, null, false, null, 118) else if (emptyFlag == 0) IconFactory.createIcon(R.drawable.ic_cancel, 0.0f, 0.0f, false, null, false, iconHandler, 62) else if (locationFlag != 0) IconFactory.createIcon(R.drawable.ic_geolocation, 0.0f, 0.0f, false, null, false, iconHandler, 62) else null
        val label = getString(R.string.postcode)
        val hint = UiComponentFactory.createLabel(getString(R.string.wont_display_address_on_ad), null, 0, null, null, null, 254)
        // The won't-display-address hint is shown only when the address allows searching.
        val visibleHint = if (address.canSearch) hint else null
        val expected = true
        val validate = postcodeInput.validate
        // When validate is true an error is always set. Non-blank text gets the not-recognised
        // message, because this method checks no postcode format itself.
        if (validate == expected)
        {
            val currentText = postcodeInput.text
            if (currentText == null || StringUtils3.isBlank(currentText))
            {
                errorMessage = getString(R.string.postcode_cant_be_empty)
            }
            else
            {
                errorMessage = getString(R.string.postcode_not_recognised)
            }
        }
        val padding = Padding.default
        val inputHandler = AdvertViewModelBase.wrapValue(PostcodeInputAction.INSTANCE)
        val inputConfig = InputConfig(1)
        return IconFactory.createTextInput(null, label, postcodeInput.text, null, null, postcodeInput.focus, 15, postcodeInput.enabled, errorMessage, false, null, null, null, null, inputConfig, null, trailingIcon, 0.0f, visibleHint, padding, padding, inputHandler, 359961)
    }

    fun buildPostAdHeader(showBackButton: Boolean): DialogHeader {
        // The back icon is added only when showBackButton is true, and the wrapped header action
        // is attached either way.
        return FeatureFlagProvider.createHeader(getString(R.string.post_ad_title),
            null, if (showBackButton) R.drawable.ic_back else null, null, null, null, null, AdvertViewModelBase.wrapValue(
                PostAdHeaderAction.INSTANCE), 250);
    }

    fun buildExistingFlatmatesHeader(): DialogHeader {
        return FeatureFlagProvider.createHeader(getString(R.string.existing_flatmates), null, null, null, null, null,
            null, AdvertViewModelBase.wrapValue(ExistingFlatmatesHeaderAction.INSTANCE), 254)
    }

    fun buildLocationHeader(): DialogHeader {
        return FeatureFlagProvider.createHeader(getString(R.string.location), null, null,
            null, null, null, null, AdvertViewModelBase.wrapValue(LocationHeaderAction.INSTANCE), 254)
    }

    fun getSubmitAdvertText(): String {
        val sessionManager = this.firstDependency as SessionManager2

        val advert = sessionManager.advert
        // An existing advert gets the edit wording whatever the upgrade status. For example, an
        // upgraded session editing an existing advert shows the edit text, not the bold-advert
        // text.
        return if (advert != null && advert.isExisting())
        {
            getString(R.string.edit_ad)
        }
        else if (sessionManager.isUpgraded()) getString(R.string.post_bold_advert) else getString(R.string.post_free_advert)
    }
}
