package api.model

/**
 * The gear as the API sends it, in an athlete's bikes and shoes or from gear/{id}.
 */
typealias ApiGear = Gear
