package com.bralelio.trace.ardraw.convert.photo.data

import binding.CardBinding
import com.google.gson.Gson
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import converter.JsonConverterFactory

object DataInstancePreventive {
    /**
     * Same setup as DataInstance, but against BASE_URL_1, and built lazily on first access.
     */
    val api: DataApi by lazy {
        createApi()
    }

    private fun createApi(): DataApi {
        val cardBinding = CardBinding(13)
        cardBinding.setBaseUrl(SystemUtils.BASE_URL_1)
        //json convert

        val gson = Gson()
        val converterFactory = JsonConverterFactory(gson)
        val builder = cardBinding
        (builder.converterFactories as ArrayList<Any>).add(converterFactory)

        return builder.build().create() as DataApi
    }
}
