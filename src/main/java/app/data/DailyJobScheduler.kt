package app.data

/**
 * Schedules or cancels a single job repeating each day.
 */
interface DailyJobScheduler {
    /**
     * The first run comes initialDelayHours from now; when no delay is given, 12 hours from now.
     */
    fun scheduleDailyJob(initialDelayHours: Int = 12)
    fun cancelDailyJob()
}
