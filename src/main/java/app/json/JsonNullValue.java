/*
 * Represents JSON null through one shared instance; any two JsonNullValue objects are equal and
 * hash alike.
 */
package app.json;

public final class JsonNullValue extends JsonElement {
	public static final JsonNullValue INSTANCE = new JsonNullValue();
	@Override public boolean equals(Object o) {
		return this == o || o instanceof JsonNullValue;
	}
	@Override public int hashCode() {
		return JsonNullValue.class.hashCode();
	}
}
