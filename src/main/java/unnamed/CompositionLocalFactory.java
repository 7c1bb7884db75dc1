/*
 * Supplies default values for many unrelated slots from one Function0 type. Each shared constant
 * carries an id, and invoke switches on it to choose what to produce. Some branches return fixed
 * values such as Unit, null, true or a tag string. Others build new objects on every call, such as
 * a handler on a new thread, a random UUID, a frame-clock context or a colour scheme. The branches
 * named after a local report that local as missing and throw instead of returning. Nothing is
 * cached here, so each invoke call repeats the work of its branch.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionLocalFactory extends LambdaBase implements Function0 {
    /**
     * Selects the branch of invoke. Ids 0 to 28 have their own case, and every other value falls
     * to the last branch.
     */
    public final int id;

    /**
     * The first argument goes only to LambdaBase, and every constant below passes 0.
     */
    public CompositionLocalFactory(int i, int id) {
        super(i);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // getMainLooper returns null when no main looper has been prepared, and in that
                // case the fallback instance is returned.
                if (Looper.getMainLooper() != null) {
                    return ChoreographerFrameClock2.instance;
                }
                return FallbackProvider.instance;
            case 1:
                // Cases 1 to 6 report the named local as missing and then throw. If reportMissing
                // ever returns, throw null raises a NullPointerException.
                LocalErrors.reportMissing("LocalConfiguration");
                throw null;
            case 2:
                LocalErrors.reportMissing("LocalContext");
                throw null;
            case 3:
                LocalErrors.reportMissing("LocalImageVectorCache");
                throw null;
            case 4:
                LocalErrors.reportMissing("LocalLifecycleOwner");
                throw null;
            case 5:
                LocalErrors.reportMissing("LocalSavedStateRegistryOwner");
                throw null;
            case 6:
                LocalErrors.reportMissing("LocalView");
                throw null;
            case 7:
                // Every call starts a new HandlerThread. getLooper blocks until that thread's
                // looper is ready, so the returned Handler posts work onto the new thread.
                HandlerThread handlerThread = new HandlerThread("plumber-android-leaks");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);
                return handler;
            case 8:
                return "DEFAULT_TEST_TAG";
            case 9:
                // A new random UUID is made on every call.
                return UUID.randomUUID();
            case 10:
                Object sharedDispatcher = UiThreadDispatcher.shared;
                Choreographer choreographer;
                // Choreographer.getInstance is bound to the calling thread's looper, so it is read
                // directly only on the main thread. From any other thread the lookup runs blocking
                // on the main dispatcher, and the caller waits for its result.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    MainDispatcherKey dispatcherKey = DispatcherRegistry.mainKey;
                    choreographer = (Choreographer) CoroutineUtils.runBlocking(DispatcherDefaults.main, new LazyInit(2, null));
                }
                // The main-looper handler and the choreographer feed a new dispatcher. Its frame
                // clock and the dispatcher itself are passed to f.c, and that call's result is
                // returned.
                Handler handler2 = ContinuationState.asyncHandler(Looper.getMainLooper());
                UiThreadDispatcher dispatcher = new UiThreadDispatcher(choreographer, handler2);
                return kotlin.coroutines.f.c(dispatcher.frameClock, dispatcher);
            case 11:
                // Cases 11 to 15 and 19 all yield Unit, while 16, 17, 23 and 24 yield null.
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return null;
            case 17:
                return null;
            case 18:
                return new Job2();
            case 19:
                return Unit.INSTANCE;
            case 20: {
                // The tokens are read into locals but passed in constructor order, which differs
                // from this listing. surfaceDim goes right after surfaceBright, ahead of the five
                // surface-container values.
                LocalProvider colorSchemeLocal = PaletteDefaults.local;
                long primary = ColorTokens.PRIMARY;
                long onPrimary = ColorTokens.ON_PRIMARY;
                long primaryContainer = ColorTokens.PRIMARY_CONTAINER;
                long onPrimaryContainer = ColorTokens.ON_PRIMARY_CONTAINER;
                long inversePrimary = ColorTokens.INVERSE_PRIMARY;
                long secondary = ColorTokens.SECONDARY;
                long onSecondary = ColorTokens.ON_SECONDARY;
                long secondaryContainer = ColorTokens.SECONDARY_CONTAINER;
                long onSecondaryContainer = ColorTokens.ON_SECONDARY_CONTAINER;
                long tertiary = ColorTokens.TERTIARY;
                long onTertiary = ColorTokens.ON_TERTIARY;
                long tertiaryContainer = ColorTokens.TERTIARY_CONTAINER;
                long onTertiaryContainer = ColorTokens.ON_TERTIARY_CONTAINER;
                long background = ColorTokens.BACKGROUND;
                long onBackground = ColorTokens.ON_BACKGROUND;
                long surface = ColorTokens.SURFACE;
                long onSurface = ColorTokens.ON_SURFACE;
                long surfaceVariant = ColorTokens.SURFACE_VARIANT;
                long onSurfaceVariant = ColorTokens.ON_SURFACE_VARIANT;
                long inverseSurface = ColorTokens.INVERSE_SURFACE;
                long inverseOnSurface = ColorTokens.INVERSE_ON_SURFACE;
                long error = ColorTokens.ERROR;
                long onError = ColorTokens.ON_ERROR;
                long errorContainer = ColorTokens.ERROR_CONTAINER;
                long onErrorContainer = ColorTokens.ON_ERROR_CONTAINER;
                long outline = ColorTokens.OUTLINE;
                long outlineVariant = ColorTokens.OUTLINE_VARIANT;
                long scrim = ColorTokens.SCRIM;
                long surfaceBright = ColorTokens.SURFACE_BRIGHT;
                long surfaceContainer = ColorTokens.SURFACE_CONTAINER;
                long surfaceContainerHigh = ColorTokens.SURFACE_CONTAINER_HIGH;
                long surfaceContainerHighest = ColorTokens.SURFACE_CONTAINER_HIGHEST;
                long surfaceContainerLow = ColorTokens.SURFACE_CONTAINER_LOW;
                long surfaceContainerLowest = ColorTokens.SURFACE_CONTAINER_LOWEST;
                long surfaceDim = ColorTokens.SURFACE_DIM;
                // The primary color is passed twice: it also serves as the surface tint.
                return new ThemeColors(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                        onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                        primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
                        outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh,
                        surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
            }
            case 21:
                return Boolean.TRUE;
            case 22: {
                LocalProvider legacyColorsLocal = LegacyPalette.local;
                // Each long literal goes through toColor. White and black are reused: white fills
                // slots five, six, eight and twelve of the ColorSet, and black fills slots nine to
                // eleven.
                long primary = AppContextProvider.toColor(4284612846L);
                long primaryVariant = AppContextProvider.toColor(4281794739L);
                long secondary = AppContextProvider.toColor(4278442694L);
                long secondaryVariant = AppContextProvider.toColor(4278290310L);
                long white = Color2.White;
                long error = AppContextProvider.toColor(4289724448L);
                long black = Color2.Black;
                return new ColorSet(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
            }
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                // Cases 25 to 28 and the default report a missing local through CompositionLocals
                // rather than LocalErrors, then throw the same way.
                CompositionLocals.reportMissing("LocalAutofillTree");
                throw null;
            case 26:
                CompositionLocals.reportMissing("LocalClipboardManager");
                throw null;
            case 27:
                CompositionLocals.reportMissing("LocalDensity");
                throw null;
            case 28:
                CompositionLocals.reportMissing("LocalFocusManager");
                throw null;
            default:
                // Any id not matched above lands here; among the constants below that is only 29.
                CompositionLocals.reportMissing("LocalFontFamilyResolver");
                throw null;
        }
    }

    /**
     * There is one shared instance per id from 0 to 29, in order, so each branch of invoke has
     * exactly one constant.
     */
    public static final CompositionLocalFactory MAIN_THREAD_CHECK = new CompositionLocalFactory(0, 0);
    public static final CompositionLocalFactory LOCAL_CONFIGURATION = new CompositionLocalFactory(0, 1);
    public static final CompositionLocalFactory LOCAL_CONTEXT = new CompositionLocalFactory(0, 2);
    public static final CompositionLocalFactory LOCAL_IMAGE_VECTOR_CACHE = new CompositionLocalFactory(0, 3);
    public static final CompositionLocalFactory LOCAL_LIFECYCLE_OWNER = new CompositionLocalFactory(0, 4);
    public static final CompositionLocalFactory LOCAL_SAVED_STATE_REGISTRY_OWNER = new CompositionLocalFactory(0, 5);
    public static final CompositionLocalFactory LOCAL_VIEW = new CompositionLocalFactory(0, 6);
    public static final CompositionLocalFactory LEAK_HANDLER = new CompositionLocalFactory(0, 7);
    public static final CompositionLocalFactory TEST_TAG = new CompositionLocalFactory(0, 8);
    public static final CompositionLocalFactory UUID_SOURCE = new CompositionLocalFactory(0, 9);
    public static final CompositionLocalFactory FRAME_CLOCK = new CompositionLocalFactory(0, 10);
    public static final CompositionLocalFactory UNIT_11 = new CompositionLocalFactory(0, 11);
    public static final CompositionLocalFactory UNIT_12 = new CompositionLocalFactory(0, 12);
    public static final CompositionLocalFactory UNIT_13 = new CompositionLocalFactory(0, 13);
    public static final CompositionLocalFactory UNIT_14 = new CompositionLocalFactory(0, 14);
    public static final CompositionLocalFactory UNIT_15 = new CompositionLocalFactory(0, 15);
    public static final CompositionLocalFactory NULL_16 = new CompositionLocalFactory(0, 16);
    public static final CompositionLocalFactory NULL_17 = new CompositionLocalFactory(0, 17);
    /**
     * Id 18 returns a new Job2 on each invoke.
     */
    public static final CompositionLocalFactory NULLABLE_BOX_18 = new CompositionLocalFactory(0, 18);
    public static final CompositionLocalFactory UNIT_19 = new CompositionLocalFactory(0, 19);
    public static final CompositionLocalFactory COLOR_PALETTE = new CompositionLocalFactory(0, 20);
    public static final CompositionLocalFactory TRUE_BOOLEAN = new CompositionLocalFactory(0, 21);
    public static final CompositionLocalFactory PALETTE_22 = new CompositionLocalFactory(0, 22);
    public static final CompositionLocalFactory NULL_23 = new CompositionLocalFactory(0, 23);
    public static final CompositionLocalFactory NULL_24 = new CompositionLocalFactory(0, 24);
    public static final CompositionLocalFactory LOCAL_AUTOFILL_TREE = new CompositionLocalFactory(0, 25);
    public static final CompositionLocalFactory LOCAL_CLIPBOARD_MANAGER = new CompositionLocalFactory(0, 26);
    public static final CompositionLocalFactory LOCAL_DENSITY = new CompositionLocalFactory(0, 27);
    public static final CompositionLocalFactory LOCAL_FOCUS_MANAGER = new CompositionLocalFactory(0, 28);
    public static final CompositionLocalFactory LOCAL_FONT_FAMILY_RESOLVER = new CompositionLocalFactory(0, 29);
}
