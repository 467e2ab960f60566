/*
 * Wraps a list of items as a JSON array that can be iterated directly, with equality and hash code
 * taken from the list's contents.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable {
    public final ArrayList items = new ArrayList<>();

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof JsonArray && ((JsonArray) o).items.equals(items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
