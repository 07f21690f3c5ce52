/*
 * Reads a Retrofit response body fully as text and tries to deserialize it to the target type with
 * Gson. If Gson throws a parse error, it returns the raw text instead.
 */
package io.swagger.client;

import retrofit2.Converter;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

class GsonResponseBodyConverterToString<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GsonResponseBodyConverterToString(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body into memory, so the body cannot be read a second time.
        String stringValue = value.string();
        // Starting with the raw text means a JsonParseException leaves the text as the result.
        Object result = stringValue;
        try {
            result = gson.fromJson(stringValue, type);
        } catch (JsonParseException ignored) { }
        return (T) result;
    }
}
