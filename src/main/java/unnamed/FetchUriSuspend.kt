/*
 * Casts the view model's dependencies to PictureDao and returns that DAO's fetch result for the
 * Uri.
 */
package unnamed

import android.net.Uri

suspend fun fetchUri(viewModel: FormViewModel, uri: Uri): Any? {
    val dao = viewModel.dependencies as PictureDao
    return dao.fetch(uri)
}
