/*
 * Declares an action that a snackbar button shows and runs.
 */
package info.zalvirex.app_common.presentation.common.actions

interface Action {
  fun execute()
  fun getButtonText(): String
}
