package unnamed

/** Fixed ids of the info card rows of the featured ads screens. */
enum class InfoCardItemId {
    INFO_CARD,
    KEY_BILLING_STATUS,
    KEY_PAYMENT_ISSUE,
    TEXT_INPUT,
}
