package unnamed

/** Upgrades offered on the search screen. */
interface SearchOrigin : PurchaseOrigin

/** Upgrades offered beside a tip. */
interface TipOrigin : PurchaseOrigin

/** The featured upgrade offered on its own. */
interface FeaturedOrigin : PurchaseOrigin
