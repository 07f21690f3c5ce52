/*
 * Builds Retrofit converters around one Gson instance. Request bodies and most response bodies go
 * to Gson's stock converter factory. Responses whose declared type is exactly String go to
 * GsonResponseBodyConverterToString, which falls back to the raw text when Gson cannot parse the
 * body.
 */
package io.swagger.client;

import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

class GsonCustomConverterFactory extends Converter.Factory {
    /**
     * Kept alongside the delegate because the String path builds its own converter from it.
     */
    private final Gson gson;
    private final GsonConverterFactory gsonConverterFactory;

    /**
     * Rejects a null Gson here, so a bad setup fails when the factory is built rather than on the
     * first conversion.
     */
    private GsonCustomConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        this.gsonConverterFactory = GsonConverterFactory.create(gson);
    }

    public static GsonCustomConverterFactory create(Gson gson) {
        return new GsonCustomConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        // Only the raw String class matches; every other type, including generic ones, takes the
        // delegate path.
        if (type.equals(String.class)) {
            return new GsonResponseBodyConverterToString<>(gson, type);
        }
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
