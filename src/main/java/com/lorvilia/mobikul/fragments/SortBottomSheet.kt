/*
 * Offers catalog sort choices in a bottom sheet as a radio group: each sort option from the
 * hosting CatalogActivity's filter data yields an ascending and a descending button, and the
 * button matching the activity's current sortValues is checked. Picking a button writes a new
 * [code, order] pair into sortValues, sets sortMode, refreshes the products and dismisses the
 * sheet. The sheet must be shown from a CatalogActivity whose filter binding is set, since every
 * step casts the context and unwraps filter.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.databinding.RadioGroupBinding

import org.json.JSONArray
import org.json.JSONException

import uk.co.chrisjenx.calligraphy.TypefaceUtils

@Suppress("PrivatePropertyName")
class SortBottomSheet : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: RadioGroupBinding

    private val keyPosition = "position"
    private val keyName = "name"
    private val keyPrice = "price"
    /**
     * These two values only choose the label suffix; the order stored in sortValues is instead 0
     * for ascending and 1 for descending, taken from the button's position.
     */
    private val orderAscending = 2
    private val orderDescending = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate<RadioGroupBinding>(inflater,
                R.layout.fragment_sort_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val filterLayoutModel = (context as CatalogActivity).contentViewBinding.filter!!
        // Buttons are added in pairs, so option k owns child index 2k (ascending) and 2k+1
        // (descending); the listener below relies on this layout.
        filterLayoutModel.sortingData.forEach { sortOption ->
            val ascendingButton = RadioButton(context).apply {
                text = String.format("%s %s", sortOption.label, getSortSuffix(sortOption.code, orderAscending))
                textSize = 14f
                typeface = TypefaceUtils.load(this@SortBottomSheet.context!!.assets, "fonts/Montserrat-Regular.ttf")
                setTextColor(ContextCompat.getColor(this@SortBottomSheet.context!!, R.color.text_color_primary))
            }.also { radioButton -> mContentViewBinding.radioGroup.addView(radioButton) }
            val descendingButton = RadioButton(context).apply {
                text = String.format("%s %s", sortOption.label, getSortSuffix(sortOption.code, orderDescending))
                textSize = 14f
                typeface = TypefaceUtils.load(this@SortBottomSheet.context!!.assets, "fonts/Montserrat-Regular.ttf")
                setTextColor(ContextCompat.getColor(this@SortBottomSheet.context!!, R.color.text_color_primary))
            }.also { radioButton -> mContentViewBinding.radioGroup.addView(radioButton) }
            try {
                // sortValues holds [sort code, order]; when it is empty, getString throws
                // JSONException, which is caught below and leaves no button checked.
                if ((context as CatalogActivity).sortValues.getString(0) == sortOption.code) {
                    if ((context as CatalogActivity).sortValues.getInt(1) == 0) {
                        ascendingButton.isChecked = true
                    } else {
                        descendingButton.isChecked = true
                    }
                }
            } catch (je: JSONException) {
                je.printStackTrace()
            }
        }
        // Attached after the preselection so that checking the current sort above does not trigger
        // a refresh and dismiss.
        mContentViewBinding.radioGroup.setOnCheckedChangeListener(RadioChangeListener())
    }

    /**
     * The "name" code gets A-to-Z/Z-to-A suffixes; every other code, including position and price,
     * gets low-to-high/high-to-low ones.
     */
    private fun getSortSuffix(value: String?, order: Int): String {
        return when {
            value == keyName -> {
                when {
                    order == orderAscending -> {
                        getString(R.string.sort_by_suffix_a2z)
                    }
                    else -> {
                        getString(R.string.sort_by_suffix_z2a)
                    }
                }
            }
            value == keyPosition || value == keyPrice -> {
                when {
                    order == orderAscending -> {
                        getString(R.string.sort_by_suffix_l2h)
                    }
                    else -> {
                        getString(R.string.sort_by_suffix_h2l)
                    }
                }
            }
            else -> {
                when {
                    order == orderAscending -> {
                        getString(R.string.sort_by_suffix_l2h)
                    }
                    else -> {
                        getString(R.string.sort_by_suffix_h2l)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*sort-attribute , sort order*/

    inner class RadioChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(radioGroup: RadioGroup, checkedID: Int) {
            // Position of the checked button among the group's children; with the pairing built
            // above, index 3 maps to sortingData[3 / 2 = 1] with order 3 % 2 = 1, the descending
            // button of the second option.
            val selIndex = radioGroup.indexOfChild(radioGroup.findViewById(checkedID))
            with((context as CatalogActivity)) {
                // A fresh array replaces the old selection, so exactly two entries follow: the
                // code and the order.
                sortValues = JSONArray()
                sortValues.put(contentViewBinding.filter!!.sortingData[selIndex / 2].code)
                sortValues.put(selIndex % 2)
                this.sortMode = 1
                this.contentViewBinding.setDarkMode(this.sortValues.length() > 0)
                refreshProducts()
            }
            dismiss()
        }
    }
}
