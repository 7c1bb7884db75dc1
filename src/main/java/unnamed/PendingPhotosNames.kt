package unnamed

/** The pending-photos manager is the photo flow handler's pending-photos kind (kind 2). */
typealias PendingPhotosManager = FlowHandler

/** Its rows are built with the advert labels and resources. */
typealias PendingPhotosBuilder = LabelFormatter
