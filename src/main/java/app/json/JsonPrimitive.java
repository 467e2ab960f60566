/*
 * Holds one JSON scalar value: a string, a number or a boolean, with a Character stored as a
 * one-character string. The constructors go through setValue, which checks the type on the way in,
 * and getAsNumber and getAsString convert it on the way out. Equality compares numbers by value
 * across boxed types, so Integer 5 and Long 5 are equal, and hashCode folds numbers through the
 * same long or double paths.
 */
package app.json;

import java.math.BigInteger;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

public final class JsonPrimitive extends JsonElement {
	/**
	 * A value passes isPrimitive when its class is assignable to one of these; boxed values can
	 * only match the wrapper classes, because int.class is not assignable from Integer.
	 */
	public static final Class<?>[] PRIMITIVE_TYPES = { int .class, long .class, short .class, float .class, double .class, byte .class, boolean.class, char.class, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class };
	public Object value;
	public JsonPrimitive(Boolean bool) {
		setValue(bool);
	}
	public JsonPrimitive(Number number) {
		setValue(number);
	}
	public JsonPrimitive(String string) {
		setValue(string);
	}
	public void setValue(Object primitive) {
		// A char becomes a one-character String, e.g. 'x' is stored as "x", so the rest of the
		// class only meets String, Number or Boolean.
		if (primitive instanceof Character) {
			char c = ((Character) primitive).charValue();
			primitive = (String.valueOf(c));
		} else {
			// Anything that is not a Number, String, Boolean or Character is rejected by this
			// precondition check.
			$Gson$Preconditions.checkArgument(primitive instanceof Number || isPrimitive(primitive));
		}
		this.value = primitive;
	}
	private static boolean isPrimitive(Object obj) {
		if (obj instanceof String) {
			return true;
		}
		Class<?> classOfPrimitive = obj.getClass();
		for (Class<?> standardPrimitive : PRIMITIVE_TYPES) {
			if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Only BigInteger and the integer wrapper types count as integral; a number held as a String
	 * or a BigDecimal does not.
	 */
	public static boolean isIntegral(JsonPrimitive obj) {
		if (obj.value instanceof Number) {
			Number number = (Number) obj.value;
			return (number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte);
		}
		return false;
	}
	public Number getAsNumber() {
		// A stored String is wrapped in Gson's lazily parsed number, so "12" becomes a Number
		// whose text is parsed only when a value is asked for.
		return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
	}
	public String getAsString() {
		if (value instanceof Number) {
			return getAsNumber().toString();
		} else if (value instanceof Boolean) {
			return ((Boolean) value).toString();
		} else {
			// The only case left is a String, because setValue has already turned a Character into
			// a String.
			return (String) value;
		}
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		JsonPrimitive other = (JsonPrimitive) obj;
		if (value == null) {
			return other.value == null;
		}
		// Integral values are compared as longs, so Integer 7 equals Long 7; a BigInteger outside
		// the long range is compared by its low 64 bits only.
		if (isIntegral(this) && isIntegral(other)) {
			return getAsNumber().longValue() == other.getAsNumber().longValue();
		}
		if (value instanceof Number && other.value instanceof Number) {
			double a = getAsNumber().doubleValue();
			double b = other.getAsNumber().doubleValue();
			// Other pairs of numbers are compared as doubles, e.g. Integer 2 equals Double 2.0,
			// and NaN is made equal to NaN, which a plain == comparison would reject.
			return (a == b) || (Double.isNaN(a) && Double.isNaN(b));
		}
		return value.equals(other.value);
	}
	@Override
	public int hashCode() {
		// Two null values are equal in equals, so they share this fixed hash.
		if (value == null) {
			return 31;
		}
		if (isIntegral(this)) {
			long longValue = getAsNumber().longValue();
			// Folds the 64-bit value into 32 bits by XOR-ing its two halves, the same way
			// Long.hashCode does.
			return (int)(longValue ^ (longValue >>> 32));
		}
		if (value instanceof Number) {
			// Other numbers hash the bit pattern of their double value, folded the same way
			// Double.hashCode does.
			long longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
			return (int)(longValue ^ (longValue >>> 32));
		}
		return value.hashCode();
	}
}
