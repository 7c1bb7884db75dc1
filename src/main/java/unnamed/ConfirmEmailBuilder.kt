package unnamed

/** The confirm-email screen's item builder, the form fields the component builds for it (as for AccountViewModel4). */
typealias ConfirmEmailBuilder = AdvertFormFields
