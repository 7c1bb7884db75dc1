/*
 * Defines the rows a bottom sheet is built from, and the models and builders that assemble them.
 * Every row extends SheetRow, whose optional key lets a row be found again; only SpacerRow and
 * TextInputRow pass one through, and the rest get null. Row variants are told apart by Int style
 * constants set by companion factories. SheetModel joins a header, scrolling rows and a footer,
 * and SheetBuilder fixes spacer heights to dimension resources.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/** One row of a bottom sheet; [key] finds a row again (focus, diffing). */
open class SheetRow(private val key: Any? = null) {
    /**
     * Null for every row type that takes no key.
     */
    fun getKey(): Any? = key
}

/** A vertical gap; [heightRes] is a dimension resource, or 0 for a hairline divider. */
class SpacerRow(key: Any?, val heightRes: Int, val isDivider: Boolean = false) : SheetRow(key)

/**
 * A text line; create makes it REGULAR, while highlighted and link take plain text only and leave
 * styledText null.
 */
class TextRow(val text: String?, val styledText: Any?, val style: Int) : SheetRow() {
    companion object {
        const val REGULAR = 0
        const val HIGHLIGHTED = 1
        const val LINK = 2

        fun create(text: String? = null, styledText: Any? = null) = TextRow(text, styledText, REGULAR)

        fun highlighted(text: String) = TextRow(text, null, HIGHLIGHTED)

        fun link(text: String) = TextRow(text, null, LINK)
    }
}

class TextInputRow(
    val label: String,
    val value: String?,
    val requestFocus: Boolean,
    val maxLength: Int,
    val clearFocus: Boolean,
    val error: String?,
    val keyboardConfig: Any?,
    val startPadding: Any?,
    val endPadding: Any?,
    val onValueChange: Any?,
    key: Any?,
) : SheetRow(key) {
    companion object {
        /**
         * Forwards every argument in constructor order; only key has a default, null.
         */
        fun create(
            label: String,
            value: String?,
            requestFocus: Boolean,
            maxLength: Int,
            clearFocus: Boolean,
            error: String?,
            keyboardConfig: Any?,
            startPadding: Any?,
            endPadding: Any?,
            onValueChange: Any?,
            key: Any? = null,
        ) = TextInputRow(
            label, value, requestFocus, maxLength, clearFocus, error, keyboardConfig, startPadding, endPadding,
            onValueChange, key
        )
    }
}

/** A button; [style] is PRIMARY, SECONDARY or COMPACT. */
class ButtonRow(val text: String, val style: Int, val isLoading: Boolean, val onClick: Any?) : SheetRow() {
    companion object {
        const val PRIMARY = 0
        const val SECONDARY = 1
        const val COMPACT = 2

        /**
         * primary and loadingButton both make PRIMARY rows and differ only in whether isLoading
         * has a default; secondary and compact never load.
         */
        fun primary(text: String, isLoading: Boolean = false, onClick: Any?) = ButtonRow(text, PRIMARY, isLoading, onClick)

        fun loadingButton(text: String, isLoading: Boolean, onClick: Any?) = ButtonRow(text, PRIMARY, isLoading, onClick)

        fun secondary(text: String, onClick: Any?) = ButtonRow(text, SECONDARY, false, onClick)

        fun compact(text: String, onClick: Any?) = ButtonRow(text, COMPACT, false, onClick)
    }
}

/**
 * Holds two button rows, start and end.
 */
class ButtonPairRow(val start: ButtonRow, val end: ButtonRow) : SheetRow()

class OptionRow(val label: Any?, val isSelected: Boolean, val isRadio: Boolean, val onClick: Any?) : SheetRow() {
    companion object {
        /**
         * radio sets isRadio and takes a String title; create leaves isRadio false and accepts any
         * label.
         */
        fun radio(title: String, isSelected: Boolean, onClick: Any?) = OptionRow(title, isSelected, true, onClick)

        fun create(label: Any?, isSelected: Boolean, onClick: Any?) = OptionRow(label, isSelected, false, onClick)
    }
}

/**
 * A title row; SheetModel takes it as its separate header.
 */
class SheetHeader(val title: String) : SheetRow() {
    companion object {
        fun create(title: String) = SheetHeader(title)
    }
}

/** A sheet: a header, scrolling [rows] and a fixed footer. */
class SheetModel(val header: SheetHeader?, val rows: List<SheetRow>, val footer: List<SheetRow>) {
    companion object {
        /**
         * content becomes the scrolling rows.
         */
        fun create(header: SheetHeader?, content: List<SheetRow>, footer: List<SheetRow>) =
            SheetModel(header, content, footer)

        /** A sheet whose header rows sit above a list of option rows, with no footer. */
        fun createList(content: List<SheetRow>, rows: List<SheetRow>) = SheetModel(null, content + rows, emptyList())
    }
}

object SheetBuilder {
    /**
     * Large, small and bottom spacers carry no key and use margin_bigger, margin_small and margin.
     */
    fun largeSpacer(resources: Any?) = SpacerRow(null, R.dimen.margin_bigger)

    fun smallSpacer(resources: Any?) = SpacerRow(null, R.dimen.margin_small)

    fun bottomSpacer(resources: Any?) = SpacerRow(null, R.dimen.margin)

    /**
     * Same height as smallSpacer, but keyed.
     */
    fun spacer(key: Any?) = SpacerRow(key, R.dimen.margin_small)

    /**
     * Height 0 with isDivider set gives the hairline divider.
     */
    fun divider() = SpacerRow(null, 0, true)

    fun clickAction(action: Any) = AdvertViewModelBase.wrapValue(action)
}

class InterestSheetState(val sheet: SheetModel)

class CompanyNameState(val sheet: SheetModel, val focusIndex: Int?)

/** Builds the show-interest sheet that asks the user to post or activate an advert. */
class ShowInterestSheetBuilder(val app: Application, val sessionManager: SessionManager2) {
    /**
     * Formats string resource id with args through the Application.
     */
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    /**
     * Header titled with the show_interest string.
     */
    fun header() = SheetHeader.create(getString(R.string.show_interest))

    companion object {
        // benefitRow builds a BenefitRow pairing an icon resource with text.
        fun benefitRow(iconRes: Int, text: String) = BenefitRow(iconRes, text)
    }
}

class BenefitRow(val iconRes: Int, val text: String) : SheetRow()

/** Builds the sheet listing the adverts a user may show interest with. */
class AdvertSelectionBuilder(val app: Application) {
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)
}
