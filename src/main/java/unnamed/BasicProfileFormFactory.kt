/*
 * Builds drop-down style InputButtonItem rows for a profile form's gender and occupation fields.
 * Each turns a possibly null value into a display label through genderBuilder or
 * occupationBuilder. Both rows use one layout: a localized title, the label as the value, the
 * drop-down arrow icon, equal start and end padding, and a click event wrapped by
 * AdvertViewModelBase.wrapValue. Nothing is cached, so each call builds a new item.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.Occupation
import com.ralletix.spareroomuk.R

class BasicProfileFormFactory(
    app: Application,
    val errorTranslator: AuthErrorMapper,
    val dateUtils: DateUtils,
    val basicProfilePhotoBuilder: AdvertFormFields,
    val basicProfileOccupationBuilder: FormLabelBuilder,
    val occupationBuilder: LabelFormatter,
    val advertiserTypeOptionsBuilder: AdvertFormFields,
    val basicProfileAdvertiserBuilder: ListingUiFactory,
    val basicProfileGenderBuilder: GenderSelectionViewModel,
    val genderBuilder: LabelFormatter,
    val minTermBuilder: TermFieldBuilder,
    val maxTermBuilder: TermFieldBuilder,
    val sessionManager: SessionManager2,
    val subtitleUtil: ListingTextFormatter
) : AdvertViewModelBase(app) {

    /**
     * A null gender gives a null value, so the row shows only its title. When
     * horizontalMarginPadding is true, both paddings are Dimens.horizontalMargin; when it is
     * false, both are 0.
     */
    fun createGenderField(gender: Gender?, horizontalMarginPadding: Boolean): InputButtonItem {
        val title = getString(R.string.gender)
        val genderString = gender?.let { genderBuilder.genderLabel(it) }
        val startPadding = if (horizontalMarginPadding) Dimens.horizontalMargin else 0.0f
        val endPadding = if (horizontalMarginPadding) Dimens.horizontalMargin else 0.0f
        val onClick = AdvertViewModelBase.wrapValue(GenderFieldClick.INSTANCE)
        return InputButtonItemFactory.build(
            title,
            false,
            genderString,
            null,
            null,
            null,
            null,
            R.drawable.ic_drop_down_arrow,
            true,
            false,
            false,
            startPadding,
            endPadding,
            onClick,
            7418
        )
    }

    /**
     * The occupation label depends on gender, and a null forGender is treated as Gender.OTHER. A
     * null occupation skips the lookup and leaves the value null, whatever forGender is.
     */
    fun createOccupationField(occupation: Occupation?, forGender: Gender?, horizontalMarginPadding: Boolean): InputButtonItem {
        val title = getString(R.string.occupation)
        val occupationString = if (occupation != null) {
            val gender = forGender ?: Gender.OTHER
            occupationBuilder.occupationLabel(occupation, gender)
        } else {
            null
        }
        val startPadding = if (horizontalMarginPadding) Dimens.horizontalMargin else 0.0f
        val endPadding = if (horizontalMarginPadding) Dimens.horizontalMargin else 0.0f
        val onClick = AdvertViewModelBase.wrapValue(OccupationFieldClick.INSTANCE)
        // The arguments match createGenderField except for the title, value and click, so the two
        // rows share icon, flags and padding.
        return InputButtonItemFactory.build(
            title,
            false,
            occupationString,
            null,
            null,
            null,
            null,
            R.drawable.ic_drop_down_arrow,
            true,
            false,
            false,
            startPadding,
            endPadding,
            onClick,
            7418
        )
    }

}
