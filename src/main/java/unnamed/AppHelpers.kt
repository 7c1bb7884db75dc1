package unnamed

/** A helper the DI and its callers pick by [kind]. */
class AppHelpers(@JvmField val kind: Int) {
    companion object {
        /** A screen's top bar titled [title] whose icon runs [onClose]; [mask] marks the slots left at their default. */
        @JvmStatic
        fun createHeader(title: Any?, progress: Any?, icon: Any?, description: Any?, onClose: Any?, mask: Int): DialogHeader =
            DialogHeaders.create(title, icon, progress, description, null, null, onClose, null, mask)
    }
}
