package app.data

/**
 * Schedules or cancels a single job repeating each day.
 */
interface DailyJobScheduler {
    /**
     * When no hour is given, the job is scheduled for hour 12.
     */
    fun scheduleDailyJob(hourOfDay: Int = 12)
    fun cancelDailyJob()
}
