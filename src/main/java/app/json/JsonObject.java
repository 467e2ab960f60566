/*
 * Holds a JSON object's members in Gson's insertion-ordered map, with equality and hash code taken
 * from those members.
 */
package app.json;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObject extends JsonElement {
	public final LinkedTreeMap members = new LinkedTreeMap();
	@Override public boolean equals(Object o) {
		return (o == this) || (o instanceof JsonObject && ((JsonObject)o).members.equals(members));
	}
	@Override public int hashCode() {
		return members.hashCode();
	}
}
