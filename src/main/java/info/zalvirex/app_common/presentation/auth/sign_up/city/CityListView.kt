/*
 * Holds a searchable city list in which the search field filters a deduplicated list by
 * case-insensitive substring. Tapping a row fills the field and remembers that city. Every edit of
 * the field refilters the adapter and clears the remembered choice, and getSelectedCity resolves
 * the final pick.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.city

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import info.zalvirex.app_common.databinding.ViewCityListBinding
import info.zalvirex.app_domain.auth.City
import java.util.Locale
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.initDefaultAdapter

/**
 * Для определения выбранного города нужно учитывать то что пользователь мог вручную ввести город.
 * Например, при нажатии на списке, в строку поиска устанавливается значение из offname,
 * а потом пользователь это значение меняет.
 * Тогда выбранный город ищется в списке по строке поиска, иначе возвращается null.
 */
class CityListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(ViewCityListBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Full deduplicated list from setCities. The adapter only receives filtered copies of it, so
     * each search filters every loaded city, not the previous result.
     */
    private var cities: MutableList<City> = mutableListOf()
    var adapter: AListAdapter<City, AListAdapter.DefaultViewHolder<City>>
    private var city: City? = null

    private val binding get() = viewBinding as ViewCityListBinding

    init {

        // setText runs before city is assigned because setText fires afterTextChanged, which
        // resets city to null. Swapping these two lines would lose the tapped city.
        adapter = initDefaultAdapter(
            initItemViewCallback = { CityListItemView(this) },
            onDataClickListener = { item ->
                binding.tilSearch.editText?.setText(item.offname)
                city = item
            })

        binding.tilSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                city = null
                val searchList: List<City> = cities.filter {
                    // Matching ignores case, using the default locale. An empty query keeps every
                    // city whose offname is non-null, and a city with a null offname never
                    // matches. Typing "ka" keeps "Kazan".
                    it.getStandardizedName()?.contains(text.toString().lowercase(Locale.getDefault())) ?: false
                }
                adapter.setDataSet(searchList.toMutableList())
                adapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }
        })

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified name is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CityListView.adapter
        }
    }

    fun getSelectedCity(): City? {
        // The match is exact but ignores case, so a typed "KAZAN" selects the city named "Kazan"
        // even without a tap.
        return city ?: cities.find {
            it.getStandardizedName() == binding.tilSearch.editText?.text.toString().lowercase(Locale.getDefault())
        }
    }

    fun setCities(cities: List<City>): CityListView {
        this.cities = cities.distinct().toMutableList()
        adapter.add2DataSet(this.cities)
        return this
    }

    private fun City.getStandardizedName(): String? {
        return this.offname?.lowercase(Locale.getDefault())
    }
}
