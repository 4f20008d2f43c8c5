/*
 * Factory methods for the network layer: a default Gson, an HTTP logging interceptor set to log
 * nothing, and a Retrofit converter factory that parses JSON with whichever Gson is passed in.
 */
package com.ixvivia.sstats.app.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.gson.GsonConverterFactory

class HttpModule {

    fun provideGson(): Gson = GsonBuilder()
            .create()

    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()
            .apply {
                level = HttpLoggingInterceptor.Level.NONE
            }

    fun provideConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)
}
