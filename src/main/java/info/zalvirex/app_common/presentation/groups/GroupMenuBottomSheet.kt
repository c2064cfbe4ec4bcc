/*
 * Shows a group action menu with rename, add or remove cameras, edit and remove entries. Each
 * entry is enabled only if newInstance received a listener for it. newInstance stores each
 * listener in the shared companion map and puts its key in the arguments. onViewCreated looks
 * those keys up to wire the clicks, and onDestroy drops them once the sheet is gone for good.
 * Dismissal is reported through dismissListener.
 */
package info.zalvirex.app_common.presentation.groups

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import info.zalvirex.app_common.databinding.ModalBottomSheetMenuGroupBinding
import info.zalvirex.app_common.presentation.common.ABaseBottomSheet

import java.util.UUID

/**
 * The constructor is public only so the system can recreate the sheet; build it through newInstance so the arguments and listener map stay
 * in step.
 */
class GroupMenuBottomSheet constructor() : ABaseBottomSheet(ModalBottomSheetMenuGroupBinding::class.java) {

    /**
     * This is held only on this instance and not in the arguments, so a sheet recreated by the
     * system starts with it null.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Throws instead of returning null when the binding is absent or of another type.
     */
    private val binding: ModalBottomSheetMenuGroupBinding
        get() = bindingInstance as? ModalBottomSheetMenuGroupBinding
            ?: throw IllegalStateException("Need call constructor with define viewBinding type")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvGroupRename.apply {
            // An entry is enabled exactly when its key is present in the arguments. When the key
            // is absent, the lookup below uses a null key, which newInstance never stores, so the
            // click listener is null.
            isEnabled = arguments?.getString(KEY_RENAME) != null
            setOnClickListener(listeners[arguments?.getString(KEY_RENAME)])
        }
        binding.tvGroupAddOrRemoveCams.apply {
            isEnabled = arguments?.getString(KEY_ADD_OR_RENAME_CAMS) != null
            setOnClickListener(listeners[arguments?.getString(KEY_ADD_OR_RENAME_CAMS)])
        }
        binding.tvGroupEdit.apply {
            isEnabled = arguments?.getString(KEY_EDIT) != null
            setOnClickListener(listeners[arguments?.getString(KEY_EDIT)])
        }
        binding.tvGroupRemove.apply {
            isEnabled = arguments?.getString(KEY_REMOVE) != null
            setOnClickListener(listeners[arguments?.getString(KEY_REMOVE)])
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Entries survive configuration changes so that a recreated sheet finds them under the
        // same keys. They are removed only when the fragment is being removed or its activity is
        // finishing.
        if (isRemoving || activity?.isFinishing == true) {
            listOf(KEY_RENAME, KEY_ADD_OR_RENAME_CAMS, KEY_EDIT, KEY_REMOVE)
                .forEach { listeners.remove(arguments?.getString(it)) }
        }
    }

    companion object {
        private const val KEY_RENAME = "KEY_RENAME"
        private const val KEY_ADD_OR_RENAME_CAMS = "KEY_ADD_OR_RENAME_CAMS"
        private const val KEY_EDIT = "KEY_EDIT"
        private const val KEY_REMOVE = "KEY_REMOVE"

        /**
         * Listeners cannot go into the Bundle, so each is kept here under a random UUID and only
         * the UUID is stored in the arguments. The map is shared by all instances and a sheet's
         * entries are removed when it is destroyed for good.
         */
        private val listeners = mutableMapOf<String?, (View.OnClickListener)>()

        fun newInstance(
            renameListener: View.OnClickListener? = null,
            addOrRemoveCamsListener: View.OnClickListener? = null,
            editListener: View.OnClickListener? = null,
            removeListener: View.OnClickListener? = null
        ) = GroupMenuBottomSheet().apply {
            // A newly constructed fragment has null arguments, so a fresh Bundle is used.
            val b = arguments ?: Bundle()

            if (renameListener != null) {
                // Each listener gets its own random UUID, so sheets open at the same time do not
                // overwrite each other's entries in the shared map.
                val index = UUID.randomUUID().toString()
                b.putString(KEY_RENAME, index)
                listeners[index] = renameListener
            }

            if (addOrRemoveCamsListener != null) {
                val index = UUID.randomUUID().toString()
                b.putString(KEY_ADD_OR_RENAME_CAMS, index)
                listeners[index] = addOrRemoveCamsListener
            }

            if (editListener != null) {
                val index = UUID.randomUUID().toString()
                b.putString(KEY_EDIT, index)
                listeners[index] = editListener
            }

            if (removeListener != null) {
                val index = UUID.randomUUID().toString()
                b.putString(KEY_REMOVE, index)
                listeners[index] = removeListener
            }

            // Set once, after all keys are written, so the arguments hold exactly the entries that
            // had listeners.
            arguments = b
        }
    }
}
