package com.ixvivia.sstats.app

import android.app.Application
import androidx.work.Configuration
import com.ixvivia.ads.AdsInitializer
import app.di.AppComponent

class App : Application(), Configuration.Provider {

    // WorkManager initializes itself on first use from this (no library manifest is merged).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Runs before initAds, so injection finishes before any ad work starts.
        initInjector()
        initAds()
    }

    private fun initInjector() {
        val appGraph = AppComponent.init(this)

        appGraph.injectApplication(this)
    }

    private fun initAds() {
        // An empty callback is passed, so completion is not observed here.
        AdsInitializer.initialize(this, {})
    }
}
