package unnamed

/** Where a purchase screen was opened from; each product loaded there carries it. */
interface PurchaseOrigin
