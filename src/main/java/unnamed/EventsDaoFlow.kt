package unnamed

import com.ralletix.model.data.dao.EventsDao
import kotlinx.coroutines.flow.flowOf

/** The loading state of the in-memory source: it holds its values already, so it never loads. */
val EventsDao.flow: LoadingFlow
    get() = CombinedFlow(0, arrayOf(flowOf(false)))
