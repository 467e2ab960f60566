package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/** GET request whose answer is a JSON array. */
public class JsonRequest extends JsonArrayRequest {
    public JsonRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
