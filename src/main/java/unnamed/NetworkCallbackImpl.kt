package unnamed

import android.net.ConnectivityManager
import android.net.Network

/** Reports each network gained or lost to the owner's callbacks. */
class NetworkCallbackImpl(private val owner: AdvertRepository) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = AdvertRepository.updateNetworkState(owner, network, true)

    override fun onLost(network: Network) = AdvertRepository.updateNetworkState(owner, network, false)
}
