/*
 * Binds one string argument to a one-argument callback, and caseIndex chooses the action. Cases 0
 * to 8 forward the argument to an AnalyticsListener method and return Unit. Most of the remaining
 * cases are predicates that compare an id with the argument. The others show a toast and log an
 * exception, or fill a request map.
 */
package unnamed

import android.widget.Toast

class LambdaAdapter2(
  val argument: String?,
  val caseIndex: Int,
) : Function1<Any?, Any?> {
  override fun invoke(param0: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val listener = (param0 as AnalyticsListener)
        // argument!! throws NullPointerException when the adapter was built with null. Only cases
        // 6 and 8 pass a null argument through.
        listener.trackCode(code = argument!!)
        return Unit
      }
      1 -> {
        val listener = (param0 as AnalyticsListener)
        listener.logPasswordRecoverFailed(code = argument!!)
        return Unit
      }
      2 -> {
        val listener = (param0 as AnalyticsListener)
        listener.trackConversion(conversion = argument!!)
        return Unit
      }
      3 -> {
        val listener = (param0 as AnalyticsListener)
        listener.logNewLabelColour(color = argument!!)
        return Unit
      }
      4 -> {
        val listener = (param0 as AnalyticsListener)
        listener.trackUpgradeOpened(from = argument!!)
        return Unit
      }
      5 -> {
        val listener = (param0 as AnalyticsListener)
        listener.trackScreenTitle(title = argument!!)
        return Unit
      }
      6 -> {
        val listener = (param0 as AnalyticsListener)
        listener.track(track = argument)
        return Unit
      }
      7 -> {
        val listener = (param0 as AnalyticsListener)
        listener.trackArpu(arpu = argument!!)
        return Unit
      }
      8 -> {
        val listener = (param0 as AnalyticsListener)
        listener.trackEvent(event = argument)
        return Unit
      }
      9 -> {
        // Cases 9 to 12 share this body. The equality is null-safe, so a null argument matches
        // only a label whose id is null.
        val label = (param0 as Label2)
        return label.id == argument
      }
      10 -> {
        val label = (param0 as Label2)
        return label.id == argument
      }
      11 -> {
        val label = (param0 as Label2)
        return label.id == argument
      }
      12 -> {
        val label = (param0 as Label2)
        return label.id == argument
      }
      13 -> {
        val threadId = (param0 as String)
        return threadId == argument
      }
      14 -> {
        val exception = (param0 as Exception)
        // The toast text is the bound argument itself. The exception is logged under "openWebsite"
        // and is not rethrown.
        Toast.makeText(AppContextProvider.context(), argument, Toast.LENGTH_LONG).show()
        ErrorLogger.w("openWebsite", (exception as Throwable))
        return Unit
      }
      15 -> {
        // The map is changed in place, and put overwrites any earlier values for both keys.
        val request = (param0 as MutableMap<String, Any?>)
        request.put("advert_id", argument)
        request.put("function", "getlisting")
        return Unit
      }
      16 -> {
        val request = (param0 as MutableMap<String, Any?>)
        request.put("advert_id", argument)
        request.put("function", "getlisting")
        return Unit
      }
      17 -> {
        val item = (param0 as Advert2)
        return item.id == argument
      }
      18 -> {
        val item = (param0 as Advert2)
        return item.id == argument
      }
      19 -> {
        val item = (param0 as PostAdvertArea)
        return item.id == argument
      }
      20 -> {
        // The input may be null. It matches only when argument is also null.
        val id = (param0 as String?)
        return id == argument
      }
      else -> {
        // Every caseIndex above 20, including negative ones, lands here, so param0 must be an
        // InterestHolder or the cast throws ClassCastException.
        val interactionHolder = (param0 as InterestHolder)
        return interactionHolder.id == argument
      }
    }
  }
}
