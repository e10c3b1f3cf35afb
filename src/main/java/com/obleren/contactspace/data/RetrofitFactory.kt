/*
 * Builds one Retrofit instance lazily, on the first createApi call. It uses base Constant.BASE_URL
 * + "api/", an OkHttp client with TokenInterceptor, a converter for raw String bodies and a Gson
 * converter. BASE_URL is read only at that moment, so later changes to the system property have no
 * effect.
 */
package com.obleren.contactspace.data

import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.interceptor.TokenInterceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** The one Retrofit instance: base Constant.BASE_URL + "api/", JSON bodies, TokenInterceptor. */
object RetrofitFactory {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(Constant.BASE_URL + "api/")
            .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build())
            // Call<String> (UserApi.refresh) gets the raw body; Gson would fail on a JSON object.
            .addConverterFactory(object : Converter.Factory() {
                // Returning null for other types lets Retrofit try the next factory. Retrofit asks
                // factories in the order they were added, so this one must come before Gson, which
                // accepts any type.
                override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
                    if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
            })
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The first call triggers the lazy build above.
     */
    fun <T> createApi(service: Class<T>): T = retrofit.create(service)
}
