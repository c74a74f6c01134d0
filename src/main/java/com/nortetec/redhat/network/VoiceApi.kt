/*
 * Defines one Retrofit endpoint that posts a request body to the speech recognition path and maps
 * the JSON reply to SpeechRecognition, with a factory that builds the client. The client adds an
 * X-NLS-Token header to each request and uses 60-second connect and read timeouts. Its cache uses
 * the same HttpResponseCache directory name as ImageApi's factory.
 */
package com.nortetec.redhat.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.nortetec.redhat.data.SpeechRecognition
import com.nortetec.redhat.util.TimeUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * The query parameters are fixed in the annotation, so every call sends the same options and only
 * the body varies.
 */
interface VoiceApi {
    //语音识别
    @POST("stream/v1/asr?appkey=YOUR_APP_KEY&enable_punctuation_prediction=true&enable_inverse_text_normalization=true&enable_voice_detection=true&disfluency=true")
    fun speechRecognition(
        @Body requestBody: RequestBody
    ): Observable<SpeechRecognition>

    companion object {
        fun makeApiServer(context: Context): VoiceApi {
            var okHttpClient = OkHttpClient.Builder()
            // getNlsToken() is called inside the interceptor, so each request carries whatever
            // token it returns at that moment.
            okHttpClient.interceptors().add(Interceptor {
                it.proceed(
                    it.request()
                        .newBuilder()
                        .addHeader(
                            "X-NLS-Token",
                            TimeUtils.getNlsToken()
                        ).build()
                )
            })
            // 设置缓存
            val httpCacheDirectory = File(context.cacheDir, "HttpResponseCache")
            val cacheSize = 10 * 1024 * 1024
                .toLong() // 10 MiB
            val cache = Cache(httpCacheDirectory, cacheSize)
            okHttpClient.cache(cache)

            // 60 seconds each for connecting and for every read, a tenth of the limits set in
            // ImageApi.
            val httpClient = okHttpClient.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build()
            val gson = GsonBuilder().
            setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()

            // The speech service is found through the same setting as the back end
            // (TimeUtils.getBaseUrl()), whose stand-in serves stream/v1/asr.
            val retrofit: Retrofit = Retrofit.Builder().baseUrl(TimeUtils.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build()
            // create returns a proxy whose speechRecognition call performs the POST only when its
            // Observable is subscribed.
            return retrofit.create(
                VoiceApi::class.java
            )
        }
    }
}
