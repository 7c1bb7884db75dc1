package unnamed

/** Loads the advert being edited, for the form view model and the session. */
class AdvertLoader(val formViewModel: AdvertFormViewModel, val sessionManager: SessionManager2, val stateDao: DraftAdvertStateDao)
