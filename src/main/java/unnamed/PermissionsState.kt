package unnamed

/** The permissions sheet to show. */
data class PermissionsState(val content: SheetContent)
