package unnamed

import com.ralletix.model.business.PermissionsBottomSheetRequest

/** The search list asks to explain a refused permission in the permissions sheet. */
class PermissionRequest2(val args: PermissionsBottomSheetRequest) : SearchEvent
