/*
 * Builds the application's object graph once, in the constructor, and exposes each node as a
 * public provider field. Caller-supplied values are wrapped with InstanceProvider.of. Derived
 * nodes are factories fed other providers, passed through ProviderFactory with argument 4 and then
 * DoubleCheckProvider.cached. Each factory takes its inputs as constructor arguments, so a
 * provider must be assigned before any line that passes it on, and that fixes the order of the
 * steps. The one backward link runs through holder: early nodes are built over it, and its
 * delegate is filled in only after the service node that depends on them exists.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class AppComponent {

    public final AppComponent self = this;

    public final ApiRepository dispatcher;
    public final EventRecorder store;
    public final AnalyticsFactory config;
    public final CoroutineContext coroutineContext;
    public final Boolean debugEnabled;
    /**
     * Shared link that starts empty and has contextProvider and repositoryProvider built over it;
     * its delegate is assigned near the end of the constructor, closing the loop back from the
     * service node.
     */
    public final DelegateHolder holder;

    // --- Providers ---
    public final Provider2 contextProvider;
    public final Provider2 clientProvider;
    public final InstanceProvider appContextProvider;
    public final Provider2 cacheProvider;
    public final Provider2 repositoryProvider;
    public final InstanceProvider storeProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider flagProvider;
    public final InstanceProvider dispatcherProvider;
    public final InstanceProvider handlerProvider;
    public final InstanceProvider debugProvider;
    public final Provider2 sessionProvider;
    public final DeferredSupplier jobFactory;
    public final Provider2 pageCacheProvider;
    public final Provider2 listProvider;
    public final Provider2 gsonProvider;
    public final InstanceProvider tokenProvider;
    public final Provider2 syncProvider;
    public final InstanceProvider scopeProvider;
    public final Provider2 uploadProvider;
    public final Provider2 loggerProvider;
    public final InstanceProvider authProvider;
    public final Provider2 clockProvider;
    public final Provider2 viewModelProvider;

    /**
     * Parameters not kept as fields (context, flag, dispatcherContext, map, token, handler, set)
     * enter the graph only as InstanceProvider wrappers, and messageParams and componentFactory
     * only as DeferredSupplier inputs.
     */
    public AppComponent(FlagResolver messageParams,
                        ComponentFactory componentFactory,
                        Context context,
                        ApiRepository dispatcher,
                        EventRecorder store,
                        AnalyticsFactory config,
                        Boolean flag,
                        CoroutineContext coroutineContext,
                        CoroutineContext dispatcherContext,
                        Map map,
                        String token,
                        Function0 handler,
                        Set set,
                        Boolean debugEnabled) {

        this.dispatcher = dispatcher;
        this.store = store;
        this.config = config;
        this.coroutineContext = coroutineContext;
        this.debugEnabled = debugEnabled;
        this.holder = new DelegateHolder();

        // --- contextProvider ---
        ProviderFactory factory1 = new ProviderFactory(this.holder, 1);
        // Built over holder while its delegate is still empty, so this node reaches the service
        // node only through the delegate assigned further down.
        this.contextProvider = DoubleCheckProvider.cached(new ProviderFactory(factory1, 4));

        // --- clientProvider ---
        ProviderFactory factory2 = new ProviderFactory(this.contextProvider, 2);
        // Takes contextProvider, so it also leads back to holder and must come after it.
        this.clientProvider = DoubleCheckProvider.cached(new ProviderFactory(factory2, 4));

        // --- appContextProvider : Context ---
        this.appContextProvider = InstanceProvider.of(context);

        // --- cacheProvider ---
        ProviderFactory factory3 = new ProviderFactory(this.appContextProvider, 0);
        this.cacheProvider = DoubleCheckProvider.cached(new ProviderFactory(factory3, 4));

        // --- repositoryProvider : ScopedFactory ---
        ScopedFactory scoped = new ScopedFactory(this.holder, this.cacheProvider, 1);
        // Takes both holder and cacheProvider, the node built from the Android Context just above.
        this.repositoryProvider = DoubleCheckProvider.cached(new ProviderFactory(scoped, 4));

        this.storeProvider = InstanceProvider.of(store);
        this.configProvider = InstanceProvider.of(config);
        this.flagProvider = InstanceProvider.of(flag);
        this.dispatcherProvider = InstanceProvider.of(dispatcherContext);
        this.handlerProvider = InstanceProvider.of(handler);
        this.debugProvider = InstanceProvider.of(debugEnabled);

        // --- sessionProvider : RepositoryFactory ---
        RepositoryFactory repositoryFactory = new RepositoryFactory(
                this.repositoryProvider, this.contextProvider, this.storeProvider,
                this.configProvider, this.flagProvider, this.dispatcherProvider,
                this.handlerProvider, this.debugProvider
        );
        // Combines repositoryProvider and contextProvider with six caller-supplied values; all
        // eight must be assigned before this line.
        this.sessionProvider = DoubleCheckProvider.cached(new ProviderFactory(repositoryFactory, 4));

        // --- jobFactory : DeferredSupplier ---
        ProviderFactory factory5 = new ProviderFactory(this.contextProvider, 5);
        Provider2 holder5 = DoubleCheckProvider.cached(new ProviderFactory(factory5, 4));
        // The cached node built from contextProvider is kept only inside jobFactory, whose other
        // input is messageParams; jobFactory later backs the JobRedirect entry.
        this.jobFactory = new DeferredSupplier(messageParams, holder5, 1);

        // --- pageCacheProvider : HandlerFactory ---
        InstanceProvider mapProvider = InstanceProvider.of(map);
        HandlerFactory handlerFactory = new HandlerFactory(
                this.repositoryProvider, this.storeProvider, this.configProvider,
                this.flagProvider, this.dispatcherProvider, mapProvider,
                this.handlerProvider, this.debugProvider, this.cacheProvider
        );
        // Uses mapProvider, the caller's map wrapped just above, and serves four of the seven
        // redirect entries below.
        this.pageCacheProvider = DoubleCheckProvider.cached(new ProviderFactory(handlerFactory, 4));

        // --- listProvider : ScopedFactory ---
        ScopedFactory scoped2 = new ScopedFactory(this.pageCacheProvider, this.clientProvider, 3);
        // Built over pageCacheProvider and clientProvider, so it must follow both.
        this.listProvider = DoubleCheckProvider.cached(new ProviderFactory(scoped2, 4));

        // --- gsonProvider ---
        ValueHolder gsonHolder = Coroutines.HOLDER;
        this.gsonProvider = DoubleCheckProvider.cached(new ProviderFactory(gsonHolder, 4));

        this.tokenProvider = InstanceProvider.of(token);

        // --- syncProvider : SyncFactory ---
        InstanceProvider setProvider = InstanceProvider.of(set);
        // Draws on gsonProvider, flag, token, handler and the caller's set.
        SyncFactory syncFactory = new SyncFactory(
                this.gsonProvider, this.flagProvider, this.tokenProvider,
                this.handlerProvider, setProvider, 2
        );
        this.syncProvider = DoubleCheckProvider.cached(new ProviderFactory(syncFactory, 4));

        // --- serviceProvider : ServiceFactory ---
        int mapCount = MapProvider.CAPACITY;
        // Seven entries are put, one per redirect class, matching the 7 passed to newMap.
        // PayRedirect, PageRedirect, AlipayRedirect and CashAppRedirect all map to the same
        // pageCacheProvider. The LinkedHashMap keeps the entries in this insertion order.
        LinkedHashMap linkedMap = TextUtils2.newMap(7);
        linkedMap.put(JobRedirect.class, CoroutineUtils.lazyOf(this.jobFactory));
        linkedMap.put(PayRedirect.class, CoroutineUtils.lazyOf(this.pageCacheProvider));
        linkedMap.put(PageRedirect.class, CoroutineUtils.lazyOf(this.pageCacheProvider));
        linkedMap.put(AlipayRedirect.class, CoroutineUtils.lazyOf(this.pageCacheProvider));
        linkedMap.put(ListRedirect.class, CoroutineUtils.lazyOf(this.listProvider));
        linkedMap.put(CashAppRedirect.class, CoroutineUtils.lazyOf(this.pageCacheProvider));
        linkedMap.put(SyncRedirect.class, CoroutineUtils.lazyOf(this.syncProvider));
        MapProvider mapProvider2 = new MapProvider(linkedMap);

        // Second-phase init: the holder's delegate can only be set once
        DelegateHolder g = this.holder;
        // Its inputs clientProvider, sessionProvider and the redirect map all lead back to holder,
        // so it can only be built after them and reaches them back through the holder.
        ServiceFactory serviceFactory = new ServiceFactory(
                this.clientProvider, this.sessionProvider, mapProvider2, 1
        );
        Provider2 serviceProvider = DoubleCheckProvider.cached(new ProviderFactory(serviceFactory, 4));
        ProviderFactory factory6 = new ProviderFactory(serviceProvider, 4);
        // Throws IllegalStateException if any delegate is already present, so this must be the
        // first assignment made on this holder.
        if ((Provider2) g.delegate != null) {
            throw new IllegalStateException();
        }
        // The wrapped serviceProvider becomes the delegate, completing the nodes built over holder
        // at the top of the constructor.
        g.delegate = factory6;

        // --- uploadProvider : ServiceFactory ---
        this.scopeProvider = InstanceProvider.of(coroutineContext);
        // scopeProvider wraps the same coroutineContext that is also stored in the
        // coroutineContext field.
        ServiceFactory serviceFactory2 = new ServiceFactory(
                this.appContextProvider, this.flagProvider, this.scopeProvider, 5
        );
        this.uploadProvider = DoubleCheckProvider.cached(new ProviderFactory(serviceFactory2, 4));

        // --- loggerProvider : BorderUtil ---
        ValueHolder borderHolder = BorderUtil.HOLDER;
        this.loggerProvider = DoubleCheckProvider.cached(new ProviderFactory(borderHolder, 4));

        // Wraps the ApiRepository passed as dispatcher, the same object held in the dispatcher
        // field.
        this.authProvider = InstanceProvider.of(dispatcher);

        // --- clockProvider : TextUtils2 ---
        ValueHolder textHolder = TextUtils2.HOLDER;
        this.clockProvider = DoubleCheckProvider.cached(new ProviderFactory(textHolder, 4));

        // --- viewModelProvider : ViewModelFactory ---
        DeferredSupplier deferred2 = new DeferredSupplier(componentFactory, this.flagProvider, 0);
        // The node built from componentFactory and flagProvider is kept only as an input to
        // viewModelProvider.
        Provider2 deferredProvider = DoubleCheckProvider.cached(new ProviderFactory(deferred2, 4));
        ViewModelFactory viewModelFactory = new ViewModelFactory(
                this.authProvider, this.storeProvider, this.configProvider,
                this.clockProvider, deferredProvider, this.scopeProvider
        );
        // The last node, drawing on authProvider, storeProvider, configProvider, clockProvider,
        // the deferred node and scopeProvider, all assigned above.
        this.viewModelProvider = DoubleCheckProvider.cached(new ProviderFactory(viewModelFactory, 4));
    }
}
