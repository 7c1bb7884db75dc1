/*
 * Keys list rows by a wrapped value; as a data class, two keys are equal whenever their values are
 * equal, so ItemKey("AMOUNT") matches AMOUNT wherever it is built. The companion holds one shared
 * key per fixed row, each wrapping the string that spells its own name. Being Serializable, a key
 * can be written out only if its value can be too.
 */
package unnamed

import java.io.Serializable

/**
 * Key that tells the rows of a list screen apart; the named keys are the fixed rows of the screens.
 */
data class ItemKey(val value: Any) : Serializable {

    companion object {
        @JvmField val ADVERT_ALERTS = ItemKey("ADVERT_ALERTS")
        @JvmField val AMOUNT = ItemKey("AMOUNT")
        @JvmField val AMOUNT_SPACE = ItemKey("AMOUNT_SPACE")
        @JvmField val APPEAR_HIGHER = ItemKey("APPEAR_HIGHER")
        @JvmField val AUTO_TOP_UP_SPACE = ItemKey("AUTO_TOP_UP_SPACE")
        @JvmField val BOOSTS_DESCRIPTION = ItemKey("BOOSTS_DESCRIPTION")
        @JvmField val BOOSTS_TITLE = ItemKey("BOOSTS_TITLE")
        @JvmField val BOOST_USAGE = ItemKey("BOOST_USAGE")
        @JvmField val BOOST_VALIDITY = ItemKey("BOOST_VALIDITY")
        @JvmField val BOTTOM_MARGIN = ItemKey("BOTTOM_MARGIN")
        @JvmField val BOTTOM_SPACE = ItemKey("BOTTOM_SPACE")
        @JvmField val CARD_DETAILS = ItemKey("CARD_DETAILS")
        @JvmField val CARD_DETAILS_SPACE = ItemKey("CARD_DETAILS_SPACE")
        @JvmField val CARD_NUMBER = ItemKey("CARD_NUMBER")
        @JvmField val CARD_NUMBER_SPACE = ItemKey("CARD_NUMBER_SPACE")
        @JvmField val CONFIRMATION_EMAIL_MESSAGE = ItemKey("CONFIRMATION_EMAIL_MESSAGE")
        /**
         * Values compare case-sensitively, so CardNumber and CARD_NUMBER are different keys.
         */
        @JvmField val CardNumber = ItemKey("CardNumber")
        @JvmField val DESCRIPTION_SPACER = ItemKey("DESCRIPTION_SPACER")
        @JvmField val Email = ItemKey("Email")
        @JvmField val Expiry = ItemKey("Expiry")
        @JvmField val GET_BOOSTS = ItemKey("GET_BOOSTS")
        @JvmField val MESSAGE = ItemKey("MESSAGE")
        @JvmField val MESSAGE_MARGIN = ItemKey("MESSAGE_MARGIN")
        @JvmField val NOT_ACTIVATED_MESSAGE = ItemKey("NOT_ACTIVATED_MESSAGE")
        @JvmField val PROFILE_SPACER = ItemKey("PROFILE_SPACER")
        @JvmField val STATUS_TOP_SPACER = ItemKey("STATUS_TOP_SPACER")
        @JvmField val TEXT_INPUT = ItemKey("TEXT_INPUT")
        @JvmField val TOP_MARGIN = ItemKey("TOP_MARGIN")
        @JvmField val TOP_SPACE = ItemKey("TOP_SPACE")
    }
}
