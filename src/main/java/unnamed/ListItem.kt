package unnamed

/**
 * A row of a list screen; [id] tells rows apart when the list is diffed.
 */
abstract class ListItem(val id: Any) {

    enum class ViewKey {
        HEADER,
        DIVIDER,
        GET_STARTED,
        GET_STARTED_SPACE,
        PAY_WHEN_USERS_TAP,
        PAY_WHEN_USERS_TAP_SPACE,
        CONTROL_SPENDING,
        CONTROL_SPENDING_SPACE,
        BENEFITS_BOTTOM_SPACE,
        DEFAULT_BID,
        DEFAULT_BID_SPACE,
        BID_FROM,
        BID_FROM_SPACE,
        BID_TO_BE_TOP,
        BID_TO_BE_TOP_SPACE,
        AMOUNT,
        BUDGET_SPACE,
        CARD_DETAILS,
        CARD_DETAILS_SPACE,
        CARD_NUMBER,
        CARD_NUMBER_SPACE,
        EXPIRY_DATE,
        EXTENDED_INFO_CARD,
        BOTTOM_SPACE
    }

    /** What picking the row selects; the row's id unless the row says otherwise. */
    open val value: Any? get() = id
}
