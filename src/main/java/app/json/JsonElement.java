/*
 * Base type for the JSON values; toString renders any subtype as JSON text by passing it to the
 * shared element adapter through a writer over an in-memory string.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;

import bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

public abstract class JsonElement {
	@Override public final String toString() {
		try {
			// the writer declares no checked exceptions, this keeps the IOException handler valid
			if (false) {
				throw (IOException) null;
			}
			StringWriter stringWriter = new StringWriter();
			JsonWriter jsonWriter = new JsonWriter(stringWriter);
			// Lenient mode lets the writer accept values that strict JSON forbids, such as NaN.
			jsonWriter.setLenient(true);
			TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
			return stringWriter.toString();
		} catch (IOException e) {
			// Writing to an in-memory buffer is not expected to fail, so any IOException is
			// treated as impossible.
			throw new AssertionError(e);
		}
	}
}
