package io.swagger.client;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Holds the OkHttp and Retrofit builders that callers configure; each service is created on a
 * client built from them at that moment.
 */
public class ApiClient {

  private final Map<String, Interceptor> apiAuthorizations = new LinkedHashMap<>();
  private final OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
  private final Retrofit.Builder adapterBuilder = new Retrofit.Builder()
      .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
      .addConverterFactory(GsonCustomConverterFactory.create(new Gson()));

  public Retrofit.Builder getAdapterBuilder() {
    return adapterBuilder;
  }

  public OkHttpClient.Builder getOkBuilder() {
    return okBuilder;
  }

  /**
   * Registers the interceptor under the given name and adds it to the client's interceptors.
   */
  public ApiClient addAuthorization(String authName, Interceptor authorization) {
    apiAuthorizations.put(authName, authorization);
    okBuilder.addInterceptor(authorization);
    return this;
  }

  public <S> S createService(Class<S> serviceClass) {
    return adapterBuilder.client(okBuilder.build()).build().create(serviceClass);
  }
}
