/*
 * Implements many unrelated callback interfaces in one class, using two fields: an integer `kind`
 * and a `target` object. Each interface method casts `target` to the type it needs. Where several
 * behaviours share one method, it switches on `kind`. The paths include map setup, session-event
 * encoding, location results, camera image handling, tab titles, activity and permission results,
 * future completers, registration-token parsing, and a long Crashlytics component registration.
 * That registration builds the crash core, loads settings, and installs an uncaught-exception
 * handler. The creator must pair each `kind` with a `target` of the matching type, or the cast
 * throws `ClassCastException`.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.ralletix.model.business.AdvertPostedInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import androidx.camera.core.ImageCaptureException
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as FutureResolver
import android.media.ImageReader as ImageQueue
import androidx.activity.result.ActivityResult as ActivityResultData
import android.media.ImageReader.OnImageAvailableListener as ImageAvailableListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurator

import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterMapsFragment
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.ConversationFragment
import com.ralletix.ui.screen.MyAdvertsListHostFragment
import com.ralletix.ui.screen.fads.FeaturedAdsHostFragment
import com.ralletix.ui.screen.fads.FeaturedAdsStatsHostFragment

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

// kind selects which callback behaviour this instance performs on target
public class ActivityResultCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ValueCallback,
    FutureResolver<Any>,
    MapReadyCallback,
    ImageAvailableListener,
    TaskContinuation,
    TabConfigurator, PayloadSerializer,
    DeferredHandler,
    SuccessTaskContinuation,
    ItemStateCallback,
    ComponentFactory,
    ResultCallback4,
    CompleteListener,
    ErrorCallback {

    /**
     * Hides the map controls but keeps gestures enabled. It then assigns the map to the fragment
     * before `drawRadiusCircle` and the style loader run, and the loader is given the same map
     * instance.
     */
    override fun onMapReady(map: Event2) {
        map.setControlsVisible(false);
        map.setGesturesEnabled(true)
        with(target as FilterMapsFragment) {
            this.map = map
            drawRadiusCircle()
            launchInView(FilterMapsStyleLoader(this, map, null))
        }
    }

    /**
     * Encodes a `SessionStartEvent` to a string with the shared encoder, then returns its UTF-8
     * bytes. Any other input type fails at the cast.
     */
    override fun apply(o: Any?): Any? {
        val event = o as SessionStartEvent
        val sessionData: String = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        val result = sessionData.toByteArray(Charsets.UTF_8)
        return result
    }

    /**
     * Once the deferred provider is ready, takes its instance and stores it in the proxy's
     * `componentRef`, so later calls through the proxy reach that component.
     */
    override fun onProviderReady(provider: DeferredProvider) {
        val proxy = target as NativeComponentProxy;
        Log.isLoggable("FirebaseCrashlytics", 3);
        val component: NativeComponentProxy = provider.get() as NativeComponentProxy;
        proxy.componentRef.set(component);
    }

    /**
     * Posts exactly one location state per task. Cancellation is checked first, so it wins over a
     * successful task: a cancelled token with a successful task still posts `LocationCancelled`.
     */
    override fun onLocationResult(task: Task) {
        val holder = target as AdvertSearchStateHolder;
        val source = holder.cancellationSource as CancellationSource?;
        val state: LiveState = holder.locationState as MutableLiveState;
        // A null cancellation source or a null token skips the cancellation check entirely.
        if (source != null) {
            val token = source.token as CancellationToken?;
            if (token != null && token.isCancellationRequested) {
                state.postValue(LocationCancelled);
                return;
            }
        }
        // A successful task whose result is null counts as unavailable, not found.
        if (task.isSuccessful() && task.getResult() != null) {
            state.postValue(
                LocationFound(
                    task.getResult() as Location
                )
            )
        } else {
            state.postValue(LocationUnavailable);
        }
    }

    /**
     * Looks up one camera characteristic by passing the key straight to the target's `get`.
     */
    fun getCharacteristic(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CameraCharacteristicsSource).get(key);
    }

    /**
     * With kind 7, the newest image is acquired and closed at once. Every other kind forwards the
     * reader to an `ImagePipeline`.
     */
    override fun onImageAvailable(queue: ImageQueue) {
        when(kind) {
            7 -> {
                try {
                    // `acquireLatestImage` can return null or throw `IllegalStateException`. Both
                    // cases are handled here, so neither escapes this listener.
                    val imageProxy = queue.acquireLatestImage();
                    if (imageProxy != null) {
                        DebugTrace.mark();
                        imageProxy.toString();
                        Log.isLoggable("CaptureNode", 3);
                        // An `ImageReader` holds a bounded number of images, so each acquired
                        // image must be closed before further images can be acquired.
                        imageProxy.close();
                    } else {
                        ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", null);
                        DebugTrace.mark();
                    }
                } catch (e: IllegalStateException) {
                    ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "Failed to acquire latest image", e);
                    DebugTrace.mark();
                }
            } else -> {
                val pipeline = target as ImagePipeline;
                // The pending count is raised under the pipeline's lock before `handleImage` runs,
                // so the increment is visible before the image is processed.
                synchronized(pipeline.lock) {
                    pipeline.pendingCount++;
                };
                pipeline.handleImage(queue);
            }
        }
    }

    /**
     * Chooses the tab title from `kind` and tab position.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        when (kind) {
            // Kind 17 has three titles. Any position from 2 up maps to payments, so position 2
            // gives payments.
            17 -> with(target as FeaturedAdsHostFragment) {
                tab.setText(
                    getString(
                        when (position) {
                            0 -> R.string.account
                            1 -> R.string.ads
                            else -> R.string.payments
                        }
                    )
                )
            }
            // Kind 18 maps positions 0 to 5 to fixed titles. Every position from 6 up gets the
            // cost title.
            18 -> with(target as FeaturedAdsStatsHostFragment) {
                tab.setText(
                    getString(
                        when (position) {
                            0 -> R.string.impressions
                            1 -> R.string.clicks
                            2 -> R.string.click_through
                            3 -> R.string.email_inserts
                            4 -> R.string.email_clicks
                            5 -> R.string.contacts
                            else -> R.string.cost
                        }
                    )
                )
            }
            else -> with(target as MyAdvertsListHostFragment) {
                tab.setText(
                    getString(
                        if (position == 0) R.string.my_adverts_tab_offered else R.string.my_adverts_tab_wanted
                    )
                )
            }
        }
    }

    /**
     * Handles three kinds of result: 0 is a permission-result map, 1 is an activity result, and
     * any other kind starts a scroll in a conversation.
     */
    override fun accept(o: Any?) {
        val e = target
        when (kind) {
            0 -> {
                val results = o as Map<*, *>;
                with((e as SearchFormFragment).viewModel) {
                    val cr = PermissionResults(results)
                    // The delegate's state is reset before the effect built from the permission
                    // results is launched.
                    delegate.resetState()
                    delegate.launchInScope(
                        SearchFormEffects(cr, delegate, null, 13)
                    )
                    return
                }
            }
            1 -> {
                val result = o as ActivityResultData;
                with(e as AdvertDetailsFragment) AdvertDetailsFragment@ {
                    val activityResultData: Intent? = result.data;
                    var advertPostedInfo: AdvertPostedInfo? = null;
                    // The returned intent is parsed only when the activity returned data. Without
                    // it, nothing is refreshed.
                    if (activityResultData != null) {
                        // `runCatching` turns any failure while reading the extra into null, so a
                        // malformed extra simply skips the refresh.
                        advertPostedInfo = runCatching {
                            // Android 13 and later read the extra through the helper. Older
                            // versions use `getSerializableExtra` with a safe cast, so a value of
                            // the wrong type also becomes null.
                            if (ViewUtils3.isAndroidTiramisuOrLater()) {
                                IntentExtras.getAdvertPostedInfoArgs(activityResultData)
                            } else {
                                activityResultData.getSerializableExtra("advertPostedInfoArgs") as? AdvertPostedInfo
                            }
                        }.getOrNull() as AdvertPostedInfo?
                    };
                    // The advert view model is refreshed only when posted-advert info actually
                    // came back.
                    if (advertPostedInfo != null) {
                        this@AdvertDetailsFragment.advertViewModel.refresh();
                    }
                    return;
                }
            }
            else -> {
                // The incoming value is ignored here. The conversation delegate launches an effect
                // that scrolls to the bottom.
                with(e as ConversationFragment) ConversationFragment@{
                    with(conversationViewModel.delegate) onConversationStarted@{
                        launch(
                            ScrollToEffect(this, ScrollTarget.BOTTOM, null)
                        )
                    }
                }
                return
            }
        }
    }

    /**
     * Schedules work that will finish the completer, then returns a label string.
     * `CallbackToFutureAdapter` uses that label to describe the resulting future in its
     * `toString`.
     */
    override fun attachCompleter(completer: FutureCompleter<Any>): Any {
        when (kind) {
            // Kinds 2 and 5 post a `DelayedAction`, holding the target and the completer, onto the
            // target's own executor.
            2 -> (target as AudioInput).let {
                with(it) {
                    executor.execute(
                        DelayedAction(it, 9, completer)
                    )
                }
                return "AudioSource-release";
            }
            5 -> (target as SessionProcessor).let {
                with(it) {
                    executor.execute(
                        DelayedAction(it, 14, completer)
                    )
                }
                return "updateSessionConfigAsync";
            }
            // Kind 20 links the target future to the completer on a direct executor, with the flag
            // `false`. The label includes the future itself.
            20 -> {
                val directExecutor: DirectExecutor = MapViews.directExecutor();
                val future = target as FutureValue;
                AdvertiserTypeMapper.propagate(
                    false,
                    future,
                    completer,
                    directExecutor
                );
                return "nonCancellationPropagating[$future]";
            }
            else -> (target as ProfileApiAdapter).let {
                MapViews.mainExecutor().execute(
                    DispatchRunnable(
                        it, 17, completer
                    )
                );
                return ("$it [fetch@" + SystemClock.uptimeMillis()) + "]";
            }
        }
    }

    /**
     * `getResult` with `IOException` rethrows that exception if the task failed with it. A null
     * bundle is reported as `SERVICE_NOT_AVAILABLE`.
     */
    @Throws(IOException::class)
    override fun getRegistrationToken(task: Task): String {
        val bundle: Bundle = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE");
        // Keys are checked in a fixed order: `registration_id`, then `unregistered`, then `error`.
        // The first non-null value is returned or thrown.
        val string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        val string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        val string3 = bundle.getString("error");
        // An error value of "RST" maps to `INSTANCE_ID_RESET`. Any other error text becomes the
        // `IOException` message.
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw IOException(string3);
        }
        bundle.toString();
        Throwable();
        // Reached only when the bundle holds none of the three keys.
        throw IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Kind 9 returns the target unchanged. Every other kind builds and wires the whole
     * crash-reporting core and returns a handle to it, or null when the app's package info cannot
     * be read.
     */
    override fun registerComponents(container: PictureDao): Any? {
        if (kind == 9) {
            return target;
        }
        val app: AppInstance = container.get(AppInstance::class.java) as AppInstance;
        val nativeProvider = container.getProvider(NativeComponentProxy::class.java);
        val analyticsProvider = container.getProvider(AnalyticsBridge::class.java);
        val installations: InstallationsApi = container.get(InstallationsApi::class.java) as InstallationsApi;
        val remoteConfigProvider = container.getProvider(RemoteConfigBridge::class.java);
        // The app is checked before its context and options are read.
        app.ensureNotDeleted();
        val context: Context = app.context;
        val packageName: String = context.getPackageName();
        val fileStore: PictureDao = PictureDao(context);
        val collectionGate: CollectionGate = CollectionGate(app);
        val idManager: InstallIdManager = InstallIdManager(context, packageName, installations, collectionGate);
        val nativeProxy: NativeComponentProxy = NativeComponentProxy(nativeProvider);
        val analyticsProxy: AnalyticsProxy = AnalyticsProxy(analyticsProvider);
        val service: ExecutorService = CoroutineUtils.namedExecutor("Crashlytics Exception Handler");
        val subscriber: CrashSessionSubscriber = CrashSessionSubscriber(collectionGate, fileStore);
        val subscriberName: SubscriberName = SubscriberName.CRASHLYTICS
        val slot: SubscriberSlot = SubscriberRegistry.dependencyFor(subscriberName)
        // A subscriber already in the slot is kept. Only an empty slot receives the new
        // subscriber, and only then is the slot's lock released.
        if (slot.subscriber != null) {
            subscriberName.toString();
        } else {
            slot.subscriber = subscriber;
            subscriberName.toString();
            SlotLocks.unlock(slot.lock);
        }
        val remoteConfigProxy: AnimationState = AnimationState(23, remoteConfigProvider);
        val core: CrashReporterCore = CrashReporterCore(
            app, idManager, nativeProxy, collectionGate, AnalyticsRelay(analyticsProxy), AnalyticsRelay(analyticsProxy),
            fileStore, service, subscriber, remoteConfigProxy
        );
        app.ensureNotDeleted();
        val appId: String = app.options.applicationId;
        // Looks up the mapping-file id resource first and falls back to the legacy build-id
        // resource. A resource id of 0 means not found.
        var mappingFileId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingFileId == 0) {
            mappingFileId = ResourceUtils.getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        // `buildId` stays null when neither resource exists. This matters later, when a build ID
        // is required.
        val buildId: String? = if (mappingFileId != 0) context.getResources().getString(mappingFileId) else null;
        val buildIds: ArrayList<BuildIdInfo> = ArrayList<BuildIdInfo>();
        val libsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        val archsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        val buildIdsId = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // All three build-id arrays must exist, and their lengths must match. For example, 3
        // libraries, 3 architectures and 2 ids add no entries at all.
        if (libsId != 0 && archsId != 0 && buildIdsId != 0) {
            val libs = context.getResources().getStringArray(libsId);
            val architectures = context.getResources().getStringArray(archsId);
            val apIds = context.getResources().getStringArray(buildIdsId);
            if (libs.size == apIds.size && architectures.size == apIds.size) {
                // Entries are zipped by index, so the library, architecture and id at the same
                // position form one `BuildIdInfo`.
                for (index in apIds.indices) {
                    buildIds.add(
                        BuildIdInfo(libs[index], architectures[index], apIds[index])
                    )
                }
            } else {
                String.format("Lengths did not match: %d %d %d", libs.size, architectures.size, apIds.size);
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } else {
            String.format("Could not find resources: %d %d %d", libsId, archsId, buildIdsId);
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        for (info in buildIds) {
            val libraryName = info.libraryName;
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        val installIdProvider: SupportComponent = SupportComponent(context);
        val packageName2: String = context.getPackageName();
        val installerPackageName: String? = idManager.installerPackageName();
        // If the app's own package cannot be found, registration stops and returns null.
        val packageInfo: PackageInfo = try {
            context.getPackageManager().getPackageInfo(packageName2, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return null;
        }
        // API 28 and later use the long version code. Older versions use the int `versionCode`.
        val versionCode: String = if (Build.VERSION.SDK_INT >= 28) java.lang.Long.toString(packageInfo.getLongVersionCode()) else Integer.toString(packageInfo.versionCode)
        // A missing version name is replaced with "0.0".
        val versionName: String = packageInfo.versionName ?: "0.0"
        val appData: AppData = AppData(appId, buildId, buildIds, installerPackageName, packageName2, versionCode, versionName, installIdProvider, 1);
        Log.isLoggable("FirebaseCrashlytics", 2)
        val startupExecutor: ExecutorService = CoroutineUtils.namedExecutor("com.google.firebase.crashlytics.startup")
        val requestFactory: RequestFactory = RequestFactory(4);
        val installerPackageName2: String? = idManager.installerPackageName();
        val clock: BasicComponent = BasicComponent(28);
        val parser: SettingsParser = SettingsParser(13, clock);
        val cache: SettingsCache = SettingsCache();
        // The settings cache lives in the file store's `filesDir` under a fixed name.
        cache.cacheFile = File(fileStore.filesDir as File, "com.crashlytics.settings.json");
        val settingsCall: SupportComponent = SupportComponent(
            StringConcat.concat(
                "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings"
            ),
            requestFactory
        )
        val forbiddenChars: String = InstallIdManager.FORBIDDEN_CHARS
        // Characters matching the forbidden-characters pattern are stripped from manufacturer and
        // model, and the two are joined with "/".
        val deviceModel: String = ValueUtils.concat(
            Build.MANUFACTURER.replace(Regex(forbiddenChars), ""),
            "/",
            Build.MODEL.replace(Regex(forbiddenChars), "")
        );
        val osBuildVersion: String = Build.VERSION.INCREMENTAL.replace(Regex(forbiddenChars), "");
        val osDisplayVersion: String = Build.VERSION.RELEASE.replace(Regex(forbiddenChars), "");
        var mappingFileId2 = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingFileId2 == 0) mappingFileId2 = ResourceUtils.getResourceId(context, "com.crashlytics.android.build_id", "string")
        // The instance id is derived from four parts: build id, app id, version name and version
        // code. The build id is null when neither resource exists.
        val idParts: Array<String?> = arrayOf(
            if (mappingFileId2 != 0) context.getResources().getString(mappingFileId2) else null,
            appId, versionName, versionCode
        )
        val normalizedParts: ArrayList<String> = ArrayList<String>()
        // Null parts are skipped, and the rest have hyphens removed and are lowercased in US
        // locale.
        for (index in 0 until 4) {
            val part = idParts[index]
            if (part != null) {
                normalizedParts.add(part.replace("-", "").lowercase(Locale.US))
            }
        }
        // Sorting makes the result independent of part order. For example, version name "2.0",
        // version code "20" and app id "1:ab" give "1:ab2.020", which is then hashed.
        Collections.sort(normalizedParts)
        val builder = StringBuilder()
        for (part in normalizedParts) {
            builder.append(part)
        }
        val joinedIds: String = builder.toString()
        var instanceId: String?
        if (joinedIds.length > 0) {
            val bytes = joinedIds.toByteArray()
            instanceId = ""
            val digest: MessageDigest? = try {
                MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                null
            }
            if (digest != null) {
                digest.update(bytes)
                instanceId = ResourceUtils.toHex(digest.digest())
            }
        } else {
            instanceId = null
        }
        // Delivery mechanism id 4 is used when an installer package is known, otherwise 1.
        val deliveryMechanism = ValueUtils.toId(if (installerPackageName2 != null) 4 else 1)
        val request: SettingsRequest = SettingsRequest()
        request.googleAppId = appId;
        request.deviceModel = deviceModel;
        request.osBuildVersion = osBuildVersion;
        request.osDisplayVersion = osDisplayVersion;
        request.installIdProvider = idManager;
        request.instanceId = instanceId;
        request.displayVersion = versionName;
        request.buildVersion = versionCode;
        request.deliveryMechanism = deliveryMechanism;
        val controller: SettingsController = SettingsController()
        val settingsRef = AtomicReference<SettingsData?>()
        controller.settingsRef = settingsRef
        controller.taskSourceRef = AtomicReference<TaskSource>(
            TaskSource()
        )
        controller.context = context
        controller.request = request
        controller.clock = clock
        controller.parser = parser
        controller.cache = cache
        controller.settingsCall = settingsCall
        controller.collectionGate = collectionGate
        // Defaults are stored first, so the settings reference holds a value before any cached or
        // fetched settings arrive.
        settingsRef.set(SettingsDefaults.create(clock))
        // The stored identifier defaults to "". Any difference from the new `instanceId`,
        // including a null new id, marks the instance as changed.
        val instanceChanged: Boolean = (controller.context as Context).getSharedPreferences(
            "com.google.firebase.crashlytics", 0
        ).getString(
            "existing_instance_identifier", ""
        ) != ((controller.request as SettingsRequest).instanceId as String?)
        val taskSourceRef = controller.taskSourceRef as AtomicReference<*>
        val storedSettingsRef = controller.settingsRef as AtomicReference<Any?>
        // Cached settings are used only when the instance is unchanged.
        val cachedSettings: SettingsData? = if (!instanceChanged) controller.loadCached(1) else null
        val settingsTask: Task
        // On a cache hit, the settings are published at once and the resulting task is already
        // complete with null, so no fetch is chained.
        if (cachedSettings != null) {
            storedSettingsRef.set(cachedSettings)
            (taskSourceRef.get() as TaskSource).setResult(cachedSettings)
            settingsTask = TaskFactory.forResult(null)
        } else {
            // Without a usable cache, a second cached read is tried with mode 3. It is published
            // if present, and the fetch below still runs.
            val fallbackSettings: SettingsData? = controller.loadCached(3)
            if (fallbackSettings != null) {
                storedSettingsRef.set(fallbackSettings)
                (taskSourceRef.get() as TaskSource).setResult(fallbackSettings)
            }
            val gate = controller.collectionGate as CollectionGate
            // The explicit-enabled task is read under the gate's lock. The auto-enabled task is
            // read without it.
            val autoEnabledTask: Task = (gate.autoEnabledSource as TaskSource).task
            val explicitEnabledTask: Task = synchronized(gate.lock) {
                (gate.explicitEnabledSource as TaskSource).task
            }
            val combinedSource = TaskSource()
            val forwarder = CompletionForwarder(combinedSource, 0)
            // Both gate tasks report to the same forwarder on `combinedSource`. The settings fetch
            // continuation runs on the startup executor once `combinedSource`'s task completes.
            autoEnabledTask.addOnCompleteListener(startupExecutor, forwarder)
            explicitEnabledTask.addOnCompleteListener(startupExecutor, forwarder)
            val fetchContinuation = SettingsFetchContinuation(3, controller)
            settingsTask = combinedSource.task.continueWith(startupExecutor, fetchContinuation)
        }
        settingsTask.addOnCompleteListener(
            startupExecutor,
            BasicComponent(0)
        )
        val worker: BackgroundWorker = core.backgroundWorker;
        val coreFileStore: PictureDao = core.fileStore;
        val coreContext: Context? = core.context;
        // A build ID is required by default. A boolean resource takes precedence, and a string
        // resource is parsed only when no boolean resource exists.
        var requireBuildId: Boolean = true;
        if (coreContext != null) {
            val resources: Resources? = coreContext.getResources();
            if (resources != null) {
                val boolId = ResourceUtils.getResourceId(
                    coreContext, "com.crashlytics.RequireBuildId", "bool"
                );
                if (boolId > 0) {
                    requireBuildId = resources.getBoolean(boolId);
                } else {
                    val stringId = ResourceUtils.getResourceId(
                        coreContext, "com.crashlytics.RequireBuildId", "string"
                    );
                    if (stringId > 0) {
                        requireBuildId = java.lang.Boolean.parseBoolean(
                            coreContext.getString(stringId)
                        );
                    }
                }
            }
        }
        // When a build ID is required and `appData.buildId` is null or empty, registration throws
        // and no handle is returned.
        if (!requireBuildId) {
            Log.isLoggable("FirebaseCrashlytics", 2)
        } else if (TextUtils.isEmpty(appData.buildId as String?)) {
            throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
        }
        SessionIdGenerator(core.idManager);
        // The session id is read after the generator has been constructed with the core's id
        // manager.
        val sessionId: String = SessionIdGenerator.currentSessionId;
        // `deferReports` is false when a previous-run marker exists and the network is up, or when
        // setup throws. Otherwise it is true.
        val deferReports: Boolean = run {
            try {
                core.crashMarker = SupportComponent(
                    "crash_marker", 18, coreFileStore
                )
                core.initializationMarker = SupportComponent(
                    "initialization_marker", 18, coreFileStore
                )
                val userMetadata: UserMetadataStore = UserMetadataStore(
                    sessionId, coreFileStore, worker
                )
                val logFiles: LogFileStore = LogFileStore(
                    coreFileStore
                )
                val trimmer: ProfileApiAdapter = ProfileApiAdapter(
                    arrayOf<StackTrimStrategy>(BasicComponent(22))
                )
                val remoteProxy: AnimationState = core.remoteConfigProxy
                val metadataListener = MetadataListener(userMetadata)
                (remoteProxy.provider as ProviderRef).whenAvailable(ProviderCallback(6, metadataListener))
                val coordinator: PictureDao = PictureDao.createCoordinator(
                    core.context, core.idManager, core.fileStore, appData, logFiles, userMetadata, trimmer, controller, core.eventCounter, core.sessionSubscriber
                )
                core.controller = CrashController(
                    core.context, core.backgroundWorker, core.idManager, core.collectionGate, core.fileStore, core.crashMarker,
                    appData, userMetadata, logFiles, coordinator, core.nativeProxy, core.breadcrumbs, core.sessionSubscriber
                )
                val marker: SupportComponent = core.initializationMarker
                val markerStore = marker.store as PictureDao
                // Whether the initialization marker exists is recorded before the startup task is
                // submitted.
                val exists: Boolean = File(markerStore.filesDir as File, marker.name as String).exists()
                val startupTask: Task = worker.submit(
                    CoreTask(
                        core, 1
                    )
                )
                // The startup task is awaited, but its result and any exception are ignored.
                try {
                    val started = Tasks.await(startupTask) as Boolean?
                    java.lang.Boolean.TRUE.equals(started)
                } catch (exception: Exception) {
                }
                val crashController: CrashController = core.controller;
                // The current default handler is captured before being replaced and is passed into
                // the new crash handler.
                val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler();
                val openTask: SessionOpenTask = SessionOpenTask(
                    crashController, 1, sessionId
                )
                (crashController.worker as BackgroundWorker).submit(openTask)
                val crashListener = CrashListener(25, crashController)
                val handler = CrashHandler(
                    crashListener,
                    controller, uncaughtExceptionHandler,
                    crashController.nativeProxy as NativeComponentProxy
                )
                crashController.uncaughtHandler = handler
                Thread.setDefaultUncaughtExceptionHandler(handler)
                // The network check and the immediate init run happen only when the initialization
                // marker existed.
                if (exists) {
                    var online = true
                    // A result of 0 means the permission is granted. Without the permission, the
                    // device is treated as online.
                    if (coreContext!!.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                        val activeNetworkInfo: NetworkInfo? = (coreContext.getSystemService("connectivity") as ConnectivityManager)
                            .getActiveNetworkInfo()
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                            online = false
                        }
                    }
                    if (online) {
                        Log.isLoggable("FirebaseCrashlytics", 3)
                        val future: Future<*> = core.executor.submit(
                            InitTask(
                                5, core, controller, false
                            )
                        )
                        Log.isLoggable("FirebaseCrashlytics", 3)
                        try {
                            // Waits at most 3 seconds. Interruption, failure and timeout are all
                            // ignored, and reports are not deferred either way.
                            future.get(3L, TimeUnit.SECONDS)
                        } catch (interruptedException: InterruptedException) {
                        } catch (executionException: ExecutionException) {
                        } catch (timeoutException: TimeoutException) {
                        }
                        return@run false
                    }
                }
            } catch (ex: Exception) {
                // Any setup failure clears the core's controller and reports are not deferred.
                core.controller = null
                return@run false
            }
            Log.isLoggable("FirebaseCrashlytics", 3)
            true
        }
        // The final init step runs asynchronously on the startup executor with the computed
        // `deferReports` flag.
        TaskFactory.callAsync(
            startupExecutor,
            FinishInitTask(
                0, core, controller, deferReports
            )
        )
        return CrashlyticsHandle(core)
    }

    /**
     * The input is ignored. The target is returned as an already-completed task result.
     */
    override fun toTask(o: Any?): Task {
        return TaskFactory.forResult(
            target as ConfigResult
        )
    }

    /**
     * The exception is ignored. The target is invoked as a no-argument function.
     */
    override fun onError(e: Exception) {
        (target as () -> Unit).invoke()
    }
}
