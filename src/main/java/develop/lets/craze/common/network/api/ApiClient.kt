/*
 * Builds a Retrofit instance for the configured base URL, backed by an OkHttp client with
 * 60-second connect, read and write timeouts, a logging interceptor and a header interceptor.
 * getClient is the only public entry, and it always passes includeHeaders = true. As a result,
 * every request carries JSON Accept and Content-Type headers, plus a token header whenever the
 * stored token is non-empty. Service calls return RxJava2 types, and bodies are converted with
 * Gson.
 */
package develop.lets.craze.common.network.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import develop.lets.craze.BuildConfig
import develop.lets.craze.common.utils.data.PrefUtils

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    fun getClient(context: Context): Retrofit =
        initClient(context, BuildConfig.BASE_URL, true)

    private fun initClient(
        context: Context,
        baseUrl: String,
        includeHeaders: Boolean
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttp(context, includeHeaders))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun getOkHttp(context: Context, includeHeaders: Boolean): OkHttpClient = OkHttpClient()
        .newBuilder()
        .connectTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(REQUEST_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .apply {
            // The level is fixed when the client is built: BODY logs full requests and responses
            // only for a debuggable app, and NONE logs nothing.
            HttpLoggingInterceptor().apply {
                level = if (isDebuggable(context)) {
                    HttpLoggingInterceptor.Level.BODY
                } else {
                    HttpLoggingInterceptor.Level.NONE
                }
            }.let {
                addInterceptor(it)
            }
            // Added after the logging interceptor, so the logged request is the one before these
            // headers are attached.
            addInterceptor(HeaderInterceptor(context, includeHeaders))
        }
        .build()

    /**
     * Masks the FLAG_DEBUGGABLE bit; any non-zero result means the app is debuggable.
     */
    private fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private class HeaderInterceptor(
        private val context: Context,
        private val includeHeaders: Boolean
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val requestBuilder = request.newBuilder()
                .addHeader(ACCEPT_HEADER, APPLICATION_JSON_VALUE)
                .addHeader(CONTENT_TYPE_HEADER, APPLICATION_JSON_VALUE)
            if (includeHeaders) {
                // The token is read from preferences on every request, so a token saved after the
                // client was built is still sent.
                val token = PrefUtils(context).getToken()
                // A null or empty token adds no header at all, rather than an empty one.
                if (!TextUtils.isEmpty(token)) {
                    requestBuilder.addHeader(ACCEPT_TOKEN_HEADER, token)
                }
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
