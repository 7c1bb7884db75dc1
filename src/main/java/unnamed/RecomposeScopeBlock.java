/*
 * Two-argument callback taking a Composer and a change value that calls one of four composable
 * helpers with the values captured at construction, chosen by classId. For classIds 0 to 2, flags
 * holds the change flags and changed goes through as the first argument. For classId 3 the roles
 * swap: changed becomes the flags and flags is passed last.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeScopeBlock extends LambdaBase implements Function2 {
    public final int classId;
    public final int changed;
    public final Function2 content;
    public final ComposeLambda3 modifier;
    public final Function2 contentBlock;
    public final Object extra;
    public final SlotTable slot;
    public final Object extra2;
    public final int flags;

    /**
     * Fixes classId at 3, storing a Modifier in extra and a GroupItem2 in extra2 for the default
     * branch of invoke.
     */
    public RecomposeScopeBlock(Function2 invoke, Modifier u, Function2 contentBlock, ComposeLambda3 modifier, SlotTable slot, GroupItem2 groupItem, int changed, int flags) {
        super(2);
        this.classId = 3;
        this.content = invoke;
        this.extra = u;
        this.contentBlock = contentBlock;
        this.modifier = modifier;
        this.slot = slot;
        this.extra2 = groupItem;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Only classIds 0 to 2 suit this constructor, since the default branch casts extra to Modifier
     * and extra2 to GroupItem2, while this constructor takes both as Function2.
     */
    public RecomposeScopeBlock(int changed1, Function2 invoke, ComposeLambda3 modifier, Function2 contentBlock, Function2 extra, SlotTable slot, Function2 extra2, int flags, int classId) {
        super(2);
        this.classId = classId;
        this.changed = changed1;
        this.content = invoke;
        this.modifier = modifier;
        this.contentBlock = contentBlock;
        this.extra = extra;
        this.slot = slot;
        this.extra2 = extra2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        int classId = this.classId;
        // The incoming change value is only unboxed; an argument that is not a Number throws
        // ClassCastException.
        Composer typedComposer = (Composer) composer;
        ((Number) changed).intValue();
        switch (classId) {
            case 0:
                // Bit 0 of the stored flags is forced on before ComposeUtils.updateChangedFlags,
                // and the result is passed last to the helper.
                int i = ComposeUtils.updateChangedFlags(this.flags | 1);
                SlotTable hv = slot;
                Function2 function = (Function2) extra2;
                RecomposeHelper.invokeFirst(this.changed, this.content, this.modifier, this.contentBlock, (Function2) extra, hv, function, typedComposer, i);
                return unit;
            case 1:
                int i2 = ComposeUtils.updateChangedFlags(this.flags | 1);
                SlotTable hv2 = slot;
                Function2 function2 = (Function2) extra2;
                RecomposeHelper.invokeSecond(this.changed, this.content, this.modifier, this.contentBlock, (Function2) extra, hv2, function2, typedComposer, i2);
                return unit;
            case 2:
                int i3 = ComposeUtils.updateChangedFlags(this.flags | 1);
                SlotTable hv3 = slot;
                Function2 function3 = (Function2) extra2;
                RecomposeHelper.invokeThird(this.changed, this.content, this.modifier, this.contentBlock, (Function2) extra, hv3, function3, typedComposer, i3);
                return unit;
            default:
                // Here changed, not flags, gets bit 0 forced on and is updated, and flags travels
                // unchanged as the final argument.
                int i4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                SlotTable hv4 = slot;
                int k = this.flags;
                ComposeBlocks.invokeWithModifier(this.content, (Modifier) this.extra, this.contentBlock, this.modifier, hv4, (GroupItem2) this.extra2, typedComposer, i4, k);
                return unit;
        }
    }
}
