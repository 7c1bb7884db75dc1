/*
 * Bundles several interface implementations in one open class, where kind chooses what get
 * returns. openUri shows a URI in WebViewActivity, create delegates to the first Firebase
 * analytics connector component, and get reads one value from a flag group. handle and resolve
 * only return false and null, and onResult only casts its argument.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.ralletix.ui.screen.WebViewActivity

open class FlagProvider(
    val kind: Int,
) : CacheKey, LinkOpener, FlagSupplier, ResultListener, ComponentCreator, TextResolver {
    open fun handle(spannable: Spannable): Boolean {
        return false
    }

    /**
     * The URI is passed in its string form under the "IntentExtraUrl" extra.
     */
    override fun openUri(activity: Activity, uri: Uri) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("IntentExtraUrl", uri.toString())
        activity.startActivity(intent)
    }

    override fun onResult(result: Any?) {
        // A non-null result of any other type throws ClassCastException; null passes because the
        // target type is nullable.
        result as CallbackResult?
    }

    override fun resolve(first: String?, second: String?): String? {
        return null
    }

    override fun create(container: DependencyContainer?): Any? {
        // A new registrar is built on each call, and the factory of its first component creates
        // the instance from container; an empty component list throws on the index.
        return AnalyticsConnectorRegistrar().components[0].factory.create(container)
    }

    /**
     * Each branch fetches its group's supplier value, which must be the matching Impl type or a
     * ClassCastException is thrown, then reads one value from that Impl and casts it. Return types
     * differ by kind: Boolean for most, Long for 12 to 16, 19 and 20, Int for 10 and 26, and
     * nullable String for 21 and 22. Kinds 11 and 23, and any value outside 7 to 28, fall through
     * to the TrialFlags branch.
     */
    override fun get(): Any? {
        return when (kind) {
            7 -> {
                RolloutFlags.supplier.get() as RolloutFlagSetImpl
                RolloutFlagSetImpl.enabled.read() as Boolean
            }

            8 -> {
                ExperimentFlags.supplier.get() as ExperimentFlagSetImpl
                ExperimentFlagSetImpl.enabled.read() as Boolean
            }

            9 -> {
                FeatureFlags2.supplier.get() as FeatureFlagSetImpl
                FeatureFlagSetImpl.enabled.read() as Boolean
            }

            // toInt keeps only the low 32 bits, so a stored 5000000000 becomes 705032704; kind 26
            // converts the same way.
            10 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                (ConfigFlagSetImpl.maxEntries.read() as Long).toInt()
            }

            12 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.delayMillis.read() as Long
            }

            13 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.intervalMillis.read() as Long
            }

            14 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.windowMillis.read() as Long
            }

            15 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.retryMillis.read() as Long
            }

            16 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.expiryMillis.read() as Long
            }

            17 -> {
                SwitchFlags.supplier.get() as SwitchFlagSetImpl
                SwitchFlagSetImpl.enabled.read() as Boolean
            }

            18 -> {
                ToggleFlags.supplier.get() as ToggleFlagSetImpl
                ToggleFlagSetImpl.enabled.read() as Boolean
            }

            19 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.cacheMillis.read() as Long
            }

            20 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.batchMillis.read() as Long
            }

            21 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.path.read() as String?
            }

            22 -> {
                ConfigFlags.supplier.get() as ConfigFlagSetImpl
                ConfigFlagSetImpl.host.read() as String?
            }

            24 -> {
                OptionFlags.supplier.get() as OptionFlagSetImpl
                OptionFlagSetImpl.enabled.read() as Boolean
            }

            25 -> {
                GateFlags.supplier.get() as GateFlagSetImpl
                GateFlagSetImpl.enabled.read() as Boolean
            }

            26 -> {
                QuotaFlags.supplier.get() as QuotaFlagSetImpl
                (QuotaFlagSetImpl.limit.read() as Long).toInt()
            }

            27 -> {
                SettingFlags.supplier.get() as SettingFlagSetImpl
                SettingFlagSetImpl.enabled.read() as Boolean
            }

            28 -> {
                PreferenceFlags.supplier.get() as PreferenceFlagSetImpl
                PreferenceFlagSetImpl.enabled.read() as Boolean
            }

            else -> {
                TrialFlags.supplier.get() as TrialFlagSetImpl
                TrialFlagSetImpl.enabled.read() as Boolean
            }
        }
    }
}
