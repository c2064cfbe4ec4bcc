package soft.eac.appmvptemplate.common.net

/**
 * Marker for REST API interfaces, both the app-facing APIs and the services a client builds.
 */
interface IRestApi
