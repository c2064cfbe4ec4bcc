/*
 * Converts a camera's raw integer status and its billing realStatus into a Camera.Status by
 * comparing those integers with enum ordinals.
 */
package info.zalvirex.app_domain.billing.interactor

import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.cameras.Camera

class GetCameraBillingStatusUseCase {

    operator fun invoke(camera: Camera): Camera.Status {
        // A pending camera stays PENDING regardless of billing.
        if (camera.status == Camera.Status.PENDING.ordinal) {
            return Camera.Status.PENDING
        }
        // Null billing or an unmatched code falls to ERROR.
        return when (camera.cameraBilling?.realStatus) {
            CameraBilling.Status.OFF.ordinal -> {
                Camera.Status.OFF
            }
            CameraBilling.Status.ON.ordinal -> {
                Camera.Status.ON
            }
            CameraBilling.Status.NO_PAYMENT.ordinal -> {
                // Any trial-day value other than 0, with hasTrial() not true, gives NO_TRIAL, e.g.
                // 5 days and hasTrial() false, while 0 days gives NO_PAYMENT.
                if ((camera.cameraBilling?.countTrialDays != 0) && (camera.cameraBilling?.hasTrial() != true)) {
                    Camera.Status.NO_TRIAL
                } else {
                    Camera.Status.NO_PAYMENT
                }
            }
            else -> {
                Camera.Status.ERROR
            }
        }
    }
}
