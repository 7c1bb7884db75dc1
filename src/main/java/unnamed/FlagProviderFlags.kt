/*
 * Declares the analytics measurement flags, each a MeasurementFlag built from a string key and a
 * typed default. Every group pairs a class, whose companion holds the flags, with an object whose
 * supplier makes a new instance of that class on each get. The flags are static fields of the
 * class. The first instance made, through the supplier or otherwise, initialises the class and so
 * creates them once. Later instances hold no state of their own and share the same flags.
 */
package unnamed

import java.util.function.Supplier

/** Analytics upload settings FlagProvider reads; [MeasurementFlag.read] gives each default. */
class ConfigFlagSetImpl {
    /**
     * The time defaults are in milliseconds, as the field names say: 3600000 is one hour, 86400000
     * one day and 43200000 twelve hours.
     */
    companion object {
        @JvmField val maxEntries = MeasurementFlag("measurement.upload.max_bundles", 100L)
        @JvmField val delayMillis = MeasurementFlag("measurement.upload.initial_upload_delay_time", 15000L)
        @JvmField val intervalMillis = MeasurementFlag("measurement.upload.interval", 3600000L)
        @JvmField val windowMillis = MeasurementFlag("measurement.upload.window_interval", 3600000L)
        @JvmField val retryMillis = MeasurementFlag("measurement.upload.retry_time", 1800000L)
        @JvmField val expiryMillis = MeasurementFlag("measurement.upload.stale_data_deletion_interval", 86400000L)
        @JvmField val cacheMillis = MeasurementFlag("measurement.config.cache_time", 86400000L)
        @JvmField val batchMillis = MeasurementFlag("measurement.upload.backoff_period", 43200000L)
        /**
         * These two are the only String defaults in the file; every other flag here has a Long or
         * Boolean default.
         */
        @JvmField val path = MeasurementFlag("measurement.config.url_path", "config/app/")
        @JvmField val host = MeasurementFlag("measurement.config.url_authority", "app-measurement.com")
    }
}

/**
 * Its get returns a new ConfigFlagSetImpl on every call. The instance itself holds no fields, so
 * for the flags only the class initialisation it triggers matters.
 */
object ConfigFlags {
    @JvmField val supplier: Supplier<ConfigFlagSetImpl> = Supplier { ConfigFlagSetImpl() }
}

/**
 * Each one-flag group below has this same shape. Every Boolean flag among them defaults to false.
 */
class RolloutFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.rollout.enabled", false) } }
object RolloutFlags { @JvmField val supplier: Supplier<RolloutFlagSetImpl> = Supplier { RolloutFlagSetImpl() } }

class ExperimentFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.experiment.enabled", false) } }
object ExperimentFlags { @JvmField val supplier: Supplier<ExperimentFlagSetImpl> = Supplier { ExperimentFlagSetImpl() } }

class FeatureFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.feature.enabled", false) } }
object FeatureFlags2 { @JvmField val supplier: Supplier<FeatureFlagSetImpl> = Supplier { FeatureFlagSetImpl() } }

class SwitchFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.switch.enabled", false) } }
object SwitchFlags { @JvmField val supplier: Supplier<SwitchFlagSetImpl> = Supplier { SwitchFlagSetImpl() } }

class ToggleFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.toggle.enabled", false) } }
object ToggleFlags { @JvmField val supplier: Supplier<ToggleFlagSetImpl> = Supplier { ToggleFlagSetImpl() } }

class OptionFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.option.enabled", false) } }
object OptionFlags { @JvmField val supplier: Supplier<OptionFlagSetImpl> = Supplier { OptionFlagSetImpl() } }

class GateFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.gate.enabled", false) } }
object GateFlags { @JvmField val supplier: Supplier<GateFlagSetImpl> = Supplier { GateFlagSetImpl() } }

/**
 * This is the only single-flag group with a Long default: a limit of 100, the same default as
 * maxEntries.
 */
class QuotaFlagSetImpl { companion object { @JvmField val limit = MeasurementFlag("measurement.quota.limit", 100L) } }
object QuotaFlags { @JvmField val supplier: Supplier<QuotaFlagSetImpl> = Supplier { QuotaFlagSetImpl() } }

class SettingFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.setting.enabled", false) } }
object SettingFlags { @JvmField val supplier: Supplier<SettingFlagSetImpl> = Supplier { SettingFlagSetImpl() } }

class PreferenceFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.preference.enabled", false) } }
object PreferenceFlags { @JvmField val supplier: Supplier<PreferenceFlagSetImpl> = Supplier { PreferenceFlagSetImpl() } }

class TrialFlagSetImpl { companion object { @JvmField val enabled = MeasurementFlag("measurement.trial.enabled", false) } }
object TrialFlags { @JvmField val supplier: Supplier<TrialFlagSetImpl> = Supplier { TrialFlagSetImpl() } }
