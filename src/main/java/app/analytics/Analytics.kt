/*
 * Contract for recording clicks, custom events, screen views and exceptions, with an optional item
 * and count.
 */
package app.analytics

interface Analytics {
    fun click(button: String, item: String? = null, count: Int? = null)

    fun event(event: String, item: String? = null, count: Int? = null)

    fun screen(screen: String)

    fun recordException(throwable: Throwable)
}
