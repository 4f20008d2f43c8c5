package app.data

import f.a.b_2

/**
 * isLoggedIn and getToken return directly. Session changes return b_2.
 */
interface AccountInteractor {
    fun isLoggedIn(): Boolean
    fun getToken(): String
    fun login(token: String): b_2
    fun logout(): b_2
    fun clearSession(): b_2
}
