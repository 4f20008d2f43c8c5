package app.activity

/**
 * The name the list screens and data sources use for [Activity].
 */
typealias Activity2 = Activity
