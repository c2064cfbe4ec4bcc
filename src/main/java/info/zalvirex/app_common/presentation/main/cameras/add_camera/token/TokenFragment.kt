/*
 * Shows the token step of adding a camera, and when the next button is tapped it navigates to the
 * camera naming step, passing on the camera it received. It reads that camera from
 * TokenFragmentArgs and builds the onward action with TokenFragmentDirections.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.token

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import info.zalvirex.app_common.databinding.FragmentTokenBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment

class TokenFragment : ABaseFragment(FragmentTokenBinding::class.java) {

    private val binding get() = getViewBinding() as FragmentTokenBinding
    private val args: TokenFragmentArgs by navArgs()

    override fun initViews(view: View) {
        super.initViews(view)

        // The camera is read from args only when the button is tapped, so a missing or null
        // argument surfaces at that point as an exception from TokenFragmentArgs.fromBundle.
        binding.btnNext.setOnClickListener {
            findNavController().navigate(
                TokenFragmentDirections.actionTokenToNameCamera(
                    args.camera
                )
            )
        }
    }
}
