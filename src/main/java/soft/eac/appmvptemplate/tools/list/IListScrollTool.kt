/*
 * Pairs a page request with the call that unlocks the next one.
 */
package soft.eac.appmvptemplate.tools.list

/**
 * Paging side of a list: onScrollDown asks for the next page, and releaseScroll allows the next
 * request once that page has been handled.
 */
interface IListScrollTool {
    fun releaseScroll()

    fun onScrollDown()
}
