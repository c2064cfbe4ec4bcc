/*
 * Card button states; CardFragment stores their ordinals in the button tag.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

enum class CardButtonState { NEXT, ADD_CARD }
