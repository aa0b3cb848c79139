/*
 * Builds the filter sheet from CatalogActivity's state. That state is filterValues, a JSON object
 * mapping each filter code to the chosen option id, plus the layered filters of the loaded filter
 * data. The top part lists each chosen filter with a clear button. Below it, each layered filter
 * gets a label and one radio group of its options. Every action builds a new filter object and
 * passes it to applyFilter, which stores it on the activity, reloads the products and closes the
 * sheet.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.databinding.FilterBinding
import com.lorvilia.mobikul.databinding.FilterItemBinding
import org.json.JSONObject

/**
 * Filters of the catalog shown in CatalogActivity: the chosen filters (each removable, or all at
 * once) and, for every layered filter, its options; choosing one reloads the products.
 */
class FilterOptionsDialog : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: FilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_bottom_sheet, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val catalogActivity = context as CatalogActivity
        // The !! requires the catalog's filter data to be loaded before the sheet opens.
        val layeredData = catalogActivity.contentViewBinding.filter!!.layeredData
        for (code in catalogActivity.filterValues.keys()) {
            // The label comes from the matching option; when the code or option id is not among
            // the layered data, the raw option id is shown.
            val option = layeredData.firstOrNull { it.code == code }?.options?.firstOrNull { it.optionId == catalogActivity.filterValues.getString(code) }
            val itemBinding = DataBindingUtil.inflate<FilterItemBinding>(LayoutInflater.from(context), R.layout.item_catalog_selected_filter, mContentViewBinding.selectedFiltersLayout, true)
            itemBinding.setLabel(option?.label ?: catalogActivity.filterValues.getString(code))
            // Copied through toString, so removing the code leaves the activity's object untouched
            // until applyFilter replaces it.
            itemBinding.clearButton.setOnClickListener { applyFilter(JSONObject(catalogActivity.filterValues.toString()).apply { remove(code) }) }
            itemBinding.executePendingBindings()
        }
        // Clear all is shown only when at least one filter is set.
        mContentViewBinding.clearAll.visibility = if (catalogActivity.filterValues.length() > 0) View.VISIBLE else View.GONE
        mContentViewBinding.clearAll.setOnClickListener { applyFilter(JSONObject()) }
        for (layeredFilter in layeredData) {
            mContentViewBinding.filterContainer.addView(TextView(context).apply { text = layeredFilter.label })
            val radioGroup = RadioGroup(context)
            for (option in layeredFilter.options) {
                radioGroup.addView(RadioButton(context).apply {
                    // Example label: "Oak (12)".
                    text = String.format("%s (%s)", option.label, option.count)
                    // optString gives an empty string for a filter that is not set, so no button
                    // in its group starts checked.
                    isChecked = catalogActivity.filterValues.optString(layeredFilter.code) == option.optionId
                    // put replaces any option already chosen for this code, keeping at most one
                    // option per filter.
                    setOnClickListener { applyFilter(JSONObject(catalogActivity.filterValues.toString()).put(layeredFilter.code, option.optionId)) }
                })
            }
            mContentViewBinding.filterContainer.addView(radioGroup)
        }
    }

    private fun applyFilter(filterValues: JSONObject) {
        with(context as CatalogActivity) {
            this.filterValues = filterValues
            refreshProducts()
        }
        dismiss()
    }
}
