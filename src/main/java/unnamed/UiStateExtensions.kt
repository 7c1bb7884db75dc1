package unnamed

import androidx.lifecycle.LiveData

/** The screen state a handler renders: its result live data. */
val BaseViewModel2.uiState: LiveData<Any?> get() = resultLiveData

/** The conversation screen's state, held by its interactor. */
val ConversationViewModel3.uiState: LiveData<Any?> get() = interactor.uiState

/** The advert details screen's state, held by its preview controller. */
val AdvertViewModel.uiState: LiveData<Any?> get() = controller.uiState

/** The advert form screen's state, held by its form handler. */
val AdvertFormViewModel2.uiState: LiveData<Any?> get() = (formViewModel as BaseViewModel2).uiState
