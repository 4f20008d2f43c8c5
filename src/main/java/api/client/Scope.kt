package api.client

/**
 * OAuth scopes; value is the wire name sent in the authorize URL and returned in its callback.
 */
enum class Scope(val value: String) {
    ACTIVITY_READ_ALL("activity:read_all"),
    PROFILE_READ_ALL("profile:read_all"),
    READ("read"),
    READ_ALL("read_all")
}
