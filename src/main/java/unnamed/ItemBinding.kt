package unnamed

/** Binds the featured ads advert details items to their cards; nothing more than the adapter's default. */
class ItemBinding
