/*
 * Base for converters that write values to JSON streams and read them back; nullSafe wraps the
 * adapter in a delegating one.
 */
package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class TypeAdapter {
	public abstract void write(JsonWriter out, Object value);
	public abstract Object read(JsonReader in);
	public final DelegatingTypeAdapter nullSafe() {
		return new DelegatingTypeAdapter(this, 2);
	}
}
