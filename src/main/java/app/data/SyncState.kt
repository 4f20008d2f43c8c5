package app.data

/**
 * States of a data load, as emitted by [WorkoutStateRepository].
 */
enum class SyncState {
    LOADING,
    COMPLETE,
    ERROR,
    RESCHEDULED
}
