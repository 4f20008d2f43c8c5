/*
 * OkHttp interceptor that sets the Authorization Bearer header, calling the supplier on each
 * request so that a refreshed token is used.
 */
package api.client

import okhttp3.Interceptor
import okhttp3.Response

internal class BearerAuthInterceptor(private val bearer: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val updated = original.newBuilder()
            .header("Authorization", "Bearer ${bearer.invoke()}")
            .build()
        return chain.proceed(updated)
    }
}
