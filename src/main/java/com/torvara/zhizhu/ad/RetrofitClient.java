package com.torvara.zhizhu.ad;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Client of the ad configuration server. Its address is the system property zhizhu.ad.url, by
 * default the stand-in server on this machine.
 */
public enum RetrofitClient {
    INSTANCE;

    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    public interface ApiService {
        @GET("adInfo/details")
        Call<ADData> getAdInfoDetails(@Query("channel") String channel, @Query("packageName") String packageName,
                                      @Query("versionName") String versionName);
    }

    /**
     * Built on each call, so a changed address is used by the next request. Answers arrive on the
     * main thread.
     */
    public ApiService getInstance() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("zhizhu.ad.url", DEFAULT_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
