/*
 * Pairs advert info with an enabled flag as one AdvertUiState.
 */
package unnamed

import com.ralletix.model.business.AdvertInfo

internal class AdvertState(val advertInfo: AdvertInfo, val enabled: Boolean) : AdvertUiState
