/*
 * Converts between the app.json tree (JsonPrimitive, JsonArray, JsonObject, JsonNullValue) and
 * Gson's streaming reader and writer. Both directions walk the tree recursively, calling write or
 * read again for each array element and object member, so the call depth follows the document's
 * nesting depth.
 */
package bind;

import java.io.IOException;
import java.util.Map;

import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonNullValue;
import app.json.JsonObject;
import app.json.JsonParseException;
import app.json.JsonPrimitive;
import app.json.TypeAdapter;

/**
 * The adapter that renders and reads the app.json tree. Stream failures are rethrown as
 * JsonParseException, since app.json.TypeAdapter declares no checked exceptions.
 */
public final class TypeAdapters {
    public static final TypeAdapter JSON_ELEMENT = new TypeAdapter() {
        @Override
        public void write(JsonWriter out, Object value) {
            try {
                // Java null and JsonNullValue both become JSON null.
                if (value == null || value instanceof JsonNullValue) {
                    out.nullValue();
                } else if (value instanceof JsonPrimitive) {
                    JsonPrimitive primitive = (JsonPrimitive) value;
                    // The wrapped value's type picks the JSON form; anything that is neither a
                    // Number nor a Boolean is written as a string.
                    if (primitive.value instanceof Number) {
                        out.value(primitive.getAsNumber());
                    } else if (primitive.value instanceof Boolean) {
                        out.value(((Boolean) primitive.value).booleanValue());
                    } else {
                        out.value(primitive.getAsString());
                    }
                } else if (value instanceof JsonArray) {
                    out.beginArray();
                    for (Object element : (JsonArray) value) {
                        write(out, element);
                    }
                    out.endArray();
                } else if (value instanceof JsonObject) {
                    out.beginObject();
                    // Members are written in the iteration order of the members map.
                    for (Object entry : ((JsonObject) value).members.entrySet()) {
                        out.name((String) ((Map.Entry) entry).getKey());
                        write(out, ((Map.Entry) entry).getValue());
                    }
                    out.endObject();
                } else {
                    // Any other value type, such as a plain String not wrapped in a JsonPrimitive,
                    // is rejected rather than guessed at.
                    throw new IllegalArgumentException("Couldn't write " + value.getClass());
                }
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public Object read(JsonReader in) {
            try {
                switch (in.peek()) {
                    case STRING:
                        return new JsonPrimitive(in.nextString());
                    case NUMBER:
                        // The number's text is kept in a LazilyParsedNumber, so its digits are not
                        // converted or rounded until it is read as a specific type.
                        return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
                    case BOOLEAN:
                        return new JsonPrimitive(Boolean.valueOf(in.nextBoolean()));
                    case NULL:
                        // JSON null becomes the shared JsonNullValue.INSTANCE rather than Java
                        // null, so [1,null] reads as a two-item JsonArray holding a number
                        // primitive and that instance.
                        in.nextNull();
                        return JsonNullValue.INSTANCE;
                    case BEGIN_ARRAY:
                        JsonArray array = new JsonArray();
                        in.beginArray();
                        while (in.hasNext()) {
                            array.items.add(read(in));
                        }
                        in.endArray();
                        return array;
                    case BEGIN_OBJECT:
                        JsonObject object = new JsonObject();
                        in.beginObject();
                        while (in.hasNext()) {
                            // A repeated name is put into members again, so the later value
                            // replaces the earlier one.
                            object.members.put(in.nextName(), read(in));
                        }
                        in.endObject();
                        return object;
                    default:
                        // END_ARRAY, END_OBJECT, NAME and END_DOCUMENT can't start a value here,
                        // so they are rejected.
                        throw new IllegalArgumentException();
                }
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
        }
    };
}
