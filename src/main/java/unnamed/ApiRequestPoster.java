/*
 * Posts API requests to a client core's handler, each prepared, wrapped, stamped with the core's
 * current sequence value and sent as message code 4.
 */
package unnamed;

import android.os.Handler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiRequestPoster {
    /**
     * Backed by a WeakHashMap, so being in this set does not by itself keep a poster reachable.
     */
    public static final Set liveClients = Collections.newSetFromMap(new WeakHashMap());
    public final ApiClient host;

    public ApiRequestPoster(ApiClient apiClient) {
        this.host = apiClient;
    }

    public final ApiRequest enqueue(ApiRequest apiRequest) {
        ApiClient apiClient = this.host;
        // getClass acts as a null check, so a null host or core throws NullPointerException before
        // any message is built.
        apiClient.getClass();
        apiRequest.prepareForExecution();
        ApiClientCore core = apiClient.core;
        core.getClass();
        RequestHolder holder = new RequestHolder(apiRequest);
        AtomicInteger atomicInteger = core.sequence;
        RequestMessage reference = new RequestMessage(holder, atomicInteger.get(), apiClient);
        Handler handler = core.handler;
        handler.sendMessage(handler.obtainMessage(4, reference));
        return apiRequest;
    }
}
