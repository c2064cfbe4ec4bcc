/*
 * Maps a camera's master flag, archive presence, B2B flag and billing trial days to one archive
 * status by checking cases in a fixed order, so earlier matches win.
 */
package info.zalvirex.app_domain.billing.interactor

import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera

class GetArchiveBillingStatusUseCase {

    operator fun invoke(camera: Camera): ArchiveStatus {
        val isMaster = camera.isMaster
        val isValidArchive = camera.hasArchive
        val isB2b: Boolean = camera.isB2b
        val hasCameraBilling = camera.cameraBilling != null
        val hasTrialDays = camera.cameraBilling?.countTrialDays != null
        val hasTrialDay = (camera.cameraBilling?.countTrialDays ?: 0) > 0

        return when {
            // Trial days being null means NEED_PAYMENT, while non-null but not positive, e.g.
            // countTrialDays = 0, falls to the next case as NEED_SELECT_TARIFF.
            hasCameraBilling && isMaster && !hasTrialDays && !isValidArchive -> ArchiveStatus.NEED_PAYMENT
            hasCameraBilling && isMaster && !hasTrialDay && !isValidArchive -> ArchiveStatus.NEED_SELECT_TARIFF
            // Non-master cameras, or cameras without billing, that lack an archive end here.
            !isValidArchive -> ArchiveStatus.NO_ARCHIVE
            // B2B is checked only once an archive exists.
            isB2b -> ArchiveStatus.NO_B2O
            else -> ArchiveStatus.ENABLED
        }
    }
}
