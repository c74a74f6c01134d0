/*
 * Defines Retrofit upload endpoints that return RxJava Observables of UploadFile, plus a factory
 * that builds the service. makeApiServer sets up an OkHttp client that adds device, app and token
 * headers to each request, caches responses in a 10 MiB directory and allows 600-second connect
 * and read timeouts. It then binds that client to Retrofit with a Gson converter and the RxJava
 * call adapter. A request is sent only once a caller subscribes to a returned Observable.
 */
package com.nortetec.redhat.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.data.UploadFile
import com.nortetec.redhat.util.TimeUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import rx.Observable
import app.common.AppUtils

/**
 * Image upload has two overloads on the same path: one posts a ready-made body, while the
 * multipart endpoints pair a file part with a text part named url.
 */
interface ImageApi {
    //上传图片
    @POST("upload/img")
    fun uploadImage(
        @Body requestBody: RequestBody
    ): Observable<UploadFile>

    //上传图片
    @Multipart
    @POST("upload/img")
    fun uploadImage(
            @Part image: MultipartBody.Part,
            @Part("url") url: RequestBody
    ): Observable<UploadFile>

    //上传视频
    @Multipart
    @POST("upload/video")
    fun uploadVideo(
            @Part image: MultipartBody.Part,
            @Part("url") url: RequestBody
    ): Observable<UploadFile>

    //上传文件
    @Multipart
    @POST("upload/file")
    fun uploadFile(
            @Part image: MultipartBody.Part,
            @Part("url") url: RequestBody
    ): Observable<UploadFile>

    companion object {
        fun makeApiServer(context: Context): ImageApi {
            var okHttpClient = OkHttpClient.Builder()
            // The headers are built inside the interceptor, so the token and device values are
            // read again for each request; a null token is sent as an empty AUTHORIZATION header.
            okHttpClient.interceptors().add(Interceptor {
                it.proceed(
                    it.request()
                        .newBuilder()
                        .addHeader("devicetype", "2")
                        .addHeader("appname", "renwugou")
                        .addHeader("appversion", AppUtils.getVersionCode(context))
                        .addHeader("deviceinfo", AppUtils.getDeviceInfo(context))
                        .addHeader(
                            "AUTHORIZATION",
                            PreferencesHelper.getInstance().getToken() ?: ""
                        ).build()
                )
            })
            // 设置缓存
            val httpCacheDirectory = File(context.cacheDir, "HttpResponseCache")
            // 10 × 1024 × 1024 = 10,485,760 bytes; the trailing toLong() makes the product a Long,
            // the type Cache expects.
            val cacheSize = 10 * 1024 * 1024
                .toLong() // 10 MiB
            val cache = Cache(httpCacheDirectory, cacheSize)
            okHttpClient.cache(cache)

            // 600 seconds is ten minutes, both for connecting and for each read; build() freezes
            // the configuration gathered above.
            val httpClient = okHttpClient.connectTimeout(600, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS).build()
            // The quoted T and Z are literal characters, so Z is matched as a letter rather than
            // parsed as a zone field.
            val gson = GsonBuilder().
            setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").create()

            val retrofit: Retrofit = Retrofit.Builder().baseUrl(TimeUtils.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build()
            return retrofit.create(
                ImageApi::class.java
            )
        }
    }
}
