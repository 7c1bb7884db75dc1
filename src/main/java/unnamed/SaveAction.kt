package unnamed

/** An event of the save flows (interests, advert form) handed to their consumers. */
abstract class SaveAction
