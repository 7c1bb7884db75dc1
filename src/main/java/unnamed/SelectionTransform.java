/*
 * A one-argument function that inserts an Am text into an editor state and returns whether it
 * acted. When skipFlag is clear and enabled is set, it takes one of two paths. With an active
 * session (db.e), it applies two edits through that session. Without one, it splices the text over
 * the selection of the stored pf2 and puts the cursor after it. Both paths report the new state
 * through db.t. In every other case it returns false and changes nothing.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionTransform extends WU0 implements Function1 {
    public final boolean skipFlag;
    public final boolean enabled;
    public final lf2 db;
    public final pf2 selection;

    public SelectionTransform(boolean skipFlag, boolean enabled, lf2 db, jY1 extra, pf2 selection) {
        super(1);
        this.skipFlag = skipFlag;
        this.enabled = enabled;
        this.db = db;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object o) {
        Am text = (Am) o;
        Boolean handled;
        if (!this.skipFlag && this.enabled) {
            lf2 state = this.db;
            Gf2 session = state.e;
            o30 callback = state.t;
            Unit unit = null;
            // With a session present, the edits Nu0 and jS(text, 1) are applied to db.d, and the
            // result goes to both the session and the callback; setting unit records that this
            // path ran.
            if (session != null) {
                List edits = wR.h(new xf0[]{new Nu0(), new jS(text, 1)});
                pf2 updated = state.d.i(edits);
                session.a(null, updated);
                callback.invoke(updated);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                pf2 current = this.selection;
                String content = current.a.d;
                int rangeMarker = Wf2.c;
                long range = current.b_2;
                // The two ends of the selection are packed into one long, one in the high 32 bits
                // and one in the low 32 bits, in either order. Taking min and max makes the result
                // independent of that order; for example, ends 7 and 3 give start 3 and end 7.
                int start = Math.min((int) (range >> 32), (int) (range & 0xffffffffL));
                int end = Math.max((int) (range >> 32), (int) (range & 0xffffffffL));
                String replaced = m82.H(content, start, end, text).toString();
                // The cursor lands just after the inserted text: inserting "ab" at start 3 puts
                // both ends of the new range at 5.
                int cursor = text.d.length() + start;
                long cursorRange = LH.g(cursor, cursor);
                callback.invoke(new pf2(4, cursorRange, replaced));
            }
            // True is returned on both paths whenever the function is enabled and skipFlag is
            // clear.
            handled = Boolean.TRUE;
        } else {
            handled = Boolean.FALSE;
        }
        return handled;
    }
}
