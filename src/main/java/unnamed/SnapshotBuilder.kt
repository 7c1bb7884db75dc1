/*
 * Holds nine loosely typed public slots, and each build method reads them in its own way.
 * buildExitInfo and buildDeviceInfo treat the slots as fields of an exit record or a device
 * record. parseSettings, buildHeaderJson and getCachedSettings instead cast the same slots to
 * collaborators such as a settings reader, a JSON parser, a context holder and an AtomicReference.
 * Callers fill the fields first, then call the method whose reading matches what they stored. A
 * slot of the wrong type fails with ClassCastException at its cast, and no method assigns any
 * field.
 */
package unnamed

import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import java.io.Serializable
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SnapshotBuilder {

    /**
     * Optional build id of an exit record, required manufacturer of a device record, and the
     * cached-settings reader in parseSettings.
     */
    @JvmField
    var buildId: Any? = null

    /**
     * Importance of an exit record, state of a device record, the SettingsJsonParser in
     * parseSettings and the security check provider in buildHeaderJson.
     */
    @JvmField
    var importanceOrState: Any? = null

    /**
     * Reason code or core count in the records, and the PlatformInfo in buildHeaderJson.
     */
    @JvmField
    var reasonCodeOrCores: Any? = null

    /**
     * Pid or arch in the records, and the SharedContext in buildHeaderJson.
     */
    @JvmField
    var pidOrArch: Any? = null

    @JvmField
    var pssOrRam: Any? = null

    @JvmField
    var rssOrDiskSpace: Any? = null

    /**
     * A Long timestamp for buildExitInfo, a Boolean for buildDeviceInfo, and an AtomicReference
     * for getCachedSettings.
     */
    @JvmField
    var timestampOrSimulator: Serializable? = null

    @JvmField
    var processNameOrModel: Any? = null

    /**
     * Optional List for buildExitInfo, but a required String modelClass for buildDeviceInfo.
     */
    @JvmField
    var buildIdMappings: Any? = null

    /**
     * Gathers the name of every missing required slot into one space-separated string, so a single
     * exception reports all gaps. For example, a null pid and rss give "Missing required
     * properties: pid rss". buildId and buildIdMappings are optional here and pass through as
     * nullable values.
     */
    fun buildExitInfo(): ExitInfo {
        var missingFields = ""
        if (pidOrArch == null) {
            missingFields += " pid"
        }
        if (processNameOrModel == null) {
            missingFields += " processName"
        }
        if (reasonCodeOrCores == null) {
            missingFields += " reasonCode"
        }
        if (importanceOrState == null) {
            missingFields += " importance"
        }
        if (pssOrRam == null) {
            missingFields += " pss"
        }
        if (rssOrDiskSpace == null) {
            missingFields += " rss"
        }
        if (timestampOrSimulator == null) {
            missingFields += " timestamp"
        }
        if (missingFields.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missingFields")
        }
        return ExitInfo(
            pidOrArch as Int,
            processNameOrModel as String,
            reasonCodeOrCores as Int,
            importanceOrState as Int,
            pssOrRam as Long,
            rssOrDiskSpace as Long,
            timestampOrSimulator as Long,
            buildId as String?,
            buildIdMappings as List<*>?
        )
    }

    /**
     * All nine slots are required here, including buildId (reported as manufacturer) and
     * buildIdMappings (reported as modelClass). timestampOrSimulator must hold a Boolean, not the
     * Long used by buildExitInfo.
     */
    fun buildDeviceInfo(): DeviceInfo {
        var missingFields = ""
        if (pidOrArch == null) {
            missingFields += " arch"
        }
        if (processNameOrModel == null) {
            missingFields += " model"
        }
        if (reasonCodeOrCores == null) {
            missingFields += " cores"
        }
        if (pssOrRam == null) {
            missingFields += " ram"
        }
        if (rssOrDiskSpace == null) {
            missingFields += " diskSpace"
        }
        if (timestampOrSimulator == null) {
            missingFields += " simulator"
        }
        if (importanceOrState == null) {
            missingFields += " state"
        }
        if (buildId == null) {
            missingFields += " manufacturer"
        }
        if (buildIdMappings == null) {
            missingFields += " modelClass"
        }
        if (missingFields.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missingFields")
        }
        return DeviceInfo(
            pidOrArch as Int,
            processNameOrModel as String,
            reasonCodeOrCores as Int,
            pssOrRam as Long,
            rssOrDiskSpace as Long,
            timestampOrSimulator as Boolean,
            importanceOrState as Int,
            buildId as String,
            buildIdMappings as String
        )
    }

    /**
     * Returns parsed settings only when CommonUtils.isValueSet(2, defaultSettingsSpi) is false and
     * the cached JSON exists. Any exception, including a failed cast or a missing settings_version
     * key, turns into null.
     */
    fun parseSettings(defaultSettingsSpi: Int): SettingsData? {
        return try {
            if (!CommonUtils.isValueSet(2, defaultSettingsSpi)) {
                val json = (buildId as CachedSettingsIo).readCachedSettings()

                if (json == null) {
                    val isLoggable = Log.isLoggable("FirebaseCrashlytics", 3)
                } else {
                    val settingsParser = importanceOrState as SettingsJsonParser

                    // Version 3 selects the UiComponentFactory parser, and any other version uses
                    // AppHelpers. A missing key throws JSONException, which the outer catch turns
                    // into null.
                    val parser = when (json.getInt("settings_version")) {
                        3 -> UiComponentFactory(24)
                        else -> AppHelpers(22)
                    }

                    val fromJson = parser.buildFromJson(settingsParser.clock as UiComponentFactory, json)
                    json.toString()
                    val isLoggable = Log.isLoggable("FirebaseCrashlytics", 3)

                    processNameOrModel as UiComponentFactory
                    val currentTimeMillis = System.currentTimeMillis()

                    // Expired settings are rejected unless the flag allows them
                    if (!CommonUtils.isValueSet(3, defaultSettingsSpi)) {
                        // The comparison is strict, so settings that expire in exactly the current
                        // millisecond are still returned.
                        if (fromJson.expiresAtMillis < currentTimeMillis) {
                            val isLoggable2 = Log.isLoggable("FirebaseCrashlytics", 2)
                            return null
                        }
                    }

                    val isLoggable2 = Log.isLoggable("FirebaseCrashlytics", 2)
                    return fromJson
                }
            }
            // Reached when flag 2 is set or no cached JSON was found.
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Assembles a JSON string with four top-level keys: DV for the version, DD for device fields,
     * DPNA for a map of parameter codes to RE markers, and SW for the ids of failed checks.
     * pidOrArch is read as a SharedContext, reasonCodeOrCores as a PlatformInfo and
     * importanceOrState as the check provider.
     */
    @Throws(JSONException::class)
    fun buildHeaderJson(): String {
        val payloadHeader = JSONObject().put("DV", "1.1")
        val sharedContext = pidOrArch as SharedContext
        // A null android_id becomes an empty string, and C007 is then left out of DD.
        val androidId = Settings.Secure.getString(
            (sharedContext.delegate as AppContextHolder).context.contentResolver, "android_id"
        ) ?: ""
        val model = Build.MODEL
        val codename = Build.VERSION.CODENAME
        val release = Build.VERSION.RELEASE
        val locales = arrayOf(Locale.getDefault())
        val defaultLocales = LocaleListWrapper.DEFAULT
        val localeList: LocaleList = LocaleHelper.createLocaleList(locales)
        val defaultLocalesAgain = LocaleListWrapper.DEFAULT
        val languageTags = localeList.toLanguageTags()
        val timeZone = TimeZone.getDefault().displayName
        val metrics = sharedContext.metrics as DisplayMetrics
        // Height comes first, so a display 1080 pixels wide and 2340 pixels tall gives
        // "2340x1080".
        val resolution = String.format(Locale.ROOT, "%sx%s", metrics.heightPixels, metrics.widthPixels)
        // C001 to C006 and C008 are always present. C007 is merged in only when the android_id is
        // non-empty.
        val deviceFields = MapUtil.merge(
            MapUtil.mapOfPairs(
                Pair("C001", "Android"),
                Pair("C002", model),
                Pair("C003", codename),
                Pair("C004", release),
                Pair("C005", languageTags),
                Pair("C006", timeZone),
                Pair("C008", resolution)
            ),
            if (androidId.length > 0) com.appsflyer.internal.f.b("C007", androidId) else MapUtil.emptyMap()
        )
        val withDevice = payloadHeader.put("DD", JSONObject(deviceFields))

        val platformInfo = reasonCodeOrCores as PlatformInfo
        // Parameters outside the supported list are marked RE01
        val unsupported = HashMap<String, String>()
        val supported = arrayOf(
            DeviceParam.PARAM_PLATFORM,
            DeviceParam.PARAM_DEVICE_MODEL,
            DeviceParam.PARAM_OS_NAME,
            DeviceParam.PARAM_OS_VERSION,
            DeviceParam.PARAM_LOCALE,
            DeviceParam.PARAM_TIME_ZONE,
            DeviceParam.PARAM_HARDWARE_ID,
            DeviceParam.PARAM_SCREEN_RESOLUTION
        )
        for (nb in DeviceParam.values()) {
            if (!supported.contains(nb)) {
                unsupported[nb.key] = "RE01"
            }
        }

        // Parameters depending on the SDK level are marked RE02
        val sdkRestricted = HashMap<String, String>()
        val sdkInt = platformInfo.sdkInt
        // The thresholds overlap. At sdkInt 21 the under-26, under-23 and under-22 groups all
        // apply, which adds 13 keys. At exactly 23, only the three under-26 keys are added. A079
        // is added only above 23.
        if (sdkInt < 26) {
            sdkRestricted["A003"] = "RE02"
            sdkRestricted["A053"] = "RE02"
            sdkRestricted["A076"] = "RE02"
        }
        if (sdkInt < 23) {
            sdkRestricted["A012"] = "RE02"
            sdkRestricted["A022"] = "RE02"
            sdkRestricted["A025"] = "RE02"
            sdkRestricted["A027"] = "RE02"
            sdkRestricted["A062"] = "RE02"
            sdkRestricted["A063"] = "RE02"
            sdkRestricted["A064"] = "RE02"
            sdkRestricted["A103"] = "RE02"
            sdkRestricted["A123"] = "RE02"
        }
        if (sdkInt > 23) {
            sdkRestricted["A079"] = "RE02"
        }
        if (sdkInt < 22) {
            sdkRestricted["A026"] = "RE02"
        }
        val platformRestricted = MapUtil.merge(unsupported, sdkRestricted)

        val excluded = HashMap<String, String>()
        excluded["A028"] = "RE03"
        excluded["A029"] = "RE03"
        excluded["A030"] = "RE03"
        excluded["A031"] = "RE03"
        excluded["A032"] = "RE03"
        excluded["A033"] = "RE03"
        excluded["A034"] = "RE03"
        excluded["A035"] = "RE03"
        excluded["A036"] = "RE03"
        excluded["A037"] = "RE03"
        excluded["A038"] = "RE03"
        excluded["C011"] = "RE03"
        excluded["C012"] = "RE03"
        // This second lookup goes through the PlatformInfo's context holder. When the result is
        // empty, C007 is marked RE02 rather than RE03.
        val platformAndroidId = Settings.Secure.getString(
            (platformInfo.contextHolder as AppContextHolder).context.contentResolver, "android_id"
        ) ?: ""
        if (platformAndroidId.length <= 0) {
            excluded["C007"] = "RE02"
        }
        excluded["C009"] = "RE03"
        excluded["A039"] = "RE03"
        excluded["A040"] = "RE03"
        excluded["A041"] = "RE03"
        excluded["A001"] = "RE03"
        excluded["A002"] = "RE03"
        excluded["A003"] = "RE03"
        excluded["A004"] = "RE03"
        excluded["A017"] = "RE03"
        excluded["A019"] = "RE03"
        excluded["A020"] = "RE03"
        excluded["A025"] = "RE03"
        excluded["A027"] = "RE03"
        excluded["A053"] = "RE03"
        excluded["A076"] = "RE03"
        val restrictions = MapUtil.merge(platformRestricted, excluded)
        val withRestrictions = withDevice.put("DPNA", JSONObject(restrictions))

        // Each failed check is cast to SecurityIssue, and only its id enters the SW array, in the
        // order collectFailedChecks returns them.
        val failedChecks = (importanceOrState as CheckProvider as SecurityCheckProvider).collectFailedChecks()
        return withRestrictions.put(
            "SW", JSONArray(
                failedChecks.map { ut ->
                    (ut as SecurityIssue).id
                }
            )
        ).toString()
    }

    /**
     * Returns whatever the AtomicReference holds, which is null if nothing was stored. The cast
     * throws if the slot holds the Long or Boolean used by the build methods.
     */
    fun getCachedSettings(): SettingsData? {
        return (timestampOrSimulator as AtomicReference<*>).get() as SettingsData?
    }
}
