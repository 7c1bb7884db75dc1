/*
 * Builds one name/value pair for crash reports, with the pair chosen by an integer type code given
 * to one of four constructors. The name and value are set once during construction and only read
 * afterwards through the overridden properties. Every constructor has an else branch, so an
 * unknown code is never rejected and simply gets that branch's pair. The two shared instances are
 * built through the type-only constructor.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.IOException

/**
 * A key/value pair for crash reports; [type] tells which pair the instance holds.
 */
class CrashlyticsKeyValue : CrashlyticsKey {

    companion object {

        @JvmField
        val NO_MAPS = CrashlyticsKeyValue(0)

        @JvmField
        val SEARCH_LIST = CrashlyticsKeyValue(1)
    }

    val type: Int
    private var storedValue: String? = null
    private var storedName: String? = null

    override val name: String?
        get() = storedName

    override val value: String?
        get() = storedValue

    /**
     * Type 9 stores the given value under the name upgrade_faq, and every other code stores it
     * under non_unique_id.
     */
    constructor(value: String, type: Int) {
        this.type = type
        when (type) {
            9 -> {
                storedValue = value
                storedName = "upgrade_faq"
            }
            else -> {
                storedValue = value
                storedName = "non_unique_id"
            }
        }
    }

    /**
     * Code 1 gives search_list, codes 2 and 3 give account flags with an empty value, and 6 leaves
     * both fields null. Any other code, such as 0 for NO_MAPS, gives maps with the value no_maps.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> {
                storedValue = "update_list_error"
                storedName = "search_list"
            }
            2 -> {
                storedValue = ""
                storedName = "account_deactivated_by_user"
            }
            3 -> {
                storedValue = ""
                storedName = "account_deleted_by_user"
            }
            // holds neither a name nor a value
            6 -> Unit
            else -> {
                storedValue = "no_maps"
                storedName = "maps"
            }
        }
    }

    /**
     * Type 8 stores a sort and any other code stores a filter, while offered picks the offered or
     * wanted variant. For example, type 8 with offered false gives saved_ads_wanted_sort.
     */
    constructor(type: Int, value: String, offered: Boolean) {
        this.type = type
        when (type) {
            8 -> {
                storedValue = value
                storedName = if (offered) "saved_ads_offered_sort" else "saved_ads_wanted_sort"
            }
            else -> {
                storedValue = value
                storedName = if (offered) "saved_ads_offered_filter" else "saved_ads_wanted_filter"
            }
        }
    }

    // Detects the development platform: the value is the platform, the name its version.
    constructor(holder: ContextHolder) {
        type = 4
        val context = holder.context as Context
        val resourceId = ResourceUtils.getResourceId(
            context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        // A non-zero id means the unity_version string resource exists, and that string's text
        // becomes the name.
        if (resourceId != 0) {
            storedValue = "Unity"
            storedName = context.resources.getString(resourceId)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
        } else {
            // Flutter is detected by whether the asset opens. An IOException means the asset is
            // absent, and then both fields stay null.
            val flutterFound = context.assets != null && try {
                context.assets.open("flutter_assets/NOTICES.Z")?.close()
                true
            } catch (e: IOException) {
                false
            }
            if (flutterFound) {
                storedValue = "Flutter"
                storedName = null
                Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            } else {
                storedValue = null
                storedName = null
            }
        }
    }
}
