/*
 * Holds session settings with every field nullable; data-class equality covers all five.
 */
package unnamed

data class SessionConfigs(val sessionEnabled: Boolean?,
                          val sessionSamplingRate: Double?,
                          val sessionRestartTimeout: Int?,
                          val cacheDuration: Int?,
                          val cacheUpdatedTime: Long?) {
}
