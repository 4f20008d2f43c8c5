package app.data

import io.reactivex.Completable

/**
 * isLoggedIn and token (the authorize URL) return directly. Session changes return Completable.
 */
interface AccountInteractor {
    val isLoggedIn: Boolean
    val token: String
    fun getToken(code: String): Completable
    fun deauthorize(): Completable
    fun refreshTokenIfNeeded(): Completable
}
