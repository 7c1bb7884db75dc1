/*
 * Immutable value pairing an int code with an optional Throwable cause; equality, hash and text
 * form all come from these two fields.
 */
package unnamed;

public final class StateError
{
    public final int code;
    public final Throwable cause;
    
    public StateError(final int code, final Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StateError) {
            final StateError stateError = (StateError)o;
            if (this.code == stateError.code) {
                final Throwable cause = stateError.cause;
                final Throwable cause2 = this.cause;
                // Null-safe cause check: two null causes match, and a non-null cause is compared
                // with its own equals.
                if (cause2 != null) {
                    if (cause2.equals(cause)) {
                        return true;
                    }
                }
                else if (cause == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int hashCode = this.code;
        final int codeHash = hashCode ^ 0xF4243;
        final Throwable cause = this.cause;
        // A null cause contributes 0, so errors with equal codes and null causes hash alike, as
        // equals requires.
        if (cause == null) {
            hashCode = 0;
        }
        else {
            hashCode = cause.hashCode();
        }
        return codeHash * 1000003 ^ hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StateError{code=");
        sb.append(this.code);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append("}");
        return sb.toString();
    }
}
