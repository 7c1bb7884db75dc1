/*
 * Builds ViewModels for a ViewModelProvider in one of several ways, chosen by the kind fixed at
 * construction, and reads its inputs from arg. Kind 0 wraps an entry point taken from a Context
 * into a ScopedViewModel. Kind 1 assembles an AdvertSearchHolder from a component fed with the
 * application, a fresh SavedStateHandle, a shared flow and a supplied SearchItem. Kind 2 follows
 * the Hilt pattern: it looks up a provider by class name, or an assisted factory plus a creation
 * callback, then ties the model's clearing to a retained lifecycle. Any other kind searches an
 * array of per-class initializers. If kind and the type of arg do not match, create fails with a
 * ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelProviderFactory
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras as KeyedLookup
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.MapBuilder
import java.io.Closeable
import kotlinx.coroutines.flow.MutableSharedFlow

class ViewModelFactory3 : ViewModelProviderFactory {

    /**
     * Selects the branch in create; values 1 and 3 are set by the typed constructors, and any
     * other value only through the general constructor.
     */
    val kind: Int
    /**
     * Read differently for each kind: a Context for 0, a supplier invoked for a SearchItem for 1,
     * a BoostBinding for 2, and an array of ClassLazy for any other kind.
     */
    val arg: Any?

    constructor(kind: Int, arg: Any?) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Fixes kind 1, whose branch invokes this argument to obtain the SearchItem.
     */
    constructor(argsSupplier: BankAccountLazy) {
        kind = 1
        arg = argsSupplier
    }

    /**
     * Fixes kind 3, which matches none of 0, 1 or 2 and so goes to the initializer-search branch.
     */
    constructor(initializers: Array<ClassLazy>) {
        kind = 3
        arg = initializers
    }

    /**
     * The extras supply the application, the saved-state handle and the Hilt creation callback
     * used by the branches below.
     */
    override fun create(modelClass: Class<*>, extras: KeyedLookup): ViewModel {
        val cr =
            when (kind) {
            // Returns straight from create instead of going through cr; the ExtrasHolder receives
            // this call's extras before the view model is built.
            0 -> {
                val nd = ExtrasHolder(11)
                nd.extras = extras
                return ScopedViewModel(
                    AppModuleHolder((Coroutines.entryPoint(arg as Context, AppEntryPoint::class.java) as AppModule).self),
                    nd
                )
            }
            1 -> {
                val application = AppUtils.requireApplication(extras)
                // The SavedStateHandle comes from these extras. The same MutableSharedFlow and
                // SearchItem instances go both into the component and into the AdvertSearchHolder,
                // so both sides see one flow and one search item.
                val hq = extras.createSavedStateHandle()
                val f = MutableSharedFlow<Any?>()
                val r = (arg as () -> SearchItem)()

                val component = BankAccount(
                    DraftAdvertStateDao(18),
                    ComponentFactory(18),
                    application, f, hq, r
                )

                // repository() is called once for each of the three wrappers; whether it returns
                // one shared object depends on the component.
                val j = component.repository()

                val jz = AdvertSearchState(j)
                val xq = ListingStore(component.repository())
                val ze = ObjectAdapter(component.repository())
                // The log sink is fetched through the component's provider and cast twice, so a
                // provider of any other type fails here.
                val m = (component.logSinkProvider as Provider2).get() as LogSink
                AdvertSearchHolder(r, f, jz, xq, ze, hq, m)
            }
            2 -> {
                // A new RetainedLifecycleImpl is created for each model; its onCleared dispatch is
                // registered with the model further down.
                val pk = RetainedLifecycleImpl()
                val b = arg as BoostBinding
                val hq = extras.createSavedStateHandle()
                // The fresh SavedStateHandle is stored in the shared BoostBinding, and the
                // component is built from it. Each create call therefore replaces whatever handle
                // an earlier call left there.
                b.first = hq
                // Read back from the binding right after the store, so the component receives the
                // handle that was just set.
                val e = b.first as SavedStateHandle

                val b1 =
                    AppComponentFactory(b.second as AppModule, b.third as AppModuleHolder, e)
                val b2 = BorderUtil.entryPoint(
                    ViewModelEntryPoint::class.java, b1
                ) as AppComponentFactory

                // The builder is sized for 107 entries, which matches the 107 puts that follow.
                SizeChecks.checkNonnegative(107, "expectedSize")
                // Keys are fixed strings and values are the component's providers. The map is
                // looked up by modelClass.name, so a class whose name is not one of these keys
                // gets no provider.
                val e2 = MapBuilder.newMapBuilder<String, Any?>(107)
                val t = ViewUtils2.state
                e2.put(
                    "m1",
                    b2.cachePool
                )
                e2.put(
                    "n1",
                    b2.pagesProvider
                )
                e2.put(
                    "E4", b2.loaderProvider
                )
                e2.put(
                    "F4", b2.networkProvider
                )
                e2.put(
                    "J8", b2.storageProvider
                )
                e2.put(
                    "K8", b2.clockProvider
                )
                e2.put(
                    "O8", b2.configProvider
                )
                e2.put(
                    "Bb", b2.sessionProvider
                )
                e2.put(
                    "bc", b2.provider9
                )
                e2.put(
                    "Lc", b2.provider10
                )
                e2.put(
                    "fd", b2.provider11
                )
                e2.put(
                    "ke", b2.provider12
                )
                e2.put(
                    "Ue", b2.provider13
                )
                e2.put(
                    "Dh", b2.provider14
                )
                e2.put(
                    "Wr", b2.provider15
                )
                e2.put(
                    "Wv", b2.provider16
                )
                e2.put(
                    "rA", b2.provider17
                )
                e2.put(
                    "YC", b2.provider18
                )
                e2.put(
                    "uF", b2.provider19
                )
                e2.put(
                    "CF", b2.provider20
                )
                e2.put(
                    "SF", b2.provider21
                )
                e2.put(
                    "eM", b2.provider22
                )
                e2.put(
                    "MS", b2.provider23
                )
                e2.put(
                    "SV", b2.provider24
                )
                e2.put(
                    "qZ", b2.provider25
                )
                e2.put(
                    "SZ", b2.provider26
                )
                e2.put(
                    "TZ", b2.provider27
                )
                e2.put(
                    "S10", b2.provider28
                )
                e2.put(
                    "K20", b2.provider29
                )
                e2.put(
                    "t40", b2.provider30
                )
                e2.put(
                    "j80", b2.provider31
                )
                e2.put(
                    "Pg0", b2.provider32
                )
                e2.put(
                    "Sh0", b2.provider33
                )
                e2.put(
                    "Yh0", b2.provider34
                )
                e2.put(
                    "Il0", b2.provider35
                )
                e2.put(
                    "jn0", b2.provider36
                )
                e2.put(
                    "Go0", b2.provider37
                )
                e2.put(
                    "Uo0", b2.provider38
                )
                e2.put(
                    "Nr0", b2.provider39
                )
                e2.put(
                    "Qr0", b2.provider40
                )
                e2.put(
                    "ot0", b2.provider41
                )
                e2.put(
                    "ly0", b2.provider42
                )
                e2.put(
                    "vA0", b2.provider43
                )
                e2.put(
                    "wA0", b2.provider44
                )
                e2.put(
                    "KI0", b2.provider45
                )
                e2.put(
                    "LI0", b2.provider46
                )
                e2.put(
                    "NI0", b2.provider47
                )
                e2.put(
                    "DM0", b2.provider48
                )
                e2.put(
                    "lN0", b2.provider49
                )
                e2.put(
                    "mQ0", b2.provider50
                )
                e2.put(
                    "TU0", b2.provider51
                )
                e2.put(
                    "VU0", b2.provider52
                )
                e2.put(
                    "ZZ0", b2.provider53
                )
                e2.put(
                    "G11", b2.provider54
                )
                e2.put(
                    "B21", b2.provider55
                )
                e2.put(
                    "h31", b2.provider56
                )
                e2.put(
                    "j31", b2.provider57
                )
                e2.put(
                    "ma1", b2.provider58
                )
                e2.put(
                    "na1", b2.provider59
                )
                e2.put(
                    "Jc1", b2.provider60
                )
                e2.put(
                    "Cd1", b2.provider61
                )
                e2.put(
                    "Bh1", b2.provider62
                )
                e2.put(
                    "Ch1", b2.provider63
                )
                e2.put(
                    "Dh1", b2.provider64
                )
                e2.put(
                    "Aj1", b2.provider65
                )
                e2.put(
                    "Oj1", b2.provider66
                )
                e2.put(
                    "rm1", b2.provider67
                )
                e2.put(
                    "Qq1", b2.provider68
                )
                e2.put(
                    "Rq1", b2.provider69
                )
                e2.put(
                    "Ar1", b2.provider70
                )
                e2.put(
                    "ks1", b2.provider71
                )
                e2.put(
                    "yu1", b2.provider72
                )
                e2.put(
                    "Uv1", b2.provider73
                )
                e2.put(
                    "Wv1", b2.provider74
                )
                e2.put(
                    "Dw1", b2.provider75
                )
                e2.put(
                    "zx1", b2.provider76
                )
                e2.put(
                    "Ax1", b2.provider77
                )
                e2.put(
                    "Gx1", b2.provider78
                )
                e2.put(
                    "jz1", b2.provider79
                )
                e2.put(
                    "bB1", b2.provider80
                )
                e2.put(
                    "BB1", b2.provider81
                )
                e2.put(
                    "FC1", b2.provider82
                )
                e2.put(
                    "YE1", b2.provider83
                )
                e2.put(
                    "KI1", b2.provider84
                )
                e2.put(
                    "MJ1", b2.provider85
                )
                e2.put(
                    "DM1", b2.provider86
                )
                e2.put(
                    "dN1", b2.provider87
                )
                e2.put(
                    "bQ1", b2.provider88
                )
                e2.put(
                    "mQ1", b2.provider89
                )
                e2.put(
                    "CQ1", b2.provider90
                )
                e2.put(
                    "bT1", b2.provider91
                )
                e2.put(
                    "cT1", b2.provider92
                )
                e2.put(
                    "DT1", b2.provider93
                )
                e2.put(
                    "mV1", b2.provider94
                )
                e2.put(
                    "ZV1", b2.provider95
                )
                e2.put(
                    "AW1", b2.provider96
                )
                e2.put(
                    "iX1", b2.provider97
                )
                e2.put(
                    "w12", b2.provider98
                )
                e2.put(
                    "x12", b2.provider99
                )
                e2.put(
                    "i22", b2.provider100
                )
                e2.put(
                    "N22", b2.provider101
                )
                e2.put(
                    "v32", b2.provider102
                )
                e2.put(
                    "Bh2", b2.provider103
                )
                e2.put(
                    "yi2", b2.provider104
                )
                e2.put(
                    "Zm2", b2.provider105
                )
                e2.put(
                    "Su2", b2.provider106
                )
                e2.put(
                    "vv2", b2.provider107
                )
                // The whole map is built again on every create call; the matching value, or null
                // when none matches, is cast to DependencyProvider.
                val d = e2.build()[modelClass.name] as DependencyProvider?

                val function = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> ViewModel)?

                BorderUtil.entryPoint(
                    ViewModelEntryPoint::class.java,
                    b1
                )

                // The assisted factory registered for the class, or null. Together with d and the
                // creation callback from the extras, it decides how the model is made.
                val o = AssistedFactories.byClass[modelClass]
                val cr1: ViewModel
                // Only two combinations succeed: no assisted factory, no callback and a provider,
                // which uses d.get(); or an assisted factory with a callback and no provider,
                // which calls the callback with the factory. For example, a class found only in
                // the map with no callback takes d.get(), but the same class with a callback
                // present throws IllegalStateException. A class found in both the map and the
                // assisted registry throws AssertionError.
                if (o == null) {
                    if (function != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name} does not have an " + "assisted factory specified in @HiltViewModel."
                        )
                    } else if (d == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the " + "multi-binding of @HiltViewModelMap but none was found."
                        )
                    } else {
                        cr1 = d.get() as ViewModel
                    }
                } else if (d != null) {
                    throw AssertionError(
                        "Found the @HiltViewModel-annotated class ${modelClass.name} in both " + "the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                    )
                } else if (function == null) {
                    throw IllegalStateException(
                        "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject " + "but no creation callback was provided in CreationExtras."
                    )
                } else {
                    cr1 = function(o)
                }
                // Wraps the retained lifecycle's onCleared dispatch so that it runs whenever the
                // model's closeable set is closed.
                val closeable = Closeable(pk::dispatchOnCleared)

                val set = cr1.closeables
                // With no closeable set, nothing is registered. If the set is already closed, the
                // new closeable is closed at once and onCleared is dispatched immediately.
                // Otherwise it is added while holding the set's lock.
                if (set != null) {
                    if (set.closed) {
                        CloseableSet.close(closeable)
                    } else {
                        synchronized(set.lock) { set.items.add(closeable) }
                    }
                }
                cr1
            }
            else -> {
                // Matches by KClass equality against a copy of the array; when several entries
                // share the class, the first one wins.
                val q = modelClass.kotlin
                val er = (arg as Array<ClassLazy>).copyOf().let { fs ->
                    fs.firstOrNull{it.clazz == q}
                }
                val initializer = er?.initializer
                // No matching entry, a null initializer, or an initializer that returns null all
                // end in an IllegalArgumentException naming the class.
                initializer?.invoke(extras) ?: throw IllegalArgumentException(
                    "No initializer set for given class ${q.className()}"
                )
            }
        }
        // Kind 0 never reaches this line, because its branch returns early.
        return cr
    }
}
