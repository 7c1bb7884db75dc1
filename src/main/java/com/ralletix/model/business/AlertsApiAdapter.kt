package com.ralletix.model.business

/**
 * These strings must match the server's frequency and flag values exactly; any mismatch means a
 * preference value is not recognised.
 */
private const val DAILY = "EVERY_DAY"
private const val NEVER = "NEVER"
private const val EVERY_2_DAYS = "EVERY_2_DAYS"
private const val INSTANT = "IMMEDIATELY"
private const val YES = "Y"
private const val NO = "N"
/**
 * Keys name server-side preference fields; matching adverts and saved searches have separate
 * instant and daily keys, while the other types use one key per channel.
 */
private const val NEW_MESSAGE_EMAIL = "new_message_email"
private const val NEW_MESSAGE_PUSH = "new_message_push"
private const val VIEWINGS_EMAIL = "new_viewing_email"
private const val VIEWINGS_PUSH = "viewings_push"
private const val NEW_INTERESTS_EMAIL = "new_interest_email"
private const val NEW_INTERESTS_PUSH = "new_interest_push"
private const val ACCOUNT_INFO_PUSH = "account_info_push"
private const val ADVICE_PROMOS_TIPS_EMAIL = "emailtipsandpromotions"
private const val ADVICE_PROMOS_TIPS_PUSH = "tips_and_promos_push"
private const val LIVE_RENT_FREE_PUSH = "live_rent_free_push"
private const val MATCHING_ADVERTS_PUSH_INSTANT = "matching_ads_instant_push"
private const val MATCHING_ADVERTS_PUSH_DAILY = "matching_ads_push"
private const val MATCHING_ADVERTS_EMAIL_INSTANT = "emailnotify_justin"
private const val MATCHING_ADVERTS_EMAIL_DAILY = "emailnotify"
private const val SAVED_SEARCH_INSTANT_PUSH = "saved_search_instant_push"
private const val SAVED_SEARCH_DAILY_PUSH = "saved_search_push"
private const val BLOGS_PUSH = "news_blogs_push"
private const val NEWS_EMAIL = "emailnewsletters"
private const val SPEED_FLATMATING_PUSH = "speed_flatmating_push"
private const val SPEED_FLATMATING_EMAIL = "emailspeedflatmating"
