package com.ixvivia.sstats.data.db.mapper

import com.ixvivia.sstats.data.db.entity.AuthTokenEntity
import lib.shared.app.data.model.AuthToken

/**
 * Copies the three stored token fields into AuthToken unchanged.
 */
fun AuthTokenEntity.toEquipment() = AuthToken(
    _accessToken = accessToken,
    _expiresAt = expiresAt,
    _refreshToken = refreshToken
)
