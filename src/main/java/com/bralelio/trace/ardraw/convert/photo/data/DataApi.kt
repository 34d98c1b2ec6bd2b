package com.bralelio.trace.ardraw.convert.photo.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The template API: the list of topics (one Remote per category) and the templates of one
 * category.
 */
interface DataApi {
    @GET("api/topics")
    suspend fun getTopic(): Response<ArrayList<Remote>>

    @GET("api/templates")
    suspend fun getData(@Query("category") category: String): Response<ArrayList<Remote>>
}
