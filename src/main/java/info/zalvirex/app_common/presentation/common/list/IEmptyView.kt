/*
 * Marker type for placeholders given to EmptyRecyclerView.setEmptyView, which casts them to View.
 */
package info.zalvirex.app_common.presentation.common.list

interface IEmptyView
