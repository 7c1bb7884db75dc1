package unnamed

// The featured-ad details screen builds its view models with the same producers as the posting flow.

/** 0, 1 and 2 give the activity's store, creation extras and factory; 3 the fragment itself as owner. */
typealias FadsAdvertDetailsProducers = PostAdvertFlowProducers

typealias DetailsOwnerProducer = AdvertOwnerProducer

typealias DetailsStoreProducer = AdvertStoreProducer

typealias DetailsFactoryProducer = AdvertFactoryProducer
