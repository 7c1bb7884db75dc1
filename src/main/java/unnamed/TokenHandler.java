/*
 * Passes token callbacks on to a TokenListener. Errors are always forwarded and reported as
 * handled. A token becomes a TokenResult, carrying its value, expiresIn and createdAt, only when
 * its status is 4 and the filter does not skip it.
 */
package unnamed;

public final class TokenHandler implements TokenCallback {
    public final TokenFilter filter;
    public final TokenListener listener;

    public TokenHandler(TokenFilter tokenFilter, TokenListener tokenListener) {
        this.filter = tokenFilter;
        this.listener = tokenListener;
    }

    @Override
    public final boolean onError(Exception exception) {
        this.listener.setException(exception);
        return true;
    }

    @Override
    public final boolean onToken(Token token) {
        // Any other status, or a skipped token, returns false and leaves the listener untouched.
        if (token.status == 4) {
            TokenFilter tokenFilter = this.filter;
            if (!tokenFilter.shouldSkip(token)) {
                String value = token.token;
                if (value == null) {
                    throw new NullPointerException("Null token");
                }
                TokenResult tokenResult = new TokenResult(value, token.expiresIn, token.createdAt);
                this.listener.setResult(tokenResult);
                return true;
            }
        }
        return false;
    }
}
