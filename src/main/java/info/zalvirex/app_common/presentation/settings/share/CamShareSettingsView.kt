/*
 * Shows one share's rights as switches and reads them back. init copies the share's fields into
 * the controls once, and each read of share writes the controls back into the same object.
 * Visibility of the PTZ, group-name and Telegram switches is set before the values, and a hidden
 * switch still carries its value both ways.
 */
package info.zalvirex.app_common.presentation.settings.share

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.isVisible

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.ViewCamShareSettingsBinding
import info.zalvirex.app_domain.cameras.Share

import soft.eac.appmvptemplate.views.ABaseView

/**
 * Dialog body for editing the rights of one share: contact name and the access and notification
 * switches, filled from the share given.
 * canAddMasterShare shows the PTZ right (a camera passes whether it is a PTZ camera); isEditMode is
 * the group form, which adds the right to rename the group.
 */
class CamShareSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    share: Share? = null,
    canAddMasterShare: Boolean = true,
    isEditMode: Boolean = false
) : ABaseView(ViewCamShareSettingsBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Casts the base class's viewBinding to the binding class passed to the super constructor
     * above.
     */
    private val binding: ViewCamShareSettingsBinding
        get() = viewBinding as ViewCamShareSettingsBinding

    /**
     * The share with the values now shown written into it; the same instance that was given, so
     * the list that holds it sees the edit too. Null when the view was built without a share.
     */
    val share: Share? = share
        get() = field?.apply {
            // Every read rewrites all eight fields, so two reads with no edits in between yield
            // the same values.
            with(binding) {
                // A null Editable gives a null contactName.
                contactName = etContactName.text?.toString()
                isAccessRename = smCameraName.isChecked
                isAccessRenameGroup = smGroupName.isChecked
                isAccessArchive = smArchive.isChecked
                isAccessPtz = smPtz.isChecked
                isAccessSound = smSound.isChecked
                isByPush = smIsPush.isChecked
                isByTelegram = smIsTelegram.isChecked
            }
        }

    init {
        with(binding) {
            smPtz.isVisible = canAddMasterShare
            smGroupName.isVisible = isEditMode
            // The Telegram switch depends on a boolean resource, not on the constructor arguments.
            smIsTelegram.isVisible = resources.getBoolean(R.bool.enableTelegramNotifications)
            share?.let {
                etContactName.setText(it.contactName)
                smCameraName.isChecked = it.isAccessRename
                smGroupName.isChecked = it.isAccessRenameGroup
                smArchive.isChecked = it.isAccessArchive
                smPtz.isChecked = it.isAccessPtz
                smSound.isChecked = it.isAccessSound
                smIsPush.isChecked = it.isByPush
                smIsTelegram.isChecked = it.isByTelegram
            }
        }
    }
}
