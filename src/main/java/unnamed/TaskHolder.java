package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The background tasks a screen started, so it can cancel them all when it stops. */
public final class TaskHolder {

    public final List<AsyncTask<?, ?, ?>> tasks = new ArrayList<>();

    public void cancelAll() {
        for (AsyncTask<?, ?, ?> task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
    }
}
