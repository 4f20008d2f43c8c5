package app.data

import f.a.b_2

/**
 * A full sync returns b_2 rather than a result value.
 */
interface SyncInteractor {
    fun sync(): b_2
}
