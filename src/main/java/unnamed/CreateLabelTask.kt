package unnamed

import com.ralletix.model.business.Label
import com.ralletix.model.business.labels.UpdateLabelRequest

/** Creates a label with the given name and colour for the signed-in user (SingleLabelHandler). */
class CreateLabelTask(
    val viewModel: DraftViewModel,
    val name: String,
    val colour: String,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Label {
    override suspend fun invoke(): Label {
        val userDao = viewModel.secondaryDependency as UserDao
        val userId = (viewModel.primaryDependency as SessionManager2).userId()!!
        return userDao.caller.execute(userDao.api.createLabel(userId, UpdateLabelRequest(name, colour))).label
    }
}
