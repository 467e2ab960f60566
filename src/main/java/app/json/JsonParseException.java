/*
 * Unchecked exception for JSON parse failures, built from a message, a cause or both, and passed
 * up to JsonRuntimeException.
 */
package app.json;

public final class JsonParseException extends JsonRuntimeException {
	public JsonParseException(String message) {
		super(message);
	}
	public JsonParseException(Exception cause) {
		super(cause);
	}
	public JsonParseException(String message, Exception cause) {
		super(message, cause);
	}
}
