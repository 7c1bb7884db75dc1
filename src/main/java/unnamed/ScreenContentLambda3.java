/*
 * Composable text content shared by four text slots of a search UI, with caseIndex choosing which
 * SearchState string is drawn: 0 draws the label, 1 the prefix, 2 the placeholder, and any other
 * value the error message. Every branch follows the same skipping rule: when the change flags mark
 * the inputs as unchanged and the composer is skipping, it skips the group instead of emitting
 * text. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    /**
     * Fixed at construction; any value outside 0 to 2 lands in the error-message branch.
     */
    public final int caseIndex;
    public final SearchState state;

    public ScreenContentLambda3(SearchState searchState, int i) {
        this.caseIndex = i;
        this.state = searchState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerObj;
                Composer composer2 = composer;
                // Masks the change flags with 11 (binary 1011), and only a result of 2 together
                // with a skipping composer skips. For example, changed 6 gives 2 and may skip,
                // while changed 0 gives 0 and always draws.
                if ((((Number) changed).intValue() & 11) != 2 || !composer.getSkipping()) {
                    SearchState searchState = this.state;
                    // Only the label branch passes TextConstants.spacing and its own flag values;
                    // the other three branches leave that argument at 0L and share identical
                    // flags.
                    TextComponents.text(searchState.label, null, 0L, 0L, null, null, null, TextConstants.spacing, null, null, 0L, 0, false, 0, 0, null, null, composer2, 12582912, 0, 130942);
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                // skipToGroupEnd keeps the composer's group structure aligned when no text is
                // emitted.
                composer2.skipToGroupEnd();
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 1:
                Composer composer3 = (Composer) composerObj;
                Composer composer4 = composer3;
                if ((((Number) changed).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    SearchState searchState2 = this.state;
                    TextComponents.text(searchState2.prefix, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    Unit unit3 = Unit.INSTANCE;
                    return unit3;
                }
                composer4.skipToGroupEnd();
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 2:
                Composer composer5 = (Composer) composerObj;
                Composer composer6 = composer5;
                if ((((Number) changed).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    SearchState searchState3 = this.state;
                    TextComponents.text(searchState3.placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                    Unit unit5 = Unit.INSTANCE;
                    return unit5;
                }
                composer6.skipToGroupEnd();
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            default:
                Composer composer7 = (Composer) composerObj;
                Composer composer8 = composer7;
                if ((((Number) changed).intValue() & 11) != 2 || !composer7.getSkipping()) {
                    SearchState searchState4 = this.state;
                    TextComponents.text(searchState4.errorMessage, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                    Unit unit7 = Unit.INSTANCE;
                    return unit7;
                }
                composer8.skipToGroupEnd();
                Unit unit8 = Unit.INSTANCE;
                return unit8;
        }
    }
}
