package unnamed

import javax.inject.Inject

/** Reaches an advertiser from the advert details screen; injected into that screen. */
class ContactHelper @Inject constructor()
