/*
 * Builds the networking objects: a TokenProvider wraps AuthDataSource and feeds
 * createClientBuilder, whose client joins the logging interceptor and Gson converter in one
 * Retrofit, while the second Retrofit reuses the same logging and converter over a bare
 * OkHttpClient. The service factories accept any Retrofit, so the caller decides which one backs
 * each service.
 */
package app.lib.core.di.network

import api.client.ActivityService
import api.client.AthleteService
import api.client.GearService
import api.client.OAuthService
import api.client.StravaResponseCallAdapterFactory
import api.client.apiUrl
import api.client.createClientBuilder
import api.client.stravaUrl
import app.datasource.AuthDataSource
import app.sstats.network.TokenProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Two Retrofits: one for the web API that sends the stored token, and a public one without it for
 * the OAuth endpoints.
 */
class NetworkModule {
    fun provideTokenProvider(authDataSource: AuthDataSource): TokenProvider = TokenProvider(authDataSource)

    /**
     * Logging is added after whatever the builder from createClientBuilder already holds, so it
     * runs later in the interceptor chain than any interceptors that builder registered.
     */
    fun provideRetrofit(loggingInterceptor: HttpLoggingInterceptor, converterFactory: GsonConverterFactory, tokenProvider: TokenProvider): Retrofit =
        retrofit(apiUrl(), createClientBuilder(tokenProvider).addInterceptor(loggingInterceptor).build(), converterFactory)

    fun providePublicRetrofit(loggingInterceptor: HttpLoggingInterceptor, converterFactory: GsonConverterFactory): Retrofit =
        retrofit(stravaUrl(), OkHttpClient.Builder().addInterceptor(loggingInterceptor).build(), converterFactory)

    /**
     * Each call creates a new proxy; the Retrofit passed in fixes the base URL and whether the
     * token goes out.
     */
    fun provideActivityService(retrofit: Retrofit): ActivityService = retrofit.create(ActivityService::class.java)

    fun provideAthleteService(retrofit: Retrofit): AthleteService = retrofit.create(AthleteService::class.java)

    fun provideGearService(retrofit: Retrofit): GearService = retrofit.create(GearService::class.java)

    fun provideOAuthService(retrofit: Retrofit): OAuthService = retrofit.create(OAuthService::class.java)

    /**
     * Retrofit tries call adapter factories in registration order, so
     * StravaResponseCallAdapterFactory gets the first chance at each return type and RxJava2
     * handles only the types it declines.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient, converterFactory: GsonConverterFactory): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(StravaResponseCallAdapterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
