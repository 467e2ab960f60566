/*
 * Abstract unchecked base for JSON errors that passes a message, a cause or both to
 * RuntimeException.
 */
package app.json;

public abstract class JsonRuntimeException extends RuntimeException {
	public JsonRuntimeException(String message) {
		super(message);
	}
	public JsonRuntimeException(Exception cause) {
		super(cause);
	}
	public JsonRuntimeException(String message, Exception cause) {
	    super(message, cause);
	}
}
