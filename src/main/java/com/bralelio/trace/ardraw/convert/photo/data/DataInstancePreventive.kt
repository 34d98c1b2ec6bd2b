/*
 * Built like DataInstance but against SystemUtils.BASE_URL_1, so the same DataApi calls go to that
 * other base URL.
 */
package com.bralelio.trace.ardraw.convert.photo.data

import retrofit2.Retrofit
import com.google.gson.Gson
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import retrofit2.converter.gson.GsonConverterFactory

object DataInstancePreventive {
    val api: DataApi by lazy {
        createApi()
    }

    private fun createApi(): DataApi {
        val cardBinding = Retrofit.Builder()
        cardBinding.baseUrl(SystemUtils.BASE_URL_1)
        //json convert

        val gson = Gson()
        val converterFactory = GsonConverterFactory.create(gson)
        // Retrofit.Builder mutates itself and returns this, so builder and cardBinding are one
        // object and the ignored return values lose nothing.
        val builder = cardBinding
        builder.addConverterFactory(converterFactory)

        return builder.build().create(DataApi::class.java)
    }
}
