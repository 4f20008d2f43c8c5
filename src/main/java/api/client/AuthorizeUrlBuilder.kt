/*
 * Builds the mobile OAuth authorize URL on stravaUrl(), joining scope values with commas and
 * writing the approval prompt through its toString.
 */
package api.client

object AuthorizeUrlBuilder {
    fun buildAuthorizeUrl(clientId: Int, redirectUri: String, scopes: List<Scope>, approvalPrompt: ApprovalPrompt = ApprovalPrompt.AUTO, state: String = "authorize"): String {
        val scopeUrl = scopes.joinToString(separator = ",") { it.value }
        return "${stravaUrl()}oauth/mobile/authorize?response_type=code&client_id=$clientId&redirect_uri=$redirectUri&approval_prompt=$approvalPrompt&scope=$scopeUrl&state=$state"
    }
}
