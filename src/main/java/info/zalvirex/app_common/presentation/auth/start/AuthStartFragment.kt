/*
 * Shows the entry screen of the auth flow with three buttons. Sign-up and sign-in move within the
 * auth navigation graph, and the demo button asks the enclosing auth screen to start demo mode.
 * Each click first sends a statistics event.
 */
package info.zalvirex.app_common.presentation.auth.start

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentAuthStartBinding
import info.zalvirex.app_common.presentation.auth.root.IAuthView
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment
import info.zalvirex.app_common.statistics.StatHelper

class AuthStartFragment : ABaseFragment(FragmentAuthStartBinding::class.java) {

    //region ***** Properties *****

    private val binding get() = viewBinding as FragmentAuthStartBinding

    //endregion


    //region ***** Livecycle *****

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        // binding casts the base class's viewBinding to FragmentAuthStartBinding, the class passed
        // to the base constructor.
        binding.apply {
            btnSignUp.setOnClickListener {
                // The statistics event is sent before navigating, so it is recorded even if
                // navigation then fails.
                StatHelper.send("Меню new: Создать аккаунт")
                findNavController().navigate(R.id.action_authStartFragment_to_signUpFragment)
            }
            btnSignIn.setOnClickListener {
                StatHelper.send("Меню new: Войти")
                findNavController().navigate(R.id.action_authStartFragment_to_signInFragment)
            }
            // The demo click walks two levels up: this fragment's parent must be a NavHostFragment
            // whose own parent implements IAuthView, or the casts throw.
            btnDemoMode.setOnClickListener {
                StatHelper.send("Меню new: Смотреть демо-доступ")
                ((requireParentFragment() as NavHostFragment).requireParentFragment() as IAuthView).launchDemo()
            }
        }
    }

    //endregion


    //region ***** Methods *****

    fun enableBtnDemoMode(enable: Boolean) {
        // Changes only the demo button; the sign-in and sign-up buttons keep their state.
        binding.btnDemoMode.isEnabled = enable
    }

    //endregion
}
