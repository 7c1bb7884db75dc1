package unnamed

/** The notifications permission prompt's handler: FlowHandler built with its PermissionsHandler constructor. */
typealias PermissionsRepository = FlowHandler
