/*
 * Combines the MVP view base with ad loading and sync-state callbacks into the contract
 * MainActivity implements.
 */
package com.ixvivia.sstats.feature.main

import app.ads.AdLoader
import app.data.SyncCallback
import app.ui.base.MvpView

interface MainView : MvpView, AdLoader, SyncCallback
