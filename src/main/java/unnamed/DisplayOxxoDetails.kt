package unnamed

import kotlinx.parcelize.Parcelize

/**
 * Details for displaying an OXXO voucher.
 */
@Parcelize
data class DisplayOxxoDetails(
    val expiresAfter: Int,
    val number: String?,
    val hostedVoucherUrl: String?
) : RedirectBase()
