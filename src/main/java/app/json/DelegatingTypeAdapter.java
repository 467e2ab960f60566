package app.json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Kind 2 (from TypeAdapter.nullSafe()) writes and reads JSON null itself and hands every other
 * value to the delegate. Stream failures are rethrown as JsonParseException.
 */
public final class DelegatingTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;
    public final int kind;

    public DelegatingTypeAdapter(TypeAdapter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void write(JsonWriter out, Object value) {
        try {
            if (value == null) {
                out.nullValue();
            } else {
                delegate.write(out, value);
            }
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public Object read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
        return delegate.read(in);
    }
}
