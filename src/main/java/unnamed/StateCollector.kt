/*
 * Suspending callable that passes a Picture to ScreenViewModel2.loadAvatar.
 */
package unnamed

import com.ralletix.model.business.Picture

internal class StateCollector(
    private val repository: ScreenViewModel2
) {

    suspend operator fun invoke(item: Picture) {
        repository.loadAvatar(item)
    }
}
