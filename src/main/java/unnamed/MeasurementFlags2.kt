/*
 * Names the analytics upload settings as MeasurementFlag constants, each pairing a setting key
 * with its default. @JvmField exposes each one as a static field, so Java code can read it without
 * a companion getter. Because read returns Any, callers cast the result to the default's type:
 * Long for the counts and times, String for the URL parts, Boolean for the trigger switch.
 */
package unnamed

/** The upload, batching and size limits of analytics. */
class MeasurementFlags2 {
    companion object {
        /**
         * 3600000 ms is one hour; the cache expiry below is 86400000 ms, one day.
         */
        @JvmField
        val syncIntervalMillis = MeasurementFlag("measurement.upload.interval", 3600000L)
        @JvmField
        val maxEventCount = MeasurementFlag("measurement.upload.max_events_per_bundle", 1000L)
        @JvmField
        val maxParamCount = MeasurementFlag("measurement.upload.max_event_parameters", 25L)
        @JvmField
        val cacheExpiryMillis = MeasurementFlag("measurement.config.cache_time", 86400000L)
        @JvmField
        val initialDelayMillis = MeasurementFlag("measurement.upload.initial_upload_delay_time", 15000L)
        @JvmField
        val retryDelayMillis = MeasurementFlag("measurement.upload.retry_time", 1800000L)
        @JvmField
        val maxQueueSize = MeasurementFlag("measurement.upload.max_queue_size", 100000L)
        @JvmField
        val maxRetryCount = MeasurementFlag("measurement.upload.retry_count", 6L)
        @JvmField
        val maxBatchSize = MeasurementFlag("measurement.upload.max_bundles", 100L)
        @JvmField
        val maxNameLength = MeasurementFlag("measurement.event_name_max_length", 40L)
        @JvmField
        val maxValueLength = MeasurementFlag("measurement.param_value_max_length", 100L)
        @JvmField
        val uploadPath = MeasurementFlag("measurement.upload.url_path", "/a")
        @JvmField
        val configPath = MeasurementFlag("measurement.config.url_path", "/config/app/")
        @JvmField
        val endpointScheme = MeasurementFlag("measurement.config.url_scheme", "https")
        @JvmField
        val maxUserPropertyCount = MeasurementFlag("measurement.max_user_properties", 25L)
        /**
         * The only Boolean setting, and it defaults to false.
         */
        @JvmField
        val triggerFlag = MeasurementFlag("measurement.triggers.enabled", false)
    }
}
