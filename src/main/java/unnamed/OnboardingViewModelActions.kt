package unnamed

import androidx.lifecycle.LiveData
import com.ralletix.viewmodel.OnboardingViewModel

/** The onboarding screen's state, held by its repository. */
val OnboardingViewModel.uiState: LiveData<Any?> get() = repository.uiState

/** The scroll position of the onboarding list. */
val OnboardingViewModel.listState get() = repository.listState

/** A tap on an onboarding item goes to the repository. */
fun OnboardingViewModel.onClick(item: Any?) = repository.onClick(item)
