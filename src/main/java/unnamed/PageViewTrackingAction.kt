/*
 * Sends one page's analytics hit. It uses the given tracker or the host's and tags the page path.
 * When a session exists, it fills numbered custom dimensions from it. It then sends the built hit
 * and, for a non-blank path, a pageview.
 */
package unnamed

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class PageViewTrackingAction(
  private val tracker: AnalyticsTracker2?,
  private val host: PriceCalculator,
  private val pagePath: String,
  private val hitParams: HitBuilder,
) : () -> Unit {

  override fun invoke() {
    // A null constructor tracker falls back to the host's tracker for this call.
    val tracker = tracker ?: host.tracker
    tracker.set("&dp", pagePath)
    tracker.set("&cd", pagePath)
    val sm = host.sessionManager
    val session = sm.session

    if (session != null) {
      if (!session.memberSince.isBlank()) {
        val instant = host.dateUtils.parseSafeToInstantOrNull(session.memberSince)
        // An unparseable date gives null here and leaves dimension 1 unset; dates are rendered in
        // UTC.
        val formatted = instant?.atZone(ZoneOffset.UTC)?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        if (formatted != null) {
          hitParams.setCustomDimension(1, formatted)
        }
      }
      if (!session.userType.isBlank()) {
        hitParams.setCustomDimension(2, session.userType)
      }
      if (session.isNormalSession) {
        hitParams.setCustomDimension(3, "normal")
      }
      // Checked after the normal flag, so a session flagged both ways reports facebook.
      if (session.isFacebookSession) {
        hitParams.setCustomDimension(3, "facebook")
      }
      hitParams.setCustomDimension(4, if (sm.isPaid) "paid" else "normal")
      if (!sm.userId.isBlank()) {
        hitParams.setCustomDimension(5, sm.userId)
        tracker.set("&uid", sm.userId)
      }
      if (session.liveOfferedAdvertsCount > 0) {
        hitParams.setCustomDimension(6, session.liveOfferedAdvertsCount.toString())
      }
      if (session.liveWantedAdvertsCount > 0) {
        hitParams.setCustomDimension(7, session.liveWantedAdvertsCount.toString())
      }
      if (session.userSegments.isNotEmpty()) {
        hitParams.setCustomDimension(8, session.userSegments.joinToString(","))
      }
      // Users who started out looking for a share count as seekers
      val type = if (!session.initialUserType.contains("lookingforashare") && !session.initialUserType.isBlank()) {
        "offerer"
      } else {
        "seeker"
      }
      // A blank initial type also gives seeker, as does any type containing lookingforashare.
      hitParams.setCustomDimension(9, type)
      try {
        // Any exception while reading the client id is swallowed, so the hit is still sent without
        // dimension 18.
        tracker.clientId?.takeIf { it.isNotBlank() }?.let {
          hitParams.setCustomDimension(18, it)
        }
      } catch (e: Exception) {
      }
    }
    tracker.send(hitParams.build())
    if (pagePath.isNotBlank()) {
      tracker.set("&t", "pageview")
      tracker.send(mapOf("pageview" to pagePath))
    }
  }
}
