/*
 * Checks JsonPrimitive equality and hashing across value types, equality and rendering of object
 * and array trees, and nullSafe on null.
 */
package app.json;

import static org.junit.Assert.*;

import bind.TypeAdapters;
import com.google.gson.stream.*;
import java.io.*;
import java.math.BigInteger;
import java.util.Collections;
import org.junit.Test;

public class JsonTreeTest {
    static JsonPrimitive p(Object v) {
        return v instanceof String ? new JsonPrimitive((String) v) : new JsonPrimitive((Number) v);
    }

    @Test
    public void primitivesCompareByValue() {
        // Integer equals Long 1 and 1.0, Integer hashes like BigInteger.ONE, both NaNs are equal,
        // 1.5f and 1.5 hash alike, and "1" differs from 1.
        assertEquals(p(1), p(1L));
        assertEquals(p(1).hashCode(), p(BigInteger.ONE).hashCode());
        assertEquals(p(1), p(1.0));
        assertEquals(p(Double.NaN), p(Float.NaN));
        assertEquals(p(1.5f).hashCode(), p(1.5).hashCode());
        assertNotEquals(p(1), p(2L));
        assertNotEquals(p("1"), p(1));
        assertNotEquals(new JsonPrimitive(true), new JsonPrimitive(false));
        JsonPrimitive c = p("b");
        // A Character is stored as a one-letter string; an arbitrary object is rejected.
        c.setValue('a');
        assertEquals(p("a"), c);
        try {
            c.setValue(new Object());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void treesCompareAndRender() {
        JsonObject a = new JsonObject(), b = new JsonObject();
        JsonArray arr = new JsonArray(), arr2 = new JsonArray();
        Collections.addAll(arr.items, new JsonPrimitive(true), new JsonNullValue(), p("x"));
        arr2.items.addAll(arr.items);
        a.members.put("z", p(1));
        a.members.put("a", arr);
        b.members.put("z", p(1L));
        b.members.put("a", arr2);
        // Trees compare member by member, so Integer and Long 1 match; one extra item in arr2
        // breaks equality.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        arr2.items.add(p(2));
        assertNotEquals(a, b);
        // Members print in insertion order, and NaN prints bare.
        assertEquals("{\"z\":1,\"a\":[true,null,\"x\"]}", a.toString());
        assertEquals("NaN", p(Double.NaN).toString());
    }

    @Test
    public void nullSafeHandlesNullItself() throws Exception {
        DelegatingTypeAdapter safe = TypeAdapters.JSON_ELEMENT.nullSafe();
        StringWriter w = new StringWriter();
        safe.write(new JsonWriter(w), null);
        assertEquals("null", w.toString());
        // A JSON null reads back as Java null.
        assertNull(safe.read(new JsonReader(new StringReader("null"))));
        assertEquals(p(3), safe.read(new JsonReader(new StringReader("3"))));
    }
}
