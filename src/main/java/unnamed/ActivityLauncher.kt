package unnamed

/** A registered activity-result launcher; its input type differs per launcher. */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
