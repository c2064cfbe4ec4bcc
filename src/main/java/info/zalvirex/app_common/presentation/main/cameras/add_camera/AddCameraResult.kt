/*
 * Lists the outcomes with which the add-camera flow can end.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera

enum class AddCameraResult {
    REQUISITES_ON_ADD_CAMERA,
    REQUISITES_ON_PAYMENT,
    CARD_SUCCESS,
    CARD_FAILURE,
    COMPLETE
}
