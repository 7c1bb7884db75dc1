package unnamed

import java.io.Serializable

/**
 * What the featured-ads top-up screen is opened for.
 */
sealed class TopUpMode : Serializable

object CardUpdateType : TopUpMode()

object TopUpType : TopUpMode()

object AutoTopUpType : TopUpMode()

object EditAmountMode : TopUpMode()

/**
 * Onboarding without a promotion; [WITHOUT_FORM] shows no card form.
 */
object NoPromotionType : TopUpMode() {
    object WITHOUT_FORM : TopUpMode()
}
