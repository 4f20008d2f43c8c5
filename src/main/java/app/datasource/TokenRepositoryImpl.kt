/*
 * Implements AuthDataSource by keeping the auth token in the table behind SettingsDao. Saving
 * inserts a new entity built from the three values. Reads return the stored row mapped to
 * AuthToken, or just its access token.
 */
package app.datasource

import app.activity.AuthToken
import com.ixvivia.sstats.data.db.dao.SettingsDao
import com.ixvivia.sstats.data.db.entity.AuthToken as TokenEntity
import com.ixvivia.sstats.data.db.mapper.toAuthToken

class TokenRepositoryImpl(
    private val tokenDao: SettingsDao
) : AuthDataSource {

    /**
     * expiresAt is stored exactly as given, without any unit conversion.
     */
    override fun saveCredentials(
        accessToken: String,
        expiresAt: Int,
        refreshToken: String
    ) {
        tokenDao.insert(
            TokenEntity(
                accessToken = accessToken,
                expiresAt = expiresAt,
                refreshToken = refreshToken
            )
        )
    }

    override fun getAuth(): AuthToken? {
        // Returns null when the DAO has no stored row.
        return tokenDao.getSettings()?.toAuthToken()
    }

    /**
     * Empty when no token row is stored.
     */
    override fun getAccessToken(): String {
        return tokenDao.getSettings()?.accessToken.orEmpty()
    }

    override fun clear() {
        tokenDao.deleteAll()
    }
}
