package unnamed

/** An input the advert details screen hands its view model. */
interface AdvertInput
