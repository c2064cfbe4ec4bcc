/*
 * Base activity that adds Dagger injection, a toolbar, a loading overlay, snackbars, keyboard
 * helpers and URL opening to the template ABaseActivity, and implements IView. onCreate finishes
 * the superclass setup before calling initViews, so subclasses can reach their views there. The
 * toolbar and loader are found lazily by id and cached after the first lookup, so they must not be
 * touched before the layout is set.
 */
package info.zalvirex.app_common.presentation.common.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.actions.Action
import javax.inject.Inject

abstract class ABaseActivity : soft.eac.appmvptemplate.views.ABaseActivity, HasAndroidInjector, IView {

  companion object {
    /**
     * Runs once when the class is loaded, before any subclass instance is created, enabling vector
     * drawables from resources.
     */
    init {
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }

  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>

  constructor(layoutId: Int = 0, containerId: Int = 0) : super(layoutId, containerId)

  constructor(viewBinding: Class<out ViewBinding?>, containerId: Int = 0) : super(viewBinding, containerId)

  override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViews()
  }

  protected open fun initViews() {}

  override fun inject() {
    AndroidInjection.inject(this)
  }

  private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
  override fun provideToolbar(): Toolbar = toolbar

  /**
   * The toolbar's home/up item behaves like the system back button.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * This is nullable so that, in layouts without a loader, showLoadingProgress does nothing. A
   * null found before the layout is set stays cached.
   */
  private val flLoader: View? by lazy { findViewById(R.id.flLoader) }

  override fun showLoadingProgress(show: Boolean) {
    flLoader?.isVisible = show
  }

  override fun showSnack(message: String, action: Action) {
    showSnackMessage(message, action)
  }

  override fun showSnack(messageId: Int, action: Action) {
    showSnackMessage(getString(messageId), action)
  }

  /**
   * Anchors the snackbar to the first child of the content frame. A null message falls back to
   * error_while_loading. setDuration(3000) replaces LENGTH_SHORT with 3000 ms.
   */
  private fun showSnackMessage(message: String?, snackAction: Action?) {
    val view: View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    val msg = message ?: getString(R.string.error_while_loading)
    val snackBar = Snackbar
        .make(view, msg, Snackbar.LENGTH_SHORT)
        .setDuration(3000)
    if (snackAction != null) {
      snackBar.setAction(snackAction.getButtonText()) { snackAction.execute() }
    }
    snackBar.show()
  }

  /**
   * Does nothing when no view has focus, because the window token comes from the focused view.
   */
  fun hideKeyboard() {
    val imm: InputMethodManager? = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    currentFocus?.let { v ->
      imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }
  }

  fun showKeyBoard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
  }

  fun showBackArrowInToolBar(show: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(show)
    supportActionBar?.setDisplayShowHomeEnabled(show)
  }

  fun setTitleToolbar(titleId: Int) {
    setTitleToolbar(getString(titleId))
  }

  open fun setTitleToolbar(title: String) {
    supportActionBar?.title = title
  }

  /**
   * Returns the last visible fragment in the manager's list order, or null when none is visible.
   */
  fun getVisibleFragment(): Fragment? {
    var visibleFragment: Fragment? = null
    for (fragment: Fragment in supportFragmentManager.fragments) {
      if (fragment.isVisible) visibleFragment = fragment
    }
    return visibleFragment
  }

  override fun openUrl(url: String) {
    val uri = Uri.parse(url)
    // The boolean resource chooses between the in-app WebViewActivity and an ACTION_VIEW intent
    // handled by another app.
    if (resources.getBoolean(R.bool.hasInAppWebView)) {
      WebViewActivity.show(this, uri)
    } else {
      val intent = Intent(Intent.ACTION_VIEW)
      intent.data = uri
      startActivity(intent)
    }
  }
}
