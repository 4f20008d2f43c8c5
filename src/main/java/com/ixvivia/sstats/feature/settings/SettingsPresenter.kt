/*
 * Adds nothing to Presenter; the settings screen injects it under this type.
 */
package com.ixvivia.sstats.feature.settings

import app.ui.base.Presenter

interface SettingsPresenter : Presenter
