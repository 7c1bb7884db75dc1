package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Firebase Messaging's token sync, waiting for the network: run again once the device is connected
 * (the library keeps its own sync task private; this one asks for the token through its public API).
 */
public final class MessagingSyncTask implements Runnable {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    public final Context context;
    public final Object messaging;

    public MessagingSyncTask(Context context, FirebaseMessaging messaging) {
        this.context = context;
        this.messaging = messaging;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    @Override
    public void run() {
        ((FirebaseMessaging) messaging).getToken();
    }

    /** Runs [task] after [delaySeconds]. */
    public static void enqueue(Runnable task, long delaySeconds) {
        EXECUTOR.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
