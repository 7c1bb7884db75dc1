package unnamed

import android.app.Application
import com.ralletix.model.business.filters.SortedBy

/** A bottom sheet: its [header], its [rows] and the rows pinned below them. */
class SheetContent(val header: Any?, val rows: List<Any?> = emptyList(), val footer: List<Any?>? = null) {
    companion object {
        fun create(header: Any?, rows: List<Any?>, footer: List<Any?>? = null) = SheetContent(header, rows, footer)
    }
}

/** The header of a sheet: a title and, when given, a close action. */
class SheetTitle(val text: String, val onClose: SheetAction? = null)

object SheetHeaders {
    fun create(title: String, onClose: SheetAction? = null) = SheetTitle(title, onClose)
}

/** An action a row sends back to its view model when tapped. */
class SheetAction(val action: Any?)

/** A text block; [style] is null for plain text. */
class SheetParagraph(val text: String, val style: Any? = null)

/** A vertical gap of [heightDp], or a hairline divider. */
class SheetSpacer(val heightDp: Float, val isDivider: Boolean = false)

/** A tappable row with a text and an optional icon. */
class SheetListRow(val text: String, val icon: Int?, val onClick: SheetAction?)

/** A selectable row of the results options sheet. */
class SheetOptionRow(val value: Any, val label: String, val isSelected: Boolean)

/** A button of a given [style]. */
class SheetButton(val style: ButtonStyle, val text: SheetParagraph, val onClick: SheetAction?)

enum class ButtonStyle {
    PRIMARY,
    SECONDARY,
    LINK,
}

/** How a help paragraph's text is set. */
object BodyStyle

object EmphasisStyle

object TextSpans {
    fun plain(text: String) = SheetParagraph(text)

    fun styled(text: String, style: Any) = SheetParagraph(text, style)
}

object Icons {
    fun drawable(resId: Int): Int = resId
}

object ButtonItems {
    fun create(style: ButtonStyle, text: SheetParagraph, onClick: SheetAction?) = SheetButton(style, text, onClick)
}

object ListRows {
    fun row(text: String, icon: Int?, onClick: SheetAction?) = SheetListRow(text, icon, onClick)
}

/** Gaps, dividers and actions shared by every help sheet. */
object ResourceBuilder {
    fun spacer(builder: Any?) = SheetSpacer(16f)

    fun smallSpacer(builder: Any?) = SheetSpacer(8f)

    fun largeSpacer(builder: Any?) = SheetSpacer(24f)

    fun divider() = SheetSpacer(1f, true)

    fun action(action: Any?) = SheetAction(action)
}

/** Builds help sheets from string resources. */
open class HelpSheetBuilder(private val app: Application) {
    val config: FeatureManager by lazy { FeatureManager(app, SessionManager2()) }
    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    companion object {
        fun title(text: String) = SheetTitle(text)

        fun paragraph(text: String) = SheetParagraph(text)

        fun richParagraph(text: SheetParagraph) = text
    }
}

/** Builds the sort and folder rows of the results options sheet. */
class ResultsOptionsSheetBuilder(app: Application) : HelpSheetBuilder(app) {
    fun folderLabel(folder: AdvertFolder): String = getString(
        when (folder) {
            AllFolder -> com.ralletix.spareroomuk.R.string.saved_ads_all
            SavedFolder -> com.ralletix.spareroomuk.R.string.saved
            ShownInterestFolder -> com.ralletix.spareroomuk.R.string.saved_ads_interest
            ContactedFolder -> com.ralletix.spareroomuk.R.string.saved_ads_contact
            HiddenFolder -> com.ralletix.spareroomuk.R.string.saved_ads_hide
        }
    )

    companion object {
        fun sortRow(order: SortedBy, label: String, current: SortedBy?) = SheetOptionRow(order, label, order == current)

        fun folderRow(folder: AdvertFolder, label: String, current: AdvertFolder?) = SheetOptionRow(folder, label, folder == current)
    }
}

/** The two builders a sheet view model holds: help text and results options. */
class SheetBuilders(val primary: HelpSheetBuilder, val secondary: HelpSheetBuilder)

/** The saved adverts options sheet's builders (SheetHandler kind 8 reads them as [SheetBuilders]). */
typealias SavedStateBuilder = SheetBuilders
