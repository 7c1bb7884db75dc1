/*
 * A single class that plays many small callback and helper roles, chosen by the constructor that
 * ran and recorded in kind. valueA and valueB are untyped slots whose meaning depends on that
 * role, and each method casts them to the types it expects. Some constructors pre-fill the slots:
 * synchronized weak maps of pending results and tasks for failAll, a name-to-group table with a
 * default OperatorGroup for resolve and registerFunctions, sorted maps of callables for
 * evaluateAll, client info plus an event logger for the billing log methods, and a messenger
 * wrapper for a binder. removeListener and provide switch on kind, while the other methods rely on
 * the slots matching their role.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.zzgr;
import com.google.android.gms.location.LocationRequest;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class MultiRoleHolder implements TaskCompletionListener, TaskContinuation3, PendingAction, RemoteApiCall, InstanceProvider, ResultCallback4 {
    public final int kind;
    public Object valueA;
    public Object valueB;

    /**
     * Stores both slots in argument order. The boolean only distinguishes this signature and is
     * never read.
     */
    public MultiRoleHolder(int type, Object firstValue, Object secondValue, boolean unusedFlag) {
        this.kind = type;
        this.valueA = firstValue;
        this.valueB = secondValue;
    }

    /**
     * Sets only kind and leaves both slots null.
     */
    public MultiRoleHolder(int type, boolean unusedFlag) {
        this.kind = type;
    }

    /**
     * The order is swapped here: the first argument goes to valueB and the third to valueA.
     * requestLocationUpdates uses this form with kind 9, putting the listener wrapper in valueB
     * and the callback in valueA.
     */
    public MultiRoleHolder(Object firstValue, int type, Object secondValue) {
        this.kind = type;
        this.valueB = firstValue;
        this.valueA = secondValue;
    }

    /**
     * Pre-builds the slot containers according to kind. Kind 2 pairs a SparseIntArray with the
     * shared AvailabilityChecker. Kind 4 uses two TreeMaps, whose sorted keys fix the order in
     * which evaluateAll runs its callables.
     */
    public MultiRoleHolder(int type) {
        this.kind = type;
        switch (type) {
            case 2:
                AvailabilityChecker source = AvailabilityChecker.INSTANCE;
                this.valueA = new SparseIntArray();
                this.valueB = source;
                break;
            case 4:
                this.valueA = new TreeMap();
                this.valueB = new TreeMap();
                break;
            // Any other kind gets two synchronized WeakHashMaps, the shape that failAll copies
            // under lock. Their entries can disappear once the keys are no longer strongly
            // referenced elsewhere.
            default:
                this.valueA = Collections.synchronizedMap(new WeakHashMap());
                this.valueB = Collections.synchronizedMap(new WeakHashMap());
                break;
        }
    }

    public MultiRoleHolder(Context context, BillingClientInfo settings) {
        this.kind = 7;
        BillingEventLogger logger = new BillingEventLogger();
        // If transport setup throws anything, the logger is marked disabled instead of the error
        // propagating, so construction still succeeds and the log methods remain callable.
        try {
            TransportRuntimeHost.initialize(context);
            logger.transport = TransportRuntimeHost.getInstance()
                    .newFactory(TransportTargets.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new FlagResolver(13));
        } catch (Throwable e) {
            logger.disabled = true;
        }
        this.valueB = logger;
        this.valueA = settings;
    }

    /**
     * Wraps the binder according to its interface descriptor. A platform Messenger goes in valueA
     * and a compat proxy in valueB, with the other slot null, so exactly one is set. Any other
     * descriptor throws RemoteException.
     */
    public MultiRoleHolder(IBinder binder) throws RemoteException {
        this.kind = 19;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.valueA = new Messenger(binder);
            this.valueB = null;
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.valueB = new MessengerCompatProxy(binder);
            this.valueA = null;
        } else {
            String message = "Invalid interface descriptor: ";
            String value = String.valueOf(descriptor);
            message.concat(value);
            throw new RemoteException();
        }
    }

    public MultiRoleHolder(ServiceConnector value) {
        this.kind = 17;
        this.valueB = value;
    }

    /**
     * Both arguments are only null-checked and are not stored. The handler table starts empty, so
     * until registerFunctions runs, every name in resolve falls back to the OperatorGroup in
     * valueB.
     */
    public MultiRoleHolder(DependencyHolder holder, ScopeConfig queue) {
        this.kind = 12;
        Checks.checkNotNull(holder);
        Checks.checkNotNull(queue);
        this.valueA = new HashMap();
        this.valueB = new OperatorGroup(6);
    }

    /**
     * Creates an instance through the declared no-argument constructor. InstantiationException and
     * IllegalAccessException are both ReflectiveOperationException, so they must be tested before
     * the parent type, or their specific messages would be hidden. A missing constructor
     * (NoSuchMethodException) or a constructor that throws (InvocationTargetException) ends up as
     * "Linkage exception". A class that is not a DataTypeModel fails the cast with
     * ClassCastException, which is wrapped in RuntimeException.
     */
    public static DataTypeModel instantiate(Class entityClass) {
        try {
            Constructor constructor = entityClass.getDeclaredConstructor();
            return (DataTypeModel) constructor.newInstance();
        } catch (Exception e) {
            if (e instanceof InstantiationException) {
                throw new IllegalArgumentException("dataType doesn't have default constructor", e);
            }
            if (e instanceof IllegalAccessException) {
                throw new IllegalArgumentException("dataType default constructor is not accessible", e);
            }
            if (e instanceof ReflectiveOperationException) {
                throw new IllegalArgumentException("Linkage exception", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles a failed trigger registration on the worker thread and clears the registering flag
     * first. If the retry flag is off, it resets the retry state and logs the throwable as an
     * error.
     */
    public void onRegisterFailure(Throwable error) {
        TriggerRegistrar reporter = (TriggerRegistrar) this.valueB;
        reporter.ensureWorkerThread();
        reporter.registering = false;
        MeasurementRuntime manager = (MeasurementRuntime) reporter.runtime;
        if (!manager.config.isFlagEnabled(null, MeasurementFlags.RETRY_TRIGGER_REGISTRATION)) {
            reporter.resetRetryState();
            reporter.logger().errorChannel.log(error, "registerTriggerAsync failed with throwable");
            return;
        }
        // The request is queued again before the delay check, so it stays pending even when this
        // failure schedules no retry.
        reporter.pendingTriggers().add((TriggerRequest) this.valueA);
        int currentStep = reporter.retryDelaySeconds;
        // Exponential backoff: starting from 1, the scheduled delays run 1, 2, 4 … 64 seconds. The
        // next failure sees 128, resets the delay to 1 and only logs a warning, without scheduling
        // anything.
        if (currentStep > 64) {
            reporter.retryDelaySeconds = 1;
            EventLogger log = reporter.logger();
            LogArgument appId = EventLogger.wrap(manager.identity().getAppId());
            LogArgument wrappedError = EventLogger.wrap(error.toString());
            log.warningChannel.logPair("registerTriggerAsync failed. May try later. App ID, throwable", appId, wrappedError);
            return;
        }
        EventLogger log = reporter.logger();
        LogArgument appId = EventLogger.wrap(manager.identity().getAppId());
        LogArgument wrappedAttempt = EventLogger.wrap(String.valueOf(currentStep));
        LogArgument wrappedError = EventLogger.wrap(error.toString());
        log.warningChannel.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, wrappedAttempt, wrappedError);
        int delay = reporter.retryDelaySeconds;
        // The retry task is created lazily once and reused for every later schedule.
        if (reporter.retryTask == null) {
            reporter.retryTask = new RetryTask(reporter, manager, 0);
        }
        // The delay is converted from seconds to milliseconds, and only then doubled for the next
        // failure, so this attempt uses the current value.
        reporter.retryTask.schedule(delay * 1000);
        reporter.retryDelaySeconds = reporter.retryDelaySeconds << 1;
    }

    @Override
    public void removeUpdates() {
        LocationClient api = (LocationClient) this.valueA;
        ListenerKey registration = (ListenerKey) this.valueB;
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            api.unregisterListener(registration, true, new ResultSink());
        } catch (RemoteException exception) {
        }
    }

    @Override
    public void removeListener(Task task) {
        switch (this.kind) {
            case 0:
                ((Map) ((MultiRoleHolder) this.valueB).valueB).remove((ResultSink) this.valueA);
                break;
            case 16: {
                CompletionListenerRegistry handler = (CompletionListenerRegistry) this.valueB;
                ResultSink sink = (ResultSink) this.valueA;
                synchronized (handler.lock) {
                    handler.listeners.remove(sink);
                }
                break;
            }
            default: {
                PendingListenerRegistry listener = (PendingListenerRegistry) this.valueB;
                ResultSink sink = (ResultSink) this.valueA;
                synchronized (listener.lock) {
                    listener.listeners.remove(sink);
                }
                break;
            }
        }
    }

    /**
     * Snapshots each map while holding its own lock, since iterating a synchronizedMap needs that
     * lock. It then fails the entries outside the locks, so failure callbacks run without holding
     * them. Each Boolean value marks an entry that may be failed without force: with force false
     * only entries mapped to true are failed, and force true fails all. Pending results get
     * forceFailureUnlessReady, and task sinks get an ApiException that carries the status.
     */
    public void failAll(Status status, boolean force) {
        HashMap apiCopy;
        synchronized ((Map) this.valueA) {
            apiCopy = new HashMap((Map) this.valueA);
        }
        HashMap taskCopy;
        synchronized ((Map) this.valueB) {
            taskCopy = new HashMap((Map) this.valueB);
        }
        for (Map.Entry apiEntry : (Set<Map.Entry>) apiCopy.entrySet()) {
            if (force || ((Boolean) apiEntry.getValue()).booleanValue()) {
                ((BasePendingResult) apiEntry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry taskEntry : (Set<Map.Entry>) taskCopy.entrySet()) {
            if (force || ((Boolean) taskEntry.getValue()).booleanValue()) {
                ((ResultSink) taskEntry.getKey()).setException(new ApiException(status));
            }
        }
    }

    /**
     * Only CallExpression values are evaluated, and every other value is returned unchanged. The
     * expression name picks the OperatorGroup registered for it, falling back to the default group
     * in valueB. For example, an unregistered name "foo" goes to the default group, which receives
     * the name, the reader and the raw argument list.
     */
    public Value resolve(ConfigReader reader, Value value) {
        ValueChecks.checkNotNull(reader);
        if (value instanceof CallExpression) {
            CallExpression expression = (CallExpression) value;
            ArrayList args = expression.arguments;
            HashMap handlerMap = (HashMap) this.valueA;
            OperatorGroup defaultGroup;
            String key = expression.name;
            if (handlerMap.containsKey(key)) {
                defaultGroup = (OperatorGroup) handlerMap.get(key);
            } else {
                defaultGroup = (OperatorGroup) this.valueB;
            }
            return defaultGroup.evaluate(key, reader, args);
        }
        return value;
    }

    /**
     * Runs each callable in the first TreeMap in key order, passing one view that wraps holder.
     * The second map's callables then run in key order, with no restore step for them.
     */
    public void evaluateAll(ConfigReader reader, DependencyHolder holder) {
        EventContextValue view = new EventContextValue(holder);
        TreeMap primary = (TreeMap) this.valueA;
        Iterator iterator = primary.keySet().iterator();
        while (iterator.hasNext()) {
            // A clone of holder.secondary is taken before each call, so that call's changes can be
            // undone.
            EventSnapshot snapshot = (EventSnapshot) ((EventSnapshot) holder.secondary).clone();
            Value result = ((CallableValue) primary.get(iterator.next())).call(reader, Collections.singletonList(view));
            // A non-number result counts as -1 and is treated like 2. For example, a result of 1
            // keeps the callable's changes, while a result of 2 or a string result puts back the
            // pre-call snapshot.
            int code = result instanceof NumberValue ? ValueChecks.toInt(((NumberValue) result).number) : -1;
            if (code != 2 && code != -1) {
                continue;
            }
            holder.secondary = snapshot;
        }
        TreeMap secondary = (TreeMap) this.valueB;
        Iterator secondaryIterator = secondary.keySet().iterator();
        while (secondaryIterator.hasNext()) {
            Value result = ((CallableValue) secondary.get(secondaryIterator.next())).call(reader, Collections.singletonList(view));
            if (result instanceof NumberValue) {
                ValueChecks.toInt(((NumberValue) result).number);
            }
        }
    }

    /**
     * Maps the string form of each opcode to the group, so resolve can dispatch by name. A later
     * group that registers the same name replaces the earlier mapping.
     */
    public void registerFunctions(OperatorGroup group) {
        Iterator iterator = ((ArrayList) group.operators).iterator();
        while (iterator.hasNext()) {
            Opcode opcode = (Opcode) iterator.next();
            ((HashMap) this.valueA).put(opcode.toString(), group);
        }
    }

    /**
     * Combines the client info from valueA and the entry into a BillingLogEvent and hands it to
     * the logger in valueB. A null entry is ignored, and any Throwable while building or logging
     * is caught, so a logging failure does not reach the caller.
     */
    public void logPurchase(PurchaseLogEntry entry) {
        if (entry == null) return;
        try {
            LogEventBuilder builder = BillingLogEvent.newBuilder();
            BillingClientInfo header = (BillingClientInfo) this.valueA;
            builder.copyOnWrite();
            BillingLogEvent.setClientInfo((BillingLogEvent) builder.instance, header);
            builder.copyOnWrite();
            BillingLogEvent.setPurchaseEntry((BillingLogEvent) builder.instance, entry);
            BillingEventLogger logger = (BillingEventLogger) this.valueB;
            logger.log((BillingLogEvent) builder.build());
        } catch (Throwable t) {
            int level = BillingLogConfig.LEVEL;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    /**
     * Follows the same flow as logPurchase, but attaches a purchase-history entry instead of a
     * purchase entry.
     */
    public void logPurchaseHistory(HistoryLogEntry entry) {
        if (entry == null) return;
        try {
            LogEventBuilder builder = BillingLogEvent.newBuilder();
            BillingClientInfo header = (BillingClientInfo) this.valueA;
            builder.copyOnWrite();
            BillingLogEvent.setClientInfo((BillingLogEvent) builder.instance, header);
            builder.copyOnWrite();
            BillingLogEvent.setHistoryEntry((BillingLogEvent) builder.instance, entry);
            BillingEventLogger logger = (BillingEventLogger) this.valueB;
            logger.log((BillingLogEvent) builder.build());
        } catch (Throwable t) {
            int level = BillingLogConfig.LEVEL;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    @Override
    public Object handleResult(Task task) {
        MessengerRpc messengerProvider = (MessengerRpc) this.valueA;
        // Dereferences the provider up front, so a null valueA throws here before the task is
        // inspected.
        messengerProvider.getClass();
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            if (result == null || !result.containsKey("google.messenger")) {
                return task;
            }
            Bundle extras = (Bundle) this.valueB;
            return messengerProvider.sendRequest(extras).continueWithTask(DirectExecutors.INSTANCE, AppHelpers.DEFAULT);
        }
        return task;
    }

    @Override
    public void requestLocationUpdates(ApiClient api, ResultSink callback) {
        LocationClient fusedApi = (LocationClient) api;
        LocationQuery request = (LocationQuery) this.valueA;
        SearchResultsHolder callbackWrapper = (SearchResultsHolder) this.valueB;
        ApiFeature[] features = fusedApi.getAvailableFeatures();
        ApiFeature targetFeature = null;
        // A null feature list means no optional feature is reported, so this path is skipped.
        if (features != null) {
            for (ApiFeature feature : features) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    targetFeature = feature;
                    break;
                }
            }
        }
        if (targetFeature != null && targetFeature.getVersion() >= 1L) {
            RemoteBinder binder = (LocationServiceProxy) fusedApi.getService();
            Parcel parcel = binder.obtainData();
            ParcelHelper.writeTyped(parcel, request);
            ResultBinder wrapper = new ResultBinder(callback, 1);
            ListenerRegistration qd = new ListenerRegistration(4, null, wrapper, null, null);
            ParcelHelper.writeTyped(parcel, qd);
            Parcel response = binder.transact(92, parcel);
            // The reply may carry a cancel-token binder. A local implementation is used directly,
            // and a remote one is wrapped in a proxy for that descriptor. A missing binder leaves
            // the token null.
            IBinder tokenBinder = response.readStrongBinder();
            int interfaceVersion = CancelTokenStub.CODE;
            CancelToken tokenBinderCompat = null;
            if (tokenBinder != null) {
                IInterface iinterface = tokenBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (iinterface instanceof CancelToken) {
                    tokenBinderCompat = (CancelToken) iinterface;
                } else {
                    tokenBinderCompat = new InterfaceProxy(tokenBinder, "com.google.android.gms.common.internal.ICancelToken", 4);
                }
            }
            // The reply parcel is recycled only after the token binder has been read from it.
            response.recycle();
            if (callbackWrapper != null) {
                callbackWrapper.accept(new TokenAction(27, tokenBinderCompat));
            }
            return;
        }
        ApiFeature[] features2 = fusedApi.getAvailableFeatures();
        ApiFeature compatFeature = null;
        if (features2 != null) {
            for (ApiFeature feature : features2) {
                if ("get_current_location".equals(feature.name)) {
                    compatFeature = feature;
                    break;
                }
            }
        }
        if (compatFeature != null && compatFeature.getVersion() >= 2L) {
            RemoteBinder binder = (LocationServiceProxy) fusedApi.getService();
            Parcel parcel = binder.obtainData();
            ParcelHelper.writeTyped(parcel, request);
            ResultBinder wrapper = new ResultBinder(callback, 1);
            parcel.writeStrongBinder(wrapper);
            Parcel response = binder.transact(87, parcel);
            IBinder tokenBinder = response.readStrongBinder();
            int interfaceVersion = CancelTokenStub.CODE;
            CancelToken tokenBinderCompat = null;
            if (tokenBinder != null) {
                IInterface iinterface = tokenBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (iinterface instanceof CancelToken) {
                    tokenBinderCompat = (CancelToken) iinterface;
                } else {
                    tokenBinderCompat = new InterfaceProxy(tokenBinder, "com.google.android.gms.common.internal.ICancelToken", 4);
                }
            }
            response.recycle();
            if (callbackWrapper != null) {
                callbackWrapper.accept(new TokenCallback(20, tokenBinderCompat));
            }
            return;
        }
        // In the fallback path, the callback is wrapped in a listener whose key identifies this
        // registration. Wrapper and callback go into a kind 9 holder that the transport entry
        // carries.
        LocationCallbackAdapter wrapperBase = new LocationCallbackAdapter(fusedApi, callback);
        ListenerWrapper wrapperEngine = new ListenerWrapper(wrapperBase);
        ListenerKey listenerKey = (ListenerKey) wrapperEngine.key;
        Objects.requireNonNull(listenerKey);
        MultiRoleHolder callbackHolder = new MultiRoleHolder(wrapperEngine, 9, callback);
        ResultSink sink = new ResultSink();
        LocationRequestBuilder builder = new LocationRequestBuilder(0L, request.priority);
        builder.minUpdateIntervalMillis = 0L;
        // Duration must be positive: a zero or negative durationMillis fails checkArgument before
        // anything is sent.
        long intervalMs = request.durationMillis;
        Checks.checkArgument("durationMillis must be greater than 0", intervalMs > 0);
        builder.durationMillis = intervalMs;
        builder.setGranularity(request.granularity);
        builder.setMaxUpdateAgeMillis(request.maxUpdateAgeMillis);
        builder.bypass = request.bypass;
        int throttleBehavior = request.throttleBehavior;
        boolean validThrottle = true;
        // Only throttle behaviors 0, 1 and 2 pass. For example, 3 sets validThrottle to false, and
        // checkArgumentFormat rejects it with 3 formatted into the message.
        switch (throttleBehavior) {
            case 0:
            case 1:
                break;
            case 2:
                break;
            default:
                validThrottle = false;
                break;
        }
        Object message = "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant";
        Checks.checkArgumentFormat(validThrottle, (String) message, throttleBehavior);
        builder.throttleBehavior = throttleBehavior;
        builder.waitForAccurateLocation = true;
        builder.workSource = request.workSource;
        LocationRequest locationRequest = builder.build();
        ListenerKey updateKey = (ListenerKey) wrapperEngine.key;
        Objects.requireNonNull(updateKey);
        ApiFeature[] caps = fusedApi.getAvailableFeatures();
        ApiFeature requestFeature = null;
        boolean hasRequest = false;
        if (caps != null) {
            for (ApiFeature feature : caps) {
                if ("location_updates_with_callback".equals(feature.name)) {
                    requestFeature = feature;
                    hasRequest = true;
                    break;
                }
            }
        }
        if (requestFeature == null || requestFeature.getVersion() < 1L) {
            hasRequest = false;
        }
        // The transport map stays locked across lookup, insert and send, so other code that
        // synchronizes on the same map sees these as one step.
        synchronized (fusedApi.listenerTransports) {
            ListenerTransport existing = (ListenerTransport) fusedApi.listenerTransports.get(updateKey);
            // An existing transport for the key is allowed only on the callback transaction, where
            // it is passed along as the one being replaced. Otherwise a second registration of the
            // same listener throws IllegalStateException.
            if (existing != null && !hasRequest) {
                existing.owner.getClass();
                throw new IllegalStateException();
            }
            ListenerTransport entry = new ListenerTransport(callbackHolder);
            fusedApi.listenerTransports.put(updateKey, entry);
            if (hasRequest) {
                RemoteBinder binder = (LocationServiceProxy) fusedApi.getService();
                Parcel parcel = binder.obtainData();
                // The tag is the listener type, "@" and the listener's identity hash, for example
                // "Type@12345".
                ListenerRegistration request1 = new ListenerRegistration(2, existing == null ? null : existing, entry, null, updateKey.listenerType + "@" + System.identityHashCode(updateKey.listener));
                StatusCallback resultWrapper = new StatusCallback(null, sink);
                ParcelHelper.writeTyped(parcel, request1);
                ParcelHelper.writeTyped(parcel, locationRequest);
                parcel.writeStrongBinder(resultWrapper);
                binder.transactOneway(88, parcel);
            } else {
                RemoteBinder binder = (LocationServiceProxy) fusedApi.getService();
                LocationRequestWrapper updateRequest = new LocationRequestWrapper(locationRequest, null, false, false, false, false, Long.MAX_VALUE);
                RegistrationCallback compatWrapper = new RegistrationCallback(sink, entry);
                int hash = System.identityHashCode(updateKey.listener);
                String compatPrefix = "@";
                LocationUpdateRequest requestWrapper = new LocationUpdateRequest(1, updateRequest, null, entry, null, compatWrapper, updateKey.listenerType + compatPrefix + hash);
                Parcel parcel = binder.obtainData();
                ParcelHelper.writeTyped(parcel, requestWrapper);
                binder.transactOneway(59, parcel);
            }
        }
        // Completion of the sink task is forwarded to callback through a kind 4 holder. The
        // consumer receives a kind 11 holder carrying the client and the key, whose removeUpdates
        // unregisters this listener.
        Task sinkTask = sink.task;
        sinkTask.addOnCompleteListener(new SearchResultsHolder(4, callback));
        if (callbackWrapper != null) {
            callbackWrapper.accept(new MultiRoleHolder(11, fusedApi, listenerKey, false));
        }
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 13: {
                PaymentsWalletOptions walletOptions = (PaymentsWalletOptions) this.valueA;
                String key = (String) this.valueB;
                ContentResolver resolver = ((Context) walletOptions.context).getContentResolver();
                GservicesStore holder = GservicesHolder.INSTANCE;
                if (resolver == null) {
                    holder.getClass();
                    throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
                }
                Object snapshot;
                String result;
                synchronized (holder) {
                    // On first use, the cache is created and a content observer is registered on
                    // the settings URI. After the observer sets the invalidated flag, the next
                    // call clears every cache, replaces the version object and allows the preload
                    // again.
                    if (holder.values == null) {
                        holder.invalidated.set(false);
                        holder.values = new HashMap(16, 1.0f);
                        holder.version = new Object();
                        GservicesObserver listener = new GservicesObserver(2, holder);
                        resolver.registerContentObserver(GservicesContract.CONTENT_URI, true, listener);
                    } else if (holder.invalidated.getAndSet(false)) {
                        holder.values.clear();
                        holder.boolCache.clear();
                        holder.intCache.clear();
                        holder.longCache.clear();
                        holder.floatCache.clear();
                        holder.version = new Object();
                        holder.preloaded = false;
                    }
                    // The version object is captured so that a value fetched outside the lock is
                    // cached only if no clear happened in between.
                    snapshot = holder.version;
                    result = null;
                    // A cached entry, even a cached null, answers the lookup without a query, and
                    // a null entry yields null.
                    if (holder.values.containsKey(key)) {
                        String value = (String) holder.values.get(key);
                        if (value != null) {
                            result = value;
                        }
                        return result;
                    }
                    for (String prefix : holder.prefixes) {
                        if (key.startsWith(prefix)) {
                            // keys under a preloadable prefix are answered only from the bulk load
                            if (!holder.preloaded) {
                                String[] prefixes = holder.prefixes;
                                try {
                                    GservicesReader loader = holder.reader;
                                    MapFactory predicate = new MapFactory(5);
                                    loader.getClass();
                                    // A single bulk query loads every prefix. Keys already present
                                    // in any typed cache are removed from the loaded set before it
                                    // is merged into values.
                                    HashMap map = GservicesReader.queryPrefixes(resolver, prefixes, predicate);
                                    if (!map.isEmpty()) {
                                        Set set = map.keySet();
                                        set.removeAll(holder.boolCache.keySet());
                                        set.removeAll(holder.intCache.keySet());
                                        set.removeAll(holder.longCache.keySet());
                                        set.removeAll(holder.floatCache.keySet());
                                    }
                                    if (!map.isEmpty()) {
                                        if (holder.values.isEmpty()) {
                                            holder.values = map;
                                        } else {
                                            holder.values.putAll(map);
                                        }
                                    }
                                    // preloaded is set even when nothing loaded, so the bulk query
                                    // runs once per cache version. A zzgr failure leaves preloaded
                                    // false, so a later call tries again.
                                    holder.preloaded = true;
                                } catch (zzgr ignored) {
                                }
                                if (holder.values.containsKey(key)) {
                                    String value = (String) holder.values.get(key);
                                    if (value != null) {
                                        result = value;
                                    }
                                    return result;
                                }
                            }
                            // A prefixed key that is still absent after the preload, or once the
                            // preload has been done, answers null without a single-key query.
                            return result;
                        }
                    }
                }
                String fetched;
                // The single-key query runs outside the lock. A zzgr failure returns null and
                // caches nothing.
                try {
                    GservicesReader loader = holder.reader;
                    loader.getClass();
                    fetched = GservicesReader.query(resolver, key);
                } catch (zzgr ignored) {
                    return result;
                }
                if (fetched != null && fetched.equals(null)) {
                    fetched = null;
                }
                synchronized (holder) {
                    // If a clear replaced the version while the query ran, the fetched value is
                    // returned but not cached. A null result is cached too, so later lookups skip
                    // the query.
                    if (snapshot == holder.version) {
                        holder.values.put(key, fetched);
                    }
                }
                if (fetched != null) {
                    result = fetched;
                }
                return result;
            }
            default: {
                ContextModuleProvider transitionProvider = (ContextModuleProvider) this.valueA;
                Context context = transitionProvider.module.context;
                // A null context throws NullPointerException before the options provider is
                // called.
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                } else {
                    InstanceProvider factory = (InstanceProvider) this.valueB;
                    Object credentials = factory.provide();
                    return new ContextBoundClient(context, (ClientOptions) credentials);
                }
            }
        }
    }
}
