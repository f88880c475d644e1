/*
 * Builds Retrofit service proxies for a given base URL, sharing one timeout-configured OkHttp
 * builder and one Moshi instance. createRequest calls createRetrofit, which builds a fresh client
 * from the shared builder and attaches a Moshi converter. Retrofit then supplies the interface
 * implementation.
 */
package com.example.module_zqc_anime_wallpaper.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 请求服务构建器
 */
object ServiceCreator {
    /**
     * The unit is seconds, applied in init alongside READ_TIMEOUT.
     */
    private const val CONNECT_TIMEOUT = 30L

    private const val READ_TIMEOUT = 10L
    /**
     * Every createRetrofit call builds a separate OkHttpClient from this builder.
     */
    private val mOkHttpClientBuilder: OkHttpClient.Builder

    init {
        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
        mOkHttpClientBuilder = builder
    }

    /**
     * Shared by every Retrofit built here; KotlinJsonAdapterFactory lets it map Kotlin classes by
     * reflection.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * 获取retrofit对象
     *
     * @param baseUrl 网络请求的baseUrl
     */
    private fun createRetrofit(baseUrl: String): Retrofit {
        // Retrofit rejects a baseUrl without a trailing slash, and relative endpoint paths resolve
        // beneath it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mOkHttpClientBuilder.build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * 获取对应的retrofit service
     *
     * @param serviceClass 请求接口类
     * @param baseUrl 网络请求的baseUrl
     */
    fun <T> createRequest(serviceClass: Class<T>, baseUrl: String): T {
        // Each call creates a new Retrofit and OkHttpClient, so callers should keep the returned
        // service.
        return createRetrofit(baseUrl).create(serviceClass)
    }

    /**
     * createRequestApi<ApiService>(url) is equivalent to createRequest(ApiService::class.java,
     * url).
     */
    inline fun <reified T> createRequestApi(baseUrl: String): T {
        return createRequest(T::class.java, baseUrl)
    }
}
