/*
 * Lets a list screen react to pulls and control the refresh spinner.
 */
package soft.eac.appmvptemplate.tools.list

/**
 * Pull-to-refresh side of a list: onRefresh is called when the user pulls, and setRefreshing shows
 * or hides the spinner.
 */
interface IListRefreshTool {
    fun setRefreshing(state: Boolean)

    fun onRefresh()
}
