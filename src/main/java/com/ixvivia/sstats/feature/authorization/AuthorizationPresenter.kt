/*
 * Marks the authorization presenter type so it can be injected.
 */
package com.ixvivia.sstats.feature.authorization

import app.ui.base.Presenter

interface AuthorizationPresenter : Presenter
