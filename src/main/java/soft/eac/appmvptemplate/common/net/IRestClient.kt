package soft.eac.appmvptemplate.common.net

/**
 * A configured HTTP client for one base URL that builds working implementations of service
 * interfaces.
 */
interface IRestClient {
    /**
     * Returns an implementation of the given service interface bound to this client.
     */
    fun <T> createApi(apiClass: Class<T>): T
}
