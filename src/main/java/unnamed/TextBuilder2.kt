package unnamed

/** The advert details builder the DI passes for the advert's action buttons. */
typealias TextBuilder2 = AdvertFormFields
