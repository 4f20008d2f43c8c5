/*
 * Builds an app AuthToken from the stored token entity, renaming expiresAt to
 * accessTokenExpiresAt.
 */
package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.AuthToken as AuthTokenEntity
import app.activity.AuthToken

fun AuthTokenEntity.toAuthToken() = AuthToken(
    accessToken = accessToken,
    accessTokenExpiresAt = expiresAt,
    refreshToken = refreshToken
)
