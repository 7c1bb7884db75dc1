/*
 * Runs text filtering for a cursor-backed adapter. performFiltering asks the adapter for a cursor
 * that matches the text, and publishResults hands that cursor back to the adapter. client must be
 * both a CursorAdapter and a BaseCursorAdapter, because the methods cast it to each. Under
 * Android's Filter contract, performFiltering runs on a worker thread and publishResults runs on
 * the UI thread.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

public final class CursorFilter extends Filter
{
    public CursorFilterClient client;

    @Override
    public final CharSequence convertResultToString(final Object o)
    {
        return ((CursorAdapter)this.client).convertToString((Cursor)o);
    }

    @Override
    public final FilterResults performFiltering(final CharSequence charSequence)
    {
        final CursorAdapter adapter = (CursorAdapter)this.client;
        // A null constraint is queried as the empty string rather than skipped.
        final String query = charSequence == null ? "" : charSequence.toString();
        final View anchorView = adapter.anchorView;
        Cursor runQueryOnBackgroundThread = null;
        // Only query while the anchor view is actually shown.
        if (anchorView.getVisibility() == View.VISIBLE && anchorView.getWindowVisibility() == View.VISIBLE)
        {
            try
            {
                runQueryOnBackgroundThread = adapter.queryCursor(adapter.queryParams, query);
                if (runQueryOnBackgroundThread != null)
                {
                    // Touch the result so the query executes on this thread.
                    runQueryOnBackgroundThread.getCount();
                }
            }
            catch (final RuntimeException e)
            {
                // A failing query is handled like a hidden anchor: the result has count 0 and null
                // values.
                runQueryOnBackgroundThread = null;
            }
        }
        final FilterResults filterResults = new FilterResults();
        if (runQueryOnBackgroundThread != null)
        {
            filterResults.count = runQueryOnBackgroundThread.getCount();
            filterResults.values = runQueryOnBackgroundThread;
            return filterResults;
        }
        filterResults.count = 0;
        filterResults.values = null;
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults)
    {
        final Cursor current = ((BaseCursorAdapter)this.client).cursor;
        // Only a non-null cursor that differs from the adapter's current one triggers
        // changeCursor. An empty result leaves the existing cursor in place instead of clearing
        // it.
        if (filterResults.values != null && filterResults.values != current)
            ((CursorAdapter)this.client).changeCursor((Cursor)filterResults.values);
    }
}
