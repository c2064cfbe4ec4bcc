/*
 * Renders one City as a row of the city picker list by writing its full name into the single title
 * view.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.city

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import info.zalvirex.app_common.databinding.CityListItemBinding
import info.zalvirex.app_domain.auth.City
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.IListItemView

class CityListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(CityListItemBinding::class.java, context, attrs, defStyleAttr),
    IListItemView<City> {

    private val binding get() = viewBinding as CityListItemBinding

    override fun bind(item: City, onClickListener: View.OnClickListener) {
        binding.tvTitle.apply {
            text = item.fullName
            // A null or empty full name hides the title instead of leaving a blank row. Because
            // isVisible switches between VISIBLE and GONE, the hidden title takes up no space.
            isVisible = !item.fullName.isNullOrEmpty()
        }
    }
}
