/*
 * Contract for turning a JSON object into a ParsedResult, with help from a UiComponentFactory.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMessageParser {
    public abstract ParsedResult parse(UiComponentFactory componentFactory, JSONObject json) throws JSONException;
}
