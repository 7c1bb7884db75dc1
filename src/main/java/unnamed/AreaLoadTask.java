/*
 * Runs one blocking area request on a background thread and converts each returned area into a
 * place-ad area with its id, name and parent id. It then passes that list, or a failure, to the
 * callback on the main thread. Failures are returned as the result object itself, so onPostExecute
 * tells the two apart by type.
 */
package unnamed;

import android.os.AsyncTask;

import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PlaceAdArea;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Loads one level of areas (the parameters name the level and its parent) from the server, off the
 * main thread, and hands the areas or the error message to the callback.
 */
public final class AreaLoadTask extends AsyncTask<Parameters, Integer, Object> {

    private final LocationRestService service;
    private final AreaLoadCallback callback;

    public AreaLoadTask(LocationRestService service, AreaLoadCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Parameters... parameters) {
        try {
            // Only the first parameters object is read; a call with none throws inside the try and
            // so reaches onError.
            Response<List<PostAdvertArea>> response = service.fetchLocations(parameters[0].allParams()).execute();
            List<PostAdvertArea> body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new Exception(response.message());
            }
            List<PlaceAdArea> areas = new ArrayList<>();
            for (PostAdvertArea area : body) {
                PostAdvertArea parent = area.getParent();
                // An area with no parent gets a null parent id.
                areas.add(new PlaceAdArea(area.getId(), area.getName(), parent == null ? null : parent.getId()));
            }
            return areas;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception) {
            callback.onError(((Exception) result).getMessage());
        } else {
            callback.onSuccess(result);
        }
    }
}
