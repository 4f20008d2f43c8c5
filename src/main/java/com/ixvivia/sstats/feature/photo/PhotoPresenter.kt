/*
 * Adds nothing to Presenter; the photo module provides it under this type.
 */
package com.ixvivia.sstats.feature.photo

import app.ui.base.Presenter

interface PhotoPresenter : Presenter
