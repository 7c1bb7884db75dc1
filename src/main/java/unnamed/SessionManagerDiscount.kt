package unnamed

/** The member discount goes to users who came back after three months away. */
fun SessionManager.isEligibleForDiscount(): Boolean = session?.userReactivatedAfter3Months ?: false
