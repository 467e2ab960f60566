package app.json;

import reflect.TypeToken;

public interface TypeAdapterFactory {
	TypeAdapter create(Gson gson, TypeToken type);
}
