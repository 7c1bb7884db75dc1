/*
 * Builds labels and UI nodes for a gender step. It maps each TypeDescriptor to a string resource
 * and wraps types in selectable option items. It also assembles a scaffold holding a toolbar and
 * one selectable row per gender option from genderBuilder.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

class GenderSelectionViewModel(app: Application, val genderBuilder: LabelFormatter) :
    AdvertViewModelBase(app) {

    /**
     * Defaults to 0 and is set only through the secondary constructor.
     */
    var kind: Int = 0
        private set

    constructor(app: Application, genderBuilder: LabelFormatter, kind: Int) : this(app, genderBuilder) {
        this.kind = kind
    }

    fun getTypeLabel(type: TypeDescriptor): String {
        // This when has no else branch, so a new TypeDescriptor subtype would not compile until it
        // gets a label here.
        return when (type) {
            is JustMe -> getString(R.string.just_me)
            is MeAndPartner -> getString(R.string.me_and_partner)
            is MeAndFriend -> getString(R.string.me_and_friend)
        }
    }

    fun createTypeItem(type: TypeDescriptor, isSelected: Boolean): OptionItem {
        return OptionItem(TypeHolder2(type), getTypeLabel(type), isSelected)
    }

    fun buildGenderPicker(gender: Gender, hasStyle: Boolean, showClose: Boolean): UiNode {
        val string = getString(R.string.gender)
        val style = ToolbarStyles.defaultStyle()
        val toolbar = Toolbars.create(
            title = string,
            fallbackBackground = if (showClose) {
                R.drawable.ic_close
            } else {
                R.drawable.ic_back
            },
            style = if (hasStyle) {
                style
            } else {
                null
            },
            titleValueNode = AdvertViewModelBase.wrapValue(GenderHeaderKey),
        )
        val body = buildList {
            val allGenders = genderBuilder.genderOptions()
            val list = allGenders.map { item ->
                SelectableRow.create(
                    text = item.label,
                    id = item.id,
                    isDark = true,
                    isSelected = item.gender == gender,
                    key = AdvertViewModelBase.wrapValue(GenderOptionKey(item.gender)),
                )
            }
            addAll(list)
        }
        return FlagResolver.newScaffold(topBar = toolbar, content = body)
    }
}
