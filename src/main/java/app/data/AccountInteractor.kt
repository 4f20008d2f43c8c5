package app.data

import io.reactivex.Completable

/**
 * isLoggedIn and authorizeUrl return directly. Session changes return Completable.
 */
interface AccountInteractor {
    val isLoggedIn: Boolean
    val authorizeUrl: String
    fun getToken(code: String): Completable
    fun deauthorize(): Completable
    fun refreshTokenIfNeeded(): Completable
}
