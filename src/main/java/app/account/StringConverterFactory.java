/*
 * Passes both converter lookups straight to one ScalarsConverterFactory. It therefore converts
 * String, primitive and boxed bodies and returns null for other types, which lets Retrofit try the
 * next registered factory.
 */
package app.account;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Converts String (and other scalar) bodies: Retrofit's scalars converter under the app's name.
 */
public final class StringConverterFactory extends Converter.Factory {
    /**
     * Created once per factory and reused for every lookup.
     */
    private final Converter.Factory scalars = ScalarsConverterFactory.create();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return scalars.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return scalars.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
