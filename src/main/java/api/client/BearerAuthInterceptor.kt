package api.client

import h.e0
import h.x

internal class BearerAuthInterceptor(private val bearer: () -> String) : x {
    /**
     * The supplier runs on every request, so a replaced token applies without rebuilding.
     */
    override fun a(chain: x.a): e0 {
        val original = chain.e()
        val updated = original.i()
            .c("Authorization", "Bearer ${bearer.invoke()}")
            .a()
        return chain.a(updated)
    }
}
