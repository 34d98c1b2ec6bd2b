/*
 * Holds one DataApi that Retrofit builds against SystemUtils.BASE_URL, with Gson converting JSON;
 * the first read of api builds it.
 */
package com.bralelio.trace.ardraw.convert.photo.data

import retrofit2.Retrofit
import com.google.gson.Gson
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import retrofit2.converter.gson.GsonConverterFactory

object DataInstance {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still call createApi only
     * once.
     */
    val api: DataApi by lazy {
        createApi()
    }

    private fun createApi(): DataApi {
        val cardBinding = Retrofit.Builder()
        cardBinding.baseUrl(SystemUtils.BASE_URL)
        //json convert

        val gson = Gson()
        val converterFactory = GsonConverterFactory.create(gson)
        val builder = cardBinding
        builder.addConverterFactory(converterFactory)

        return builder.build().create(DataApi::class.java)
    }
}
