/*
 * Recompose callback that captures every argument of one SaveSearchHighlightFactory.render call:
 * the value, styling, placeholder and label, the callbacks, both icon slots and three change
 * masks. It replays that call with the RecomposeContext it receives. The arguments are held in
 * final fields, so every replay passes the same inputs and only the masks are adjusted on the way
 * through.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda extends LambdaBase implements Function2 {
    public final MarkerStateHolder state;
    public final String value;
    public final float strokeWidth;
    public final long color;
    public final boolean enabled;
    public final boolean readOnly;
    public final StreetViewOptions textStyle;
    public final long cursorColor;
    public final float cursorWidth;
    public final String placeholder;
    public final Object label;
    public final String suffix;
    public final boolean singleLine;
    public final float minHeight;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function1 onClick;
    public final Function1 onDone;
    public final TriFunction leadingIcon;
    public final TriFunction trailingIcon;
    /**
     * The three change masks are kept separate because invoke treats each one differently.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;

    public TextFieldLambda(MarkerStateHolder state, String value, float strokeWidth, long color, boolean enabled, boolean readOnly, StreetViewOptions textStyle, long cursorColor, float cursorWidth, String placeholder, Object label, String suffix, boolean singleLine, float minHeight, Function1 onValueChange, Function1 onFocusChange, Function1 onClick, Function1 onDone, TriFunction leadingIcon, TriFunction trailingIcon, int changed, int changed2, int changed3) {
        super(2);
        this.state = state;
        this.value = value;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.cursorColor = cursorColor;
        this.cursorWidth = cursorWidth;
        this.placeholder = placeholder;
        this.label = label;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.minHeight = minHeight;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.onClick = onClick;
        this.onDone = onDone;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        RecomposeContext recomposeContext = (RecomposeContext) composer;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeUtil.updateChangedFlags(this.changed | 1);
        int changedFlags2 = RecomposeUtil.updateChangedFlags(this.changed2);
        TriFunction triFunction = this.trailingIcon;
        int changed3 = this.changed3;
        SaveSearchHighlightFactory.render(this.state, this.value, this.strokeWidth, this.color, this.enabled, this.readOnly, this.textStyle, this.cursorColor, this.cursorWidth, this.placeholder, this.label, this.suffix, this.singleLine, this.minHeight, this.onValueChange, this.onFocusChange, this.onClick, this.onDone, this.leadingIcon, triFunction, recomposeContext, changedFlags, changedFlags2, changed3);
        return Unit.INSTANCE;
    }
}
