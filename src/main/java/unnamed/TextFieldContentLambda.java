/*
 * Captures every argument of a TextField call so that the composable can be invoked again later.
 * invoke replays those arguments with the supplied composer, adjusts the two changed masks, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentLambda extends LambdaBase implements Function2 {
    public final TextFieldState state;
    public final String text;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Alignment keyboardOptions;
    public final Formatter interactionSource;
    public final float cursorWidth;
    public final TextFieldColors colors;
    public final int flagsA;
    public final boolean enabled;
    public final int changedFlagsA;
    public final int changedFlagsB;

    /**
     * The two changed masks come last and are used only in invoke.
     */
    public TextFieldContentLambda(final TextFieldState state, final String text, final Modifier modifier, Function1 onValueChange, final Function1 onFocusChange, final Alignment keyboardOptions, final Formatter interactionSource, final float cursorWidth, final TextFieldColors colors, final int flagsA, final boolean enabled, final int changedFlagsA, final int changedFlagsB) {
        super(2);
        this.state = state;
        this.text = text;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.keyboardOptions = keyboardOptions;
        this.interactionSource = interactionSource;
        this.cursorWidth = cursorWidth;
        this.colors = colors;
        this.flagsA = flagsA;
        this.enabled = enabled;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
    }

    @Override
	public final Object invoke(final Object composer, final Object changed) {
        Composer currentComposer = ((Composer)composer);
        // The low bit of the first changed mask is forced on before
        // RecomposeUtil.updateChangedFlags adjusts it. The second mask goes through the same
        // update without that bit.
        int updatedFlagsA = RecomposeUtil.updateChangedFlags(this.changedFlagsA | 1);
        int updatedFlagsB = RecomposeUtil.updateChangedFlags(this.changedFlagsB);

        ((Number)changed).intValue();

        // flagsA is passed on as stored, unlike the two changed masks.
        int flags = flagsA;

        // Arguments follow the constructor's order, with the composer inserted just before the two
        // updated masks.
        CoroutineUtils.TextField(this.state, this.text, this.modifier, this.onValueChange, this.onFocusChange, this.keyboardOptions, this.interactionSource, this.cursorWidth, this.colors, flags, this.enabled, currentComposer, updatedFlagsA, updatedFlagsB);
        return Unit.INSTANCE;
    }
}
