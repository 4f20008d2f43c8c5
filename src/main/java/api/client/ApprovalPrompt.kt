/*
 * toString yields the lowercase text placed in the authorize URL.
 */
package api.client

/**
 * Approval prompts.
 */
enum class ApprovalPrompt(private val value: String) {
    AUTO("auto"),
    FORCE("force");

    override fun toString(): String = value
}
