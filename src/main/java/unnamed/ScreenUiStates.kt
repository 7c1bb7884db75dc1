package unnamed

/** The states the compose screens observe; each holds the screen it draws, null while there is none. */
class ConversationState(val screen: Any?)

class EditState(val screen: Any?)

class OptionsState(val screen: Any?)

class HomeState(val screen: Any?)

class DetailsFormState(val screen: Any?)

class ProfileFormState(val screen: Any?)

class TextFormState(val screen: Any?)

class FocusFormState(val screen: Any?)

class NoteState(val screen: Any?)

class ChoiceState(val screen: Any?)

class PostAdvertLandingState(val screen: Any?)

class AdvertPhotosState(val screen: Any?)

/** The conversation list's state: its content, with an optional banner over the list. */
class ConversationListState(val content: ConversationListContent?)

class ConversationListContent(val screen: Any?, val banner: Any?)

/** The advert details screen's states while loading and after a failure: the screen they draw. */
class LoadingAdvertState(val screen: AdvertDetailsContent)

class FailedAdvertState(val screen: AdvertDetailsContent)
