/*
 * Immutable snapshot of usage counters, a rating flag, session and sign-in state, and the dates on
 * which prompts, highlights and notification-permission requests were recorded. Boolean flags are
 * derived from whether each date is present.
 */
package unnamed

data class UserEvents(
        val searchCount: Int,
        val saveAdvertCount: Int,
        val messageAdvertCount: Int,
        val daysOfUsage: Int,
        val initialRatingPopupShownDate: java.time.LocalDate?,
        val reminderRatingPopupShownDate: java.time.LocalDate?,
        val appRated: Boolean,
        val saveSearchHighlightShownDate: java.time.LocalDate?,
        val shareAdvertHighlightShownDate: java.time.LocalDate?,
        val featuredAdsHighlightShownDate: java.time.LocalDate?,
        val boostsHighlightShownDate: java.time.LocalDate?,
        val postAdvertHighlightShownDate: java.time.LocalDate?,
        val notificationsPermissionHomeScreen: java.time.LocalDate?,
        val notificationsPermissionAdvertDetailsScreen: java.time.LocalDate?,
        val notificationsPermissionConversationScreen: java.time.LocalDate?,
        val newAppSession: Boolean,
        val signedIn: Boolean) {

    /**
     * Each is* flag is computed once per instance from its date being non-null; copy() builds a
     * new instance, so the flags follow the copied dates. Because these properties are declared in
     * the body rather than the constructor, they are not part of the data class's equals,
     * hashCode, toString or componentN functions.
     */
    val isSaveSearchHighlightShown = this.saveSearchHighlightShownDate != null

    val isShareAdvertHighlightShown = this.shareAdvertHighlightShownDate != null

    val isFeaturedAdsHighlightShown = this.featuredAdsHighlightShownDate != null

    val isBoostsHighlightShown = this.boostsHighlightShownDate != null

    val isPostAdvertHighlightShown = this.postAdvertHighlightShownDate != null

    val isNotificationsPermissionHomeScreenSet = this.notificationsPermissionHomeScreen != null

    val isNotificationsPermissionAdvertDetailsScreenSet = this.notificationsPermissionAdvertDetailsScreen != null

    val isNotificationsPermissionConversationScreenSet = this.notificationsPermissionConversationScreen != null

}
