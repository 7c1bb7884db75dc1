package unnamed

/** The names of the permissions this request asks for. */
fun BasePermissionRequest.names(): Array<String> = getPermissions()
