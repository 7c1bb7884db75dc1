package unnamed

import android.content.SharedPreferences

/** The analytics preference store a persisted bundle (ConfigReader) reads and writes. */
interface PersistedStore {
    val owner: Any?
    fun preferences(): SharedPreferences
    fun logger(): AppMeasurement.Logger
}
