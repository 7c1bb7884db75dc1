package unnamed

/** An event of the save flows (interests, advert form) handed to their consumers. */
abstract class SaveAction

/** The interests screen's save was taken by the server: [interests] are the user's interests now. */
class SaveInterests(val interests: List<com.ralletix.model.business.interests.Interest>) : SaveAction()
