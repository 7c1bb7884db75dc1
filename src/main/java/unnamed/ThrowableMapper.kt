/*
 * Maps one argument to a result chosen by kind, casting p1 to the type that kind expects. Most
 * kinds take a Throwable and either return a fixed object or wrap it in an error type. Kinds 8 to
 * 12 report an Exception to AnalyticsEventBus under a label, and three of them first show a long
 * toast. Kind 15 builds a view, and kinds 3 and 27 return a Boolean.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.ralletix.App

/**
 * Any kind above 28 falls to the last branch, which needs a Placeholder; a p1 of the wrong type
 * for its kind throws ClassCastException.
 */
class ThrowableMapper(val kind: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                p1 as ViewFlagsHolder

                ViewFlagsHolder.updateFlags(p1, true, false, false, false, 119)
                return Unit
            }

            1 -> {
                p1 as ActivityResult

                return Unit
            }

            2 -> {
                p1 as Throwable

                // Kinds 2, 4, 13, 14, 16, 20, 21 to 26 and 28 ignore the throwable's content and
                // always return the same object.
                return FailureMarker
            }

            3 -> {
                p1 as InterestChip

                // True exactly when excluded is false.
                return !p1.excluded
            }

            4 -> {
                p1 as Throwable

                return SharedInstanceHolder2.INSTANCE
            }

            5 -> {
                p1 as Throwable

                // Kinds 5, 6, 7 and 17 to 19 keep the throwable inside a new wrapper; 17, 18 and
                // 19 all build the same ErrorWrapper.
                return ConnectionError(p1)
            }

            6 -> {
                p1 as Throwable

                return ThrowableFailure(p1)
            }

            7 -> {
                p1 as Throwable

                return TimeoutError(p1)
            }

            8 -> {
                p1 as Exception

                // The string is read from App.instance and the toast is shown on it, so
                // App.instance must already be set. The toast is shown before the non-fatal is
                // recorded.
                val context = App.instance
                Toast.makeText(
                    App.instance,
                    context.getString(com.ralletix.spareroomuk.R.string.no_email_apps_found),
                    Toast.LENGTH_LONG
                ).show()

                AnalyticsEventBus.recordNonFatal("sendEmail", p1)
                return Unit
            }

            9 -> {
                p1 as Exception

                // Kinds 9 and 10 report without any toast.
                AnalyticsEventBus.recordNonFatal("share", p1)
                return Unit
            }

            10 -> {
                p1 as Exception

                AnalyticsEventBus.recordNonFatal("openAppSettings", p1)
                return Unit
            }

            11 -> {
                p1 as Exception

                val context = App.instance
                Toast.makeText(
                    App.instance,
                    context.getString(com.ralletix.spareroomuk.R.string.no_phone_apps),
                    Toast.LENGTH_LONG
                ).show()

                AnalyticsEventBus.recordNonFatal("launchPhone - display phone number", p1)
                return Unit
            }

            12 -> {
                p1 as Exception

                val context = App.instance
                Toast.makeText(
                    App.instance,
                    context.getString(
                        com.ralletix.spareroomuk.R.string.no_web_browsers_apps
                    ),
                    Toast.LENGTH_LONG
                ).show()

                AnalyticsEventBus.recordNonFatal("openGooglePlay", p1)
                return Unit
            }

            13 -> {
                p1 as Throwable

                return IgnoredResultA
            }

            14 -> {
                p1 as Throwable

                return IgnoredResultB
            }

            15 -> {
                p1 as Context

                // A FrameLayout that is match-parent wide and wrap-content tall becomes the root
                // of the inflated layout. Inflating with a root attaches the layout to it, and the
                // frame is returned.
                val view = FrameLayout(p1).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                LayoutInflater.from(p1).inflate(
                    com.ralletix.spareroomuk.R.layout.other_user_multiple_adverts_item,
                    view
                )
                return view
            }

            16 -> {
                p1 as Throwable

                return IgnoredResultF
            }

            17 -> {
                p1 as Throwable

                return ErrorWrapper(p1)
            }

            18 -> {
                p1 as Throwable

                return ErrorWrapper(p1)
            }

            19 -> {
                p1 as Throwable

                return ErrorWrapper(p1)
            }

            20 -> {
                p1 as Throwable

                return IgnoredResultC
            }

            21 -> {
                p1 as Throwable

                return SearchSingleton
            }

            22 -> {
                p1 as Throwable

                return SearchSingleton
            }

            23 -> {
                p1 as Throwable

                return ReplySingleton
            }

            24 -> {
                p1 as Throwable

                return ReplySingleton
            }

            25 -> {
                p1 as Throwable

                return ReplySingleton
            }

            26 -> {
                p1 as Throwable

                return IgnoredResultD
            }

            27 -> {
                p1 as GroupItem2

                // True for any GroupItem2 except a RowItem.
                return p1 !is RowItem
            }

            28 -> {
                p1 as Throwable

                return IgnoredResultE
            }

            else -> {
                p1 as Placeholder

                return Unit
            }
        }
    }
}
