package unnamed

/** The confirm-email handler: FlowHandler's kind 0 ("ConfirmEmailHandler"), built from scope, session, builder and account DAO. */
typealias ConfirmEmailManager = FlowHandler
