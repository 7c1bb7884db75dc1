/*
 * A view model on top of AdvertViewModelBase that builds list rows and styled text for advert
 * screens. Its instance methods format text from the application's resources. The companion
 * functions are stateless wrappers that turn a string or list into labels, rows or grouped
 * content.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

class Scheduler(
    application: Application,
    private val featureManager: FeatureManager,
) : AdvertViewModelBase(application) {

    /** The component builds one per kind number; every kind behaves the same. */
    constructor(application: Application, featureManager: FeatureManager, kind: Int) : this(application, featureManager)

    /**
     * The checkbox padding comes from the margin dimension resource, so it follows the app's
     * spacing.
     */
    fun buildHeaderItem(modifier: ViewUtils2, text: String, checked: Boolean): SearchStatusCheckBoxItem =
        SearchStatusCheckBoxItem(
            modifier = modifier,
            checkBoxItemData = CheckBoxItemData(
                text = text,
                checked = checked,
                padding = getDimensionPixelSize(R.dimen.margin)
            )
        )

    companion object {

        fun toStyledTitle(title: AnnotatedText): Label {
            return UiComponentFactory.buildStyledText(Label.defaultLabel, annotatedText = title)
        }

        fun regularText(text: String?): Label {
            return Label.buildStyledText(text = text)
        }

        // The FAQ is wrapped so the chevron row's click carries that FAQ entry.
        fun buildLinkedText(text: String?, faq: Faq): CompoundButtonItem {
            return AppHelpers2.createChevronRow(
                text = text,
                onClick = wrapValue(FaqHolder(faq))
            )
        }

        fun groupedContent(text: String?, list: List<Any?>): TipItem2 {
            return TipItem2(
                label = Label.defaultLabel.withText(text, null),
                content = list
            )
        }

        fun plainText(text: String?): Label {
            return Label.buildStyledText(text = text)
        }

        // A null text becomes an empty string before the header is built.
        fun singleLineText(text: String?): DialogHeader {
            return FeatureFlagProvider.createIconButtonState(text ?: "")
        }
    }

    fun getWantedAdvertPrompt(text: String?, offerFreeUpgrade: Boolean): AnnotatedText {
        // The flag picks the free three-day-upgrade message over the alerts message. Both insert
        // text as a format argument and parse bracket annotations with the default style.
        return if (offerFreeUpgrade) {
            ComponentDispatcher.parseBracketAnnotationsDefault(
                text = getString(R.string.post_room_wanted_advert_get_three_day_upgrade_free, text),
                mode = AnnotationStyles.DEFAULT,
            )
        } else {
            ComponentDispatcher.parseBracketAnnotationsDefault(
                text = getString(R.string.post_room_wanted_advert_get_alerts, text),
                mode = AnnotationStyles.DEFAULT,
            )
        }
    }
}
