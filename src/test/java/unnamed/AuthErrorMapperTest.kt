package unnamed

import android.app.Application
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.spareroomuk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthErrorMapperTest {

    @Test
    fun offlineErrorReadsAsNoConnection() {
        val app = RuntimeEnvironment.getApplication()
        val error = AuthErrorMapper(app, 1).toErrorState(OfflineException(), "ignored", "ignored")
        assertEquals(app.getString(R.string.no_connection), error.title)
    }
}
