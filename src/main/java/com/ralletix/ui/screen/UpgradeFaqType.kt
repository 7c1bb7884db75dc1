package com.ralletix.ui.screen

/** Which question the upgrade FAQ sheet answers. */
enum class UpgradeFaqType {
    PAYMENT_TYPE,
    SUCCESS_GUARANTEE,
    PAYMENT_METHOD,
    PAYMENT_CURRENCY,
    VAT_RECEIPT,
    PAUSE_UPGRADE,
    REACTIVATE_UPGRADE,
    UPGRADE_ERROR,
    LISTING_QUOTAS,
    LISTING_QUOTA_LIMIT,
    SUPPORT_FAQ,
}
