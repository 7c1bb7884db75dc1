package unnamed

/** The boosts on offer as options the user can choose from. */
val BoostsAndUpgrades.attachments: List<DraftAttachments2>? get() = boosts.filterIsInstance<DraftAttachments2>()
