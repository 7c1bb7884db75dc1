/*
 * Builds a FlowHandler from the view model's coroutine scope, session manager and both DAOs, then
 * starts uploads through it. The two upload methods both wrap the file URI in a UriLoader and
 * differ only in the integers passed to UriLoader and ErrorAction.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class AccountPictureViewModel(
    app: Application,
    sessionManager: SessionManager2,
    accountDao: AccountDao,
    pictureDao: PictureDao
) : AndroidViewModel(app) {

    val pictureUploader = FlowHandler(
        this.viewModelScope,
        sessionManager,
        accountDao,
        pictureDao
    )

    fun uploadPicture(fileUri: Uri) {
        pictureUploader.execute(block = UriLoader(pictureUploader, fileUri, 0), onError = ErrorAction(6))
    }

    fun uploadDocument(fileUri: Uri) {
        pictureUploader.execute(block = UriLoader(pictureUploader, fileUri, 1), onError = ErrorAction(8))
    }
}
