package unnamed

import androidx.annotation.DrawableRes

/** The advert details action card: an icon, a description, an optional action text and the click it sends. */
data class ActionCardModel(
    @DrawableRes val icon: Int,
    val description: String,
    val actionText: String? = null,
    val state: Any? = null,
    val action: ItemKey? = null,
)

fun AdvertViewModelBase.buildCardModel(
    @DrawableRes icon: Int,
    description: String,
    actionText: String? = null,
    state: Any? = null,
    action: ItemKey? = null,
): ActionCardModel = ActionCardModel(icon, description, actionText, state, action)

/** Keys of the advert details action card. */
data object MessageAction2

data object InterestAction

data object NotAcceptingAction
