/*
 * Builds the content view of a Material alert dialog from a title, an optional top icon,
 * description, embedded view, up to three buttons and colors, then wraps it in an AlertDialog. The
 * Builder collects the settings and listeners. createView passes them to the private constructor,
 * whose init block fills the binding and shows only the parts that were given, then assigns the
 * listeners through the property setters. create reuses the view from an earlier createView or
 * create call, so Builder changes made after that first view do not reach later dialogs.
 */
package info.zalvirex.app_common.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface.OnDismissListener
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.SimpleAlertDialogBinding
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Instances come only from Builder.createView. In reversed mode the primary and secondary texts go
 * to btnActionReversed and btnSecondaryReversed instead of btnAction and btnSecondary.
 */
@SuppressLint("ViewConstructor")
class SimpleAlertDialogView private constructor(
  context: Context,
  @DrawableRes topIcon: Int? = null,
  title: String?,
  description: String? = null,
  view: View? = null,
  primaryButtonText: String? = null,
  secondaryButtonText: String? = null,
  textButtonText: String? = null,
  @ColorInt backgroundColor: Int? = null,
  @ColorInt textColor: Int? = null,
  isReversedButtons: Boolean
) : ABaseView(SimpleAlertDialogBinding::class.java, context) {

  private val binding: SimpleAlertDialogBinding get() = viewBinding as SimpleAlertDialogBinding

  init {
    binding.apply {
      tvTitle.apply {
        text = title
        if (topIcon != null) {
          setCompoundDrawablesWithIntrinsicBounds(0, topIcon, 0, 0)
        }
      }
      // A null or blank description, such as "  ", leaves tvDescription with its layout visibility
      // and text.
      if (!description.isNullOrBlank()) {
        tvDescription.apply {
          text = description
          visibility = View.VISIBLE
        }
      }
      // Only the chosen button of the pair is made visible. The other keeps its layout visibility,
      // which is why the listeners below are set on both.
      if (!primaryButtonText.isNullOrBlank()) {
        val primaryButton = if (isReversedButtons) btnActionReversed else btnAction
        primaryButton.apply {
          text = primaryButtonText
          visibility = View.VISIBLE
        }
      }
      if (!secondaryButtonText.isNullOrBlank()) {
        val secondaryButton = if (isReversedButtons) btnSecondaryReversed else btnSecondary
        secondaryButton.apply {
          text = secondaryButtonText
          visibility = View.VISIBLE
        }
      }
      if (!textButtonText.isNullOrBlank()) {
        btnText.apply {
          text = textButtonText
          visibility = View.VISIBLE
        }
      }
      // The container is hidden only when all three texts are null or blank. For example, giving
      // only a text button still shows it.
      llButtonsContainer.visibility = if (primaryButtonText.isNullOrBlank() && secondaryButtonText.isNullOrBlank() && textButtonText.isNullOrBlank()) View.GONE else View.VISIBLE
      // The text color applies to the title and description only, not to the buttons.
      if (textColor != null) {
        tvTitle.setTextColor(textColor)
        tvDescription.setTextColor(textColor)
      }
      if (backgroundColor != null) {
        root.setCardBackgroundColor(backgroundColor)
      }
      // The embedded view is added as a child. Builder.create detaches only the dialog view itself
      // from an old parent, not this inner view.
      if (view != null) flViewContainer.addView(view)
    }
  }

  /**
   * Wires both primary buttons, so the listener works whichever one init made visible. Setting
   * null clears both.
   */
  var clickListener: OnClickListener? = null
    set(value) {
      field = value
      binding.btnAction.setOnClickListener(value)
      binding.btnActionReversed.setOnClickListener(value)
    }

  /**
   * Like clickListener, this covers both the normal and the reversed secondary button.
   */
  var secondaryClickListener: OnClickListener? = null
    set(value) {
      field = value
      binding.btnSecondary.setOnClickListener(value)
      binding.btnSecondaryReversed.setOnClickListener(value)
    }

  var textClickListener: OnClickListener? = null
    set(value) {
      field = value
      binding.btnText.setOnClickListener(value)
    }

  /**
   * Toggles both btnAction and btnActionReversed, so the visible primary button follows whether or
   * not the buttons are reversed.
   */
  val primaryBtnEnablingListener: (Boolean) -> Unit = { isEnabled: Boolean ->
    binding.btnAction.isEnabled = isEnabled
    binding.btnActionReversed.isEnabled = isEnabled
  }

  companion object {
    /**
     * The title and dismiss listener are required. Everything else defaults to null, cancelable
     * true and non-reversed buttons.
     */
    class Builder(
      private val context: Context,
      private val title: String,
      private val onDismissListener: OnDismissListener
    ) {
      /**
       * Holds the view from the last createView so create can reuse it instead of building a new
       * one.
       */
      private var dialogView: SimpleAlertDialogView? = null
      @DrawableRes
      private var topIcon: Int? = null
      private var description: String? = null
      @ColorInt
      private var textColor: Int? = null
      private var view: ABaseView? = null
      private var primaryButtonText: String? = null
      private var secondaryButtonText: String? = null
      private var textButtonText: String? = null
      @ColorInt
      private var backgroundColor: Int? = null
      private var isCancelable: Boolean = true
      private var isReversedButtons = false
      private var clickListener: OnClickListener? = null
      private var secondaryClickListener: OnClickListener? = null
      private var textButtonClickListener: OnClickListener? = null

      fun setTopIcon(@DrawableRes topIcon: Int): Builder {
        this.topIcon = topIcon
        return this
      }

      fun setDescription(description: String): Builder {
        this.description = description
        return this
      }

      fun setView(view: ABaseView): Builder {
        this.view = view
        return this
      }

      /**
       * Blank text is accepted, but init then leaves the button hidden while the listener is still
       * attached.
       */
      fun setPrimaryButton(text: String, primaryClickListener: OnClickListener): Builder {
        primaryButtonText = text
        clickListener = primaryClickListener
        return this
      }

      fun setSecondaryButton(text: String, secondaryClickListener: OnClickListener): Builder {
        secondaryButtonText = text
        this.secondaryClickListener = secondaryClickListener
        return this
      }

      fun setTextButton(text: String, clickListener: OnClickListener): Builder {
        textButtonText = text
        textButtonClickListener = clickListener
        return this
      }

      fun setBackgroundColor(@ColorInt color: Int): Builder {
        backgroundColor = color
        return this
      }

      fun setTextColor(@ColorInt color: Int): Builder {
        textColor = color
        return this
      }

      fun setReversedButtons(isReversed: Boolean): Builder {
        isReversedButtons = isReversed
        return this
      }

      fun setCancelable(isCancelable: Boolean): Builder {
        this.isCancelable = isCancelable
        return this
      }

      /**
       * Each call builds a new view and replaces dialogView, so the next create shows the newest
       * settings.
       */
      internal fun createView(): SimpleAlertDialogView = SimpleAlertDialogView(context, topIcon, title, description, view, primaryButtonText, secondaryButtonText, textButtonText, backgroundColor, textColor, isReversedButtons).apply {
        clickListener = this@Builder.clickListener
        secondaryClickListener = this@Builder.secondaryClickListener
        textClickListener = this@Builder.textButtonClickListener
        dialogView = this
      }

      /**
       * A View can have only one parent. Removing the cached view from a previous dialog's
       * container lets a second create attach it again without an exception.
       */
      fun create(): AlertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_Rounded).setView((dialogView ?: createView()).also { (it.parent as? ViewGroup)?.removeView(it) })
          .setCancelable(isCancelable)
          .setOnDismissListener(onDismissListener)
          .create()
    }
  }
}
