/*
 * Converts between the server's flat list of named preference entries and the Alerts model, and
 * back into a flat name-to-value map. parse looks up fixed preference names and builds one
 * AlertGroup per alert type, with optional email and push channels. Each channel is an Alert
 * holding an on flag and, for some types, a list of per-frequency entries. A type with none of its
 * names present becomes null. toMap walks the same types and writes keys only for channels the
 * model holds. Parsing treats any value it does not match exactly as off.
 */
package com.ralletix.model.business

private const val DAILY = "EVERY_DAY"
private const val NEVER = "NEVER"
private const val EVERY_2_DAYS = "EVERY_2_DAYS"
private const val INSTANT = "IMMEDIATELY"
private const val YES = "Y"
private const val NO = "N"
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

class AlertsApiAdapter {

    /**
     * Every one of the eleven types is put in the map, even when its builder returns null. An
     * empty input list therefore gives an Alerts whose properties are all null, and toMap turns
     * that into an empty map.
     */
    fun parse(alerts: List<AlertRest>): Alerts {
        return Alerts(
            mapOf(
                AlertType.AccountInfo to toAccountInfoAlertGroup(alerts),
                AlertType.AdvicePromosTips to toAdvicePromosTipsAlertGroup(alerts),
                AlertType.LiveRentFree to toLiveRentFreeAlertGroup(alerts),
                AlertType.NewInterests to toNewInterestsAlertGroup(alerts),
                AlertType.MatchingAdverts to toMatchingAdvertsAlertGroup(alerts),
                AlertType.NewMessages to toNewMessagesAlertGroup(alerts),
                AlertType.SavedSearches to toSavedSearchAlertGroup(alerts),
                AlertType.Blogs to toBlogsAlertGroup(alerts),
                AlertType.News to toNewsAlertGroup(alerts),
                AlertType.SpeedFlatmating to toSpeedFlatmatingAlertGroup(alerts),
                AlertType.Viewings to toViewingsAlertGroup(alerts)
            )
        )
    }

    /**
     * A new map is built on each call. The key names used by the from* builders do not overlap, so
     * the order of the putAll calls does not change the result. A null group result adds nothing.
     */
    fun toMap(alerts: Alerts): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map.apply {
            fromAccountInfoAlertGroup(alerts)?.let { putAll(it) }
            fromAdvicePromosTipsAlertGroup(alerts)?.let { putAll(it) }
            fromLiveRentFreeAlertGroup(alerts)?.let { putAll(it) }
            fromNewInterestsAlertGroup(alerts)?.let { putAll(it) }
            fromMatchingAdvertsAlertGroup(alerts)?.let { putAll(it) }
            fromNewMessagesAlertGroup(alerts)?.let { putAll(it) }
            fromSavedSearchAlertGroup(alerts)?.let { putAll(it) }
            fromBlogsAlertGroup(alerts)?.let { putAll(it) }
            fromNewsAlertGroup(alerts)?.let { putAll(it) }
            fromSpeedFlatmatingAlertGroup(alerts)?.let { putAll(it) }
            fromViewingsAlertGroup(alerts)?.let { putAll(it) }
        }
        return map
    }

    /**
     * The first entry with that exact name wins, so later duplicates are ignored. The result is
     * null when the name is absent.
     */
    private fun findPermission(list: List<AlertRest>, name: String): AlertRest? {
        return list.firstOrNull { it.name == name }
    }

    private fun toAccountInfoAlertGroup(list: List<AlertRest>): AlertGroup? {
        val alertRest = findPermission(list, "account_info_push")
        return if (alertRest == null) null
        else AlertGroup(AlertType.AccountInfo, email = null, push = Alert(isPushOn(alertRest.value)))
    }

    /**
     * Email and push are read independently. The group is null only when both names are missing;
     * otherwise an absent name leaves that channel null. For example, only "tips_and_promos_push"
     * = "IMMEDIATELY" gives email null and push on.
     */
    private fun toAdvicePromosTipsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val emailAlertRest = findPermission(list, "emailtipsandpromotions")
        val pushAlertRest = findPermission(list, "tips_and_promos_push")
        return if (emailAlertRest == null && pushAlertRest == null) null
        else AlertGroup(
            AlertType.AdvicePromosTips,
            email = emailAlertRest?.let { Alert(isEmailOn(it.value)) },
            push = pushAlertRest?.let { Alert(isPushOn(it.value)) }
        )
    }

    private fun toLiveRentFreeAlertGroup(list: List<AlertRest>): AlertGroup? {
        val alertRest = findPermission(list, "live_rent_free_push")
        return if (alertRest == null) null
        else AlertGroup(AlertType.LiveRentFree, email = null, push = Alert(isPushOn(alertRest.value)))
    }

    /**
     * Email has two separate server keys, instant and daily, and push has two as well. Each key
     * that is present adds one frequency entry, so a channel's list holds zero, one or two items.
     * The channel's on flag is true if any entry is on. For example, "emailnotify_justin" = "Y"
     * and "emailnotify" = "N" give email on with [Instant(true), Daily(false)].
     */
    @Suppress("ComplexMethod")
    private fun toMatchingAdvertsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val emailAlertFrequencies = mutableListOf<AlertFrequency>()
        findPermission(list, "emailnotify_justin")
            .let {
                // Email keys for this type use the "Y" value, while the push keys below use
                // "IMMEDIATELY" and "EVERY_DAY".
                it?.let { emailAlertFrequencies.add(AlertFrequency.Instant(isEmailOn(it.value))) }
            }
        findPermission(list, "emailnotify")
            .let {
                it?.let { emailAlertFrequencies.add(AlertFrequency.Daily(isEmailOn(it.value))) }
            }

        val pushAlertFrequencies = mutableListOf<AlertFrequency>()
        findPermission(list, "matching_ads_instant_push")
            .let {
                it?.let {
                    pushAlertFrequencies.add(AlertFrequency.Instant(isInstant(it.value)))
                }
            }
        findPermission(list, "matching_ads_push")
            .let {
                it?.let { pushAlertFrequencies.add(AlertFrequency.Daily(isDaily(it.value))) }
            }

        // An empty list means neither key for that channel was present, so the channel is left
        // null rather than shown as off.
        return if (emailAlertFrequencies.isEmpty() && pushAlertFrequencies.isEmpty()) null
        else AlertGroup(
            AlertType.MatchingAdverts,
            email = if (emailAlertFrequencies.isNotEmpty())
                Alert(
                    emailAlertFrequencies.any { it.on },
                    emailAlertFrequencies,
                    allowMultiple = true
                )
            else null,
            push = if (pushAlertFrequencies.isNotEmpty())
                Alert(
                    pushAlertFrequencies.any { it.on },
                    pushAlertFrequencies,
                    allowMultiple = true
                )
            else null
        )
    }

    private fun toNewInterestsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val emailAlertRest = findPermission(list, "new_interest_email")
        val pushAlertRest = findPermission(list, "new_interest_push")
        return if (emailAlertRest == null && pushAlertRest == null) null
        else AlertGroup(
            AlertType.NewInterests,
            email = emailAlertRest?.let { Alert(isInstant(it.value)) },
            push = pushAlertRest?.let { Alert(isPushOn(it.value)) }
        )
    }

    private fun toNewMessagesAlertGroup(list: List<AlertRest>): AlertGroup? {
        val pushAlertRest = findPermission(list, "new_message_push")

        // The single "new_message_email" value is expanded into all three frequencies. At most one
        // of them can be true, because the value is compared against three different strings. For
        // example, "EVERY_2_DAYS" gives Instant(false), Daily(false), Every2days(true), so email
        // on is true. "NEVER" gives all false, so email on is false.
        val emailAlertFrequencies = mutableListOf<AlertFrequency>().apply {
            findPermission(list, "new_message_email")?.let {
                add(AlertFrequency.Instant(isInstant(it.value)))
                add(AlertFrequency.Daily(isDaily(it.value)))
                add(AlertFrequency.Every2days(isEvery2days(it.value)))
            }
        }
        return if (emailAlertFrequencies.isEmpty() && pushAlertRest == null) null
        else AlertGroup(
            AlertType.NewMessages,
            email = if (emailAlertFrequencies.isNotEmpty())
                Alert(emailAlertFrequencies.any { it.on }, emailAlertFrequencies)
            else null,
            push = pushAlertRest?.let { Alert(isPushOn(it.value)) }
        )
    }

    private fun toSavedSearchAlertGroup(list: List<AlertRest>): AlertGroup? {

        // Only push exists for saved searches, built from the instant and daily keys in the same
        // way as matching adverts push.
        val pushAlertFrequencies = mutableListOf<AlertFrequency>().apply {
            findPermission(list, "saved_search_instant_push")
                .let { alertRest ->
                    alertRest?.let { add(AlertFrequency.Instant(isInstant(it.value))) }
                }
            findPermission(list, "saved_search_push")
                .let { alertRest -> alertRest?.let { add(AlertFrequency.Daily(isDaily(it.value))) } }
        }
        return if (pushAlertFrequencies.isEmpty()) null
        else AlertGroup(
            AlertType.SavedSearches,
            email = null,
            push = Alert(
                pushAlertFrequencies.any { it.on },
                pushAlertFrequencies,
                allowMultiple = true
            )
        )
    }

    private fun toBlogsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val alertRest = findPermission(list, "news_blogs_push")
        return if (alertRest == null) null
        else AlertGroup(AlertType.Blogs, email = null, push = Alert(isPushOn(alertRest.value)))
    }

    private fun toNewsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val alertRest = findPermission(list, "emailnewsletters")
        return if (alertRest == null) null
        else AlertGroup(AlertType.News, email = Alert(isEmailOn(alertRest.value)), push = null)
    }

    private fun toSpeedFlatmatingAlertGroup(list: List<AlertRest>): AlertGroup? {
        val emailAlertRest = findPermission(list, "emailspeedflatmating")
        val pushAlertRest = findPermission(list, "speed_flatmating_push")
        return if (emailAlertRest == null && pushAlertRest == null) null
        else AlertGroup(
            AlertType.SpeedFlatmating,
            email = emailAlertRest?.let { Alert(isEmailOn(it.value)) },
            push = pushAlertRest?.let { Alert(isPushOn(it.value)) }
        )
    }

    private fun toViewingsAlertGroup(list: List<AlertRest>): AlertGroup? {
        val emailAlertRest = findPermission(list, "new_viewing_email")
        val pushAlertRest = findPermission(list, "viewings_push")
        return if (emailAlertRest == null && pushAlertRest == null) null
        else AlertGroup(
            AlertType.Viewings,
            email = emailAlertRest?.let { Alert(isDaily(it.value)) },
            push = pushAlertRest?.let { Alert(isPushOn(it.value)) }
        )
    }

    private fun fromAccountInfoAlertGroup(alerts: Alerts): Map<String, String>? {
        // Nothing is written unless the account info group and its push channel are both present.
        return alerts.accountInfo?.push?.on?.let {
            mapOf("account_info_push" to instantOrNever(it))
        }
    }

    /**
     * A group with both channels null yields an empty map, not null, so toMap adds nothing for it.
     */
    private fun fromAdvicePromosTipsAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.advicePromosTips?.let { group ->
            mutableMapOf<String, String>().apply {
                group.email?.let { put("emailtipsandpromotions", yesOrNo(it.on)) }
                group.push?.let { put("tips_and_promos_push", instantOrNever(it.on)) }
            }
        }
    }

    private fun fromLiveRentFreeAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.liveRentFree?.push?.let { push ->
            mapOf("live_rent_free_push" to instantOrNever(push.on))
        }
    }

    private fun fromNewInterestsAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.newInterests?.let { group ->
            mutableMapOf<String, String>().apply {
                group.email?.let { put("new_interest_email", instantOrNever(it.on)) }
                group.push?.let { put("new_interest_push", instantOrNever(it.on)) }
            }
        }
    }

    /**
     * Each flag is null when the group, the channel or its frequency list is null. It is false
     * when the list simply has no entry of that kind. So an email channel holding only
     * [Instant(true)] writes "emailnotify_justin" = "Y" and also "emailnotify" = "N", even if the
     * daily key was never in the input.
     */
    @Suppress("ComplexMethod")
    private fun fromMatchingAdvertsAlertGroup(alerts: Alerts): Map<String, String>? {
        val emailAlertInstantOn =
            alerts.matchingAdverts?.email?.frequency?.any { it is AlertFrequency.Instant && it.on }
        val emailAlertDailyOn =
            alerts.matchingAdverts?.email?.let {
                it.frequency?.any { frequency -> frequency is AlertFrequency.Daily && frequency.on }
            }
        val pushAlertInstantOn =
            alerts.matchingAdverts?.push?.frequency?.any { it is AlertFrequency.Instant && it.on }
        val pushAlertDailyOn =
            alerts.matchingAdverts?.push?.let {
                it.frequency?.any { frequency -> frequency is AlertFrequency.Daily && frequency.on }
            }

        // This is null when the whole group is absent too, since both safe-call chains then yield
        // null.
        return if (alerts.matchingAdverts?.email == null && alerts.matchingAdverts?.push == null) null
        else {
            mutableMapOf<String, String>().apply {
                emailAlertInstantOn?.let { put("emailnotify_justin", yesOrNo(it)) }
                emailAlertDailyOn?.let { put("emailnotify", yesOrNo(it)) }
                pushAlertInstantOn?.let { put("matching_ads_instant_push", instantOrNever(it)) }
                pushAlertDailyOn?.let { put("matching_ads_push", dailyOrNever(it)) }
            }
        }
    }

    /**
     * The channel's own on flag is not consulted; only the frequency list is. For example,
     * [Instant(false), Daily(false), Every2days(true)] writes "EVERY_2_DAYS". A null frequency
     * list, or one where every entry is off, writes "NEVER".
     */
    @Suppress("ComplexMethod")
    private fun fromNewMessagesAlertGroup(alerts: Alerts): Map<String, String>? {
        val group = alerts.newMessages ?: return null
        // The first enabled frequency decides the value; none enabled means "NEVER"
        val emailAlertOn: String? = group.email?.let { email ->
            when (email.frequency?.firstOrNull { it.on }) {
                is AlertFrequency.Daily -> "EVERY_DAY"
                is AlertFrequency.Every2days -> "EVERY_2_DAYS"
                is AlertFrequency.Instant -> "IMMEDIATELY"
                else -> "NEVER"
            }
        }
        // This is null only when the push channel is absent, so the push key is then left out.
        val pushAlertOn: Boolean? = group.push?.on

        return mutableMapOf<String, String>().apply {
            emailAlertOn?.let { put("new_message_email", it) }
            pushAlertOn?.let { put("new_message_push", instantOrNever(it)) }
        }
    }

    /**
     * As with matching adverts, a push list lacking an Instant or Daily entry writes that key as
     * off rather than omitting it. For example, [Daily(true)] gives "saved_search_instant_push" =
     * "NEVER" and "saved_search_push" = "EVERY_DAY".
     */
    @Suppress("ComplexMethod")
    private fun fromSavedSearchAlertGroup(alerts: Alerts): Map<String, String>? {
        val instantPushAlertOn: Boolean? =
            alerts.savedSearches?.push?.frequency?.any { it is AlertFrequency.Instant && it.on }
        val dailyPushAlertOn: Boolean? =
            alerts.savedSearches?.push?.frequency?.any { it is AlertFrequency.Daily && it.on }

        return if (alerts.savedSearches?.push == null) null
        else mutableMapOf<String, String>().apply {
            instantPushAlertOn?.let { put("saved_search_instant_push", instantOrNever(it)) }
            dailyPushAlertOn?.let { put("saved_search_push", dailyOrNever(it)) }
        }
    }

    private fun fromBlogsAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.blogs?.push?.on?.let {
            mapOf("news_blogs_push" to instantOrNever(it))
        }
    }

    private fun fromNewsAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.news?.email?.on?.let {
            mapOf("emailnewsletters" to yesOrNo(it))
        }
    }

    private fun fromSpeedFlatmatingAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.speedFlatmating?.let { group ->
            mutableMapOf<String, String>().apply {
                group.email?.let { put("emailspeedflatmating", yesOrNo(it.on)) }
                group.push?.let { put("speed_flatmating_push", instantOrNever(it.on)) }
            }
        }
    }

    private fun fromViewingsAlertGroup(alerts: Alerts): Map<String, String>? {
        return alerts.viewings?.let { group ->
            mutableMapOf<String, String>().apply {
                group.email?.let { put("new_viewing_email", dailyOrNever(it.on)) }
                group.push?.let { put("viewings_push", instantOrNever(it.on)) }
            }
        }
    }

    /**
     * Each of these checks is an exact, case-sensitive match. Anything else, including an empty
     * string, reads as off. isPushOn and isInstant compare against the same value.
     */
    private fun isEmailOn(value: String): Boolean = ("Y" == value)

    private fun isPushOn(value: String): Boolean = ("IMMEDIATELY" == value)

    private fun isDaily(value: String): Boolean = ("EVERY_DAY" == value)

    private fun isInstant(value: String): Boolean = ("IMMEDIATELY" == value)

    private fun isEvery2days(value: String): Boolean = ("EVERY_2_DAYS" == value)

    /**
     * These three writers are the inverses of isEmailOn, isInstant or isPushOn, and isDaily. Off
     * is written as "N" or "NEVER", never by dropping the key.
     */
    private fun yesOrNo(on: Boolean) = if (on) "Y" else "N"

    private fun instantOrNever(on: Boolean) = if (on) "IMMEDIATELY" else "NEVER"

    private fun dailyOrNever(on: Boolean) = if (on) "EVERY_DAY" else "NEVER"
}
