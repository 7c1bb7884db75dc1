package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import java.io.Serializable

// Items, drafts and screen contents of the advertiser type, title and description, and searching
// in steps (AdvertDraftHandler).

/** An item of a form list. */
typealias FormItem = Any

/** Three values carried together: dependencies of a step, or an option and its texts. */
typealias ValueTriple<A, B, C> = Triple<A, B, C>

typealias ContentModel<A, B, C> = Triple<A, B, C>

/** Tags an item so a click on it can be told apart. */
data class ClickTag(val id: Any)

/** A vertical gap of [height] pixels; a zero-height one with an [id] marks a scroll target. */
class FormSpacer(val height: Int, val id: Any? = null)

/** A divider; [fullWidth] lines run edge to edge, the others keep the form's margins. */
class FormDivider(val fullWidth: Boolean)

/** Spacing, dividers, anchors and click tags of the advert form lists. */
object FormFields {
    fun spacer(builder: AdvertContentBuilder) = FormSpacer(builder.dimensionPixelSize(R.dimen.margin))

    fun largeSpacer(builder: AdvertContentBuilder) = FormSpacer(builder.dimensionPixelSize(R.dimen.margin_bigger))

    fun divider(builder: AdvertContentBuilder) = FormDivider(false)

    fun dividerLine() = FormDivider(true)

    fun sectionLabel(id: Any) = FormSpacer(0, id)

    fun clickTag(id: Any) = ClickTag(id)
}

/**
 * Builds the headers and option rows of the advert text steps. [services] gives the helpers a step
 * needs beyond strings: the feature flags or the area names.
 */
open class AdvertContentBuilder(val app: Application, val services: Any?) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    fun formatString(id: Int, vararg args: Any?): String = getString(id, *args)

    fun getColor(id: Int): Int = app.getColor(id)

    fun dimensionPixelSize(id: Int): Int = app.resources.getDimensionPixelSize(id)

    fun titleDescriptionHeader() = SheetHeader.create(getString(R.string.ad_title))

    fun searchingInHeader() = SheetHeader.create(getString(R.string.areas_header))
}

/** A selectable advertiser type with its title and description; a locked row cannot change. */
class AdvertiserTypeRow(
    val type: Any?,
    val title: Any?,
    val description: Any?,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val tag: ClickTag,
)

/** Builds the advertiser type step: the choice of type and, for agents, the company name. */
class AdvertiserTypeContentBuilder(app: Application, val options: AdvertFormFields, services: Any?) :
    AdvertContentBuilder(app, services) {

    fun advertiserTypeHeader() = SheetHeader.create(getString(R.string.advertiser_type))

    /** The company name field, shown for agents only; read-only when the type is locked. */
    fun companyNameItems(type: AdvertiserType?, companyName: TextInputState, isLocked: Boolean): List<FormItem> =
        if (type !is AgentAdvertiser) {
            emptyList()
        } else {
            val showError = companyName.validate == true && companyName.text.isNullOrBlank()
            listOf(
                FormFields.divider(this),
                TextInputRow.create(
                    label = getString(R.string.company_name),
                    value = companyName.text,
                    requestFocus = companyName.focus && !isLocked,
                    maxLength = 160,
                    clearFocus = false,
                    error = if (showError) getString(R.string.company_name_cannot_be_blank) else null,
                    keyboardConfig = null,
                    startPadding = null,
                    endPadding = null,
                    onValueChange = if (isLocked) null else FormFields.clickTag(CompanyNameFieldId),
                ),
            )
        }

    companion object {
        fun advertiserTypeOption(type: AdvertiserType?, isLocked: Boolean, option: Triple<*, *, *>) =
            AdvertiserTypeRow(
                option.first,
                option.second,
                option.third,
                type == option.first,
                isLocked,
                FormFields.clickTag(option.first ?: Unit),
            )
    }
}

class AdvertiserTypeDraft(
    var advertiserType: AdvertiserType?,
    var companyName: TextInputState,
    val isAdvertiserTypeLocked: Boolean,
    val restrictedOptions: Boolean,
    val isEditMode: Boolean,
) : Serializable

class TitleDescriptionDraft(
    var title: TextInputState,
    var description: TextInputState,
    var phoneNumber: TextInputState,
    var showPhoneNumber: Boolean,
    val phoneNumberHidden: Boolean,
    val isOffered: Boolean,
    var scrollToError: Boolean = false,
) : Serializable

class SearchingInDraft(val areas: List<com.ralletix.model.business.address.Area>) : Serializable

/**
 * What a step screen shows: [header], the scrolling [items] and a [footer], where to scroll, and
 * the dialog, snackbar and progress flags.
 */
data class ScreenContents(
    val header: Any? = null,
    val items: List<Any>? = null,
    val footer: List<Any>? = null,
    val scrollTarget: Any? = null,
    val scrollToError: Boolean = false,
    val dialog: Any? = null,
    val snackbar: Any? = null,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = ScreenContents()

        /** A copy of [base] with the given values; a set bit i of [mask] keeps base's value i. */
        fun create(
            base: ScreenContents,
            header: Any?,
            items: List<Any>?,
            footer: List<Any>?,
            scrollTarget: Any?,
            scrollToError: Boolean,
            dialog: Any?,
            snackbar: Any?,
            isLoading: Boolean,
            isSaving: Boolean,
            mask: Int,
        ): ScreenContents {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ScreenContents(
                if (keep(0)) base.header else header,
                if (keep(1)) base.items else items,
                if (keep(2)) base.footer else footer,
                if (keep(3)) base.scrollTarget else scrollTarget,
                if (keep(4)) base.scrollToError else scrollToError,
                if (keep(5)) base.dialog else dialog,
                if (keep(6)) base.snackbar else snackbar,
                if (keep(7)) base.isLoading else isLoading,
                if (keep(8)) base.isSaving else isSaving,
            )
        }

        /** Like [create] for a screen whose fixed [topItems] stand above the scrolling [items]. */
        fun createWithTopItems(
            base: ScreenContents,
            topItems: List<Any>?,
            items: List<Any>?,
            footer: List<Any>?,
            scrollTarget: Any?,
            dialog: Any?,
            snackbar: Any?,
            isLoading: Boolean,
            mask: Int,
        ): ScreenContents {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return base.copy(
                header = if (keep(0)) base.header else topItems,
                items = if (keep(1)) base.items else items,
                footer = if (keep(2)) base.footer else footer,
                scrollTarget = if (keep(3)) base.scrollTarget else scrollTarget,
                dialog = if (keep(4)) base.dialog else dialog,
                snackbar = if (keep(5)) base.snackbar else snackbar,
                isLoading = if (keep(6)) base.isLoading else isLoading,
            )
        }
    }
}

class AdvertiserTypeUiState(val content: ScreenContents)

class TitleDescriptionUiState(val content: ScreenContents)

class SearchingInUiState(val content: ScreenContents)
