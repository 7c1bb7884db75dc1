package unnamed

/** The lazy-owner, store and factory producers of the events and verification screens. */
typealias EventOwnerProducer = AdvertOwnerProducer
typealias VerificationOwnerProducer = AdvertOwnerProducer
typealias EventStoreProducer = AdvertStoreProducer
typealias VerificationStoreProducer = AdvertStoreProducer
typealias ScreenFactoryProducer = AdvertFactoryProducer
typealias SfmEventProducers = PostAdvertFlowProducers
