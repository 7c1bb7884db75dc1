/*
 * Builds the occupation picker screen as a scaffold. The top bar holds the title, a close or back
 * icon, an optional progress item and a back event. The content is one selectable row for each
 * label occupationBuilder returns, and switching a row posts an OccupationOption event for that
 * type. kind is set only through the secondary constructor.
 */
package unnamed

import android.app.Application

import com.ralletix.spareroomuk.R
import com.ralletix.model.business.Occupation

class OccupationViewModel(app: Application, val occupationBuilder: OptionBuilder) : AdvertViewModelBase(app) {

    /**
     * Stays 0 unless the secondary constructor supplies a value.
     */
    var kind: Int = 0
        private set

    constructor(app: Application, occupationBuilder: OptionBuilder, kind: Int) : this(app, occupationBuilder) {
        this.kind = kind
    }

    private fun createOccupationRow(gender: Gender?, occupation: Occupation, selected: Boolean): OptionItem {
        return OptionItem(
            OccupationId(occupation),
            occupationBuilder.labelFor(occupation, gender),
            selected,
            false,
            emptyList()
        )
    }

    fun buildOccupationScreen(occupation: Occupation?, gender: Gender?, showProgress: Boolean, isCloseIcon: Boolean): UiNode {
        val factory: FlagResolver = UiNode.KEY_FACTORY
        val title: String = getString(R.string.occupation)
        // isCloseIcon true gives ic_close; false gives ic_back.
        val declination: Int = if (isCloseIcon) R.drawable.ic_close else R.drawable.ic_back
        val progress = StringUtils.createDefaultStyle()
        // The progress item goes into the top bar only when showProgress is true; otherwise it is
        // null.
        val progressItem = when {
            showProgress -> progress
            else -> null
        }
        val onBack: UserEvent = event(BackAction)

        val header =
            FeatureFlagProvider.createIconButtonState(
                title,
                declination,
                end = progressItem,
                onNavigate = onBack
            )

        val items = buildList {
            // A null gender falls back to Gender.OTHER, so labels are always requested for a
            // concrete gender.
            val genderSafe = gender ?: Gender.OTHER
            val options = occupationBuilder.occupationTypeLabels(genderSafe)
                .map {
                    CompoundButtonItem.SAVER.createOrangeRow(
                        it.name,
                        selected = it.type == occupation,
                        onSwitched = event(OccupationOption(it.type))
                    )
                }

            addAll(options)
        }

        return FlagResolver.newScaffold(
            topBar = header,
            content = items,
        )
    }
}
