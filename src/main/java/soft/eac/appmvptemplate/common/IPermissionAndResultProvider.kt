/*
 * Joins the activity-result and permission-result providers into one type that a host can
 * implement.
 */
package soft.eac.appmvptemplate.common

interface IPermissionAndResultProvider : IOnActivityResultProvider, IOnRequestPermissionsResultProvider
