/*
 * Supplies a TypeAdapter for a requested type, given the Gson instance.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
	TypeAdapter create(Gson gson, TypeToken type);
}
