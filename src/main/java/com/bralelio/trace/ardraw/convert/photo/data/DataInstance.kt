package com.bralelio.trace.ardraw.convert.photo.data

import binding.CardBinding
import com.google.gson.Gson
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import converter.JsonConverterFactory

object DataInstance {
    /**
     * Built on first access; Kotlin's default lazy is synchronized, so concurrent callers share
     * one instance.
     */
    val api: DataApi by lazy {
        createApi()
    }

    private fun createApi(): DataApi {
        val cardBinding = CardBinding(13)
        cardBinding.setBaseUrl(SystemUtils.BASE_URL)
        //json convert

        val gson = Gson()
        val converterFactory = JsonConverterFactory(gson)
        val builder = cardBinding
        (builder.converterFactories as ArrayList<Any>).add(converterFactory)

        return builder.build().create() as DataApi
    }
}
