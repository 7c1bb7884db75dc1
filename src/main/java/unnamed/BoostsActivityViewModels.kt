package unnamed

import androidx.lifecycle.ViewModel

/** The promotion state the boosts screen shares with its activity. */
class PromoViewModel : ViewModel()

/** The checkout state the boosts screen shares with its activity. */
class CheckoutViewModel : ViewModel()
