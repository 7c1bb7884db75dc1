/*
 * Sends the new name and colour to the user API's label update and returns the label from its
 * response.
 */
package unnamed

import com.ralletix.model.business.Label
import com.ralletix.model.business.labels.UpdateLabelRequest

/** Renames and recolours a label (SingleLabelHandler). */
class UpdateLabelTask(
    val viewModel: DraftViewModel,
    val labelId: String,
    val name: String,
    val colour: String,
    val completion: Any?,
) : suspend () -> Label {
    override suspend fun invoke(): Label {
        // The cast throws ClassCastException when the view model's secondary dependency is not a
        // UserDao.
        val userDao = viewModel.secondaryDependency as UserDao
        return userDao.caller.execute(userDao.api.updateLabel(labelId, UpdateLabelRequest(name, colour))).label
    }
}
