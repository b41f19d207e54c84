package com.jaltato.customer.api

import com.jaltato.customer.BuildConfig
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gives the Retrofit clients of the customer API (JaltaToApi) and the admin API
 * (JaltaToAdminApi). The server is the one picked on the server-selection screen, else
 * BuildConfig.base_url; the clients are built again when that choice changes. Every request
 * carries the stored login token and the app's language.
 */
object ApiAdapter {

    private var baseUrl: String? = null
    private var customerApi: JaltaToApi? = null
    private var adminApi: JaltaToAdminApi? = null

    @get:JvmName("apiClient")
    val apiClient: JaltaToApi
        get() = getApiClient()

    @get:JvmName("adminApiClient")
    val adminApiClient: JaltaToAdminApi
        get() = getAdminApiClient()

    fun getApiClient(): JaltaToApi = synchronized(this) {
        val url = currentBaseUrl()
        customerApi?.takeIf { url == baseUrl } ?: build(url).create(JaltaToApi::class.java).also {
            customerApi = it
        }
    }

    fun getAdminApiClient(): JaltaToAdminApi = synchronized(this) {
        val url = currentBaseUrl()
        adminApi?.takeIf { url == baseUrl } ?: build(url).create(JaltaToAdminApi::class.java).also {
            adminApi = it
        }
    }

    /**
     * The selected server, e.g. "http://10.0.0.5:8080/api/", with the trailing "/" Retrofit needs.
     */
    private fun currentBaseUrl(): String {
        val selected = SharedPreferenceWrapper.getSelectedServerIp()
        val url = if (selected.isNullOrEmpty()) BuildConfig.base_url else selected
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * A changed server drops the client of the other API too, so neither keeps the old one.
     */
    private fun build(url: String): Retrofit {
        if (url != baseUrl) {
            customerApi = null
            adminApi = null
            baseUrl = url
        }
        val httpClient = OkHttpClient.Builder().addInterceptor(headers).build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val headers = Interceptor { chain ->
        val request = chain.request().newBuilder()
        val token = SharedPreferenceWrapper.getLoginResponse()?.authToken
        if (!token.isNullOrEmpty()) {
            request.header("Authorization", "Bearer $token")
        }
        request.header("Accept-Language", Lingver.getInstance().getLocale().language)
        chain.proceed(request.build())
    }
}
