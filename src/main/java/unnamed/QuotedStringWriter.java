/*
 * Appends a string to a builder as-is, or wrapped in double quotes with its contents escaped when
 * the quote check says quoting is needed.
 */
package unnamed;

import java.io.IOException;

public final class QuotedStringWriter {
    public static final QuotedStringWriter DEFAULT = new QuotedStringWriter();
    public final boolean lenient;
    public final QuoteCheck needsQuoteCheck;
    public final QuoteCheck needsQuoteFallback;
    public final Escaper escaper;

    public QuotedStringWriter() {
        lenient = false;
        needsQuoteCheck = QuotingDefaults.quoteCheck;
        needsQuoteFallback = needsQuoteCheck;
        escaper = QuotingDefaults.escaper;
    }

    public final void appendValue(String value, StringBuilder sb) throws IOException {
        // The fallback check and the lenient flag are not consulted here; only needsQuoteCheck
        // decides.
        if (!needsQuoteCheck.needsQuotes(value)) {
            sb.append(value);
        } else {
            sb.append('\"');
            QuotedStringWriter writer = WriterHolder.writer;
            // If the check flags a null value, the output is just an empty pair of quotes, because
            // the escaper is skipped.
            if (value != null) {
                escaper.escape(value, sb);
            }
            sb.append('\"');
        }
    }
}
