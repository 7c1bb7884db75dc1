package unnamed

/** The analytics runtime a persisted bundle asks which flags are on. */
class RuntimeEnv {
    val config = Config()

    class Config {
        /** Whether [flag] is on; [appId] picks an app's override, none is kept here. */
        fun isEnabled(appId: String?, flag: MeasurementFlag): Boolean = flag.read() as Boolean
    }
}
