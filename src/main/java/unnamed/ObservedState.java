/*
 * Holds state for a composable: a work vector, the Compose states isLoading (false) and isActive
 * (true), and lastTime. observeState remembers one nullable state across recompositions. Whenever
 * isActive or isLoading is true, it passes this and a ScopedRefreshCoroutine2 to
 * ComposeEffects.launchedEffect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.collection.MutableVector;

public final class ObservedState {

    public final MutableVector pendingWork;
    public final MutableState isActive;
    public final MutableState isLoading;

    public long lastTime;

    public ObservedState() {
        // Starts with a 16-slot backing array and size 0, so the first 16 additions need no
        // growth.
        this.pendingWork = new MutableVector(new Object[16], 0);
        Boolean bool = Boolean.FALSE;
        CompositionStrategy compositionStrategy = CompositionStrategy.structuralEqualityPolicy;
        this.isLoading = Flow2.createState(bool, compositionStrategy);
        this.lastTime = Long.MIN_VALUE;
        this.isActive = Flow2.createState(Boolean.TRUE, compositionStrategy);
    }

    public final void observeState(final int i, Composer composer) {
        composer.startRestartGroup(-318043801);
        composer.startReplaceableGroup(-492369756);
        Object remembered = composer.rememberedValue();
        // The state is created only on the first composition; later calls get the remembered
        // instance back.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = Flow2.createState((Object) null, CompositionStrategy.structuralEqualityPolicy);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        MutableState mutableState = (MutableState) remembered;
        if (((Boolean) this.isActive.getValue()).booleanValue() || ((Boolean) this.isLoading.getValue()).booleanValue()) {
            ComposeEffects.INSTANCE.launchedEffect(composer, this, new ScopedRefreshCoroutine2(mutableState, this, null));
        }
        // A non-null scope receives a ComposeBlockLambda carrying i, so a recomposition can call
        // back in with the same argument.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeBlockLambda(i, 3, this));
        }
    }
}
