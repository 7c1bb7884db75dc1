/*
 * Result callback that forwards launch arguments in one of two ways, chosen by the constructor
 * used. The host path converts the arguments to a relay result, turns that into a bundle, and
 * starts PaymentRelayActivity for a result with the arguments' request code. The launcher path
 * passes the arguments on unchanged.
 */
package unnamed

import com.stripe.android.view.PaymentRelayActivity

class LauncherResultCallback : ResultCallback3 {
    val target: Any // ActivityHost or ActivityLauncher depending on kind
    val kind: Int    // 0 = ActivityHost path, 1 = ActivityLauncher path

    constructor(host: ActivityHost) {
        kind = 0
        target = host
    }

    constructor(launcher: ActivityLauncher) {
        kind = 1
        target = launcher
    }

    override fun launch(args: Any?) {
        when (kind) {
            0 -> {
                val result = (args as LaunchArgs).toRelayResult()
                val bundle = result.toBundle()
                val tag = args.requestCode()
                (target as ActivityHost).startForResult(PaymentRelayActivity::class.java, bundle, tag)
            }
            else -> {
                (target as ActivityLauncher).launch(args as LaunchArgs)
            }
        }
    }
}
