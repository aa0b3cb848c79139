/*
 * Shows a product's options as a two-column table in a bottom sheet, with each option's label on
 * the left and its values, one per line, on the right. newInstance puts the list into the fragment
 * arguments, and onCreateView inflates the table layout. onActivityCreated reads the list back and
 * adds one TableRow per option, so the table stays empty until that method runs.
 */
package com.lorvilia.mobikul.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.TableLayoutBinding
import com.lorvilia.mobikul.models.ProductOption

class ProductOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object Companion {
        fun newInstance(productOptions: ArrayList<ProductOption>): ProductOptionsBottomSheet {
            val productOptionsBottomSheet = ProductOptionsBottomSheet()
            val bundle = Bundle()
            // Passing the list through arguments lets it be restored when the fragment is
            // recreated. ProductOption must be Parcelable for this call.
            bundle.putParcelableArrayList("productOptions", productOptions)
            productOptionsBottomSheet.arguments = bundle
            return productOptionsBottomSheet
        }
    }

    private var productOptions: ArrayList<ProductOption> = ArrayList()
    lateinit var binding: TableLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_options_bottom_sheet, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both !! throw if the sheet was created without newInstance, since the arguments or the
        // list would then be null.
        productOptions = arguments!!.getParcelableArrayList("productOptions")!!
        for (productOption in productOptions) {
            val trow = TableRow(context)
            trow.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
            // The top padding of 32 is in pixels, so the gap between rows varies with screen
            // density.
            trow.setPadding(0, 32, 0, 0)
            val label = TextView(context)
            // Weights 0.3 and 0.7 split the row's spare width about 30/70 between label and value.
            label.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 0.3f)
            label.text = productOption.label
            label.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_secondary))
            label.textSize = 14f
            // createFromAsset runs once for each text view, so every row loads the font file
            // again.
            label.typeface = Typeface.createFromAsset(resources.assets, "fonts/Montserrat-SemiBold.ttf")
            trow.addView(label)
            val value = TextView(context)
            value.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 0.7f)
            // values[0] throws if an option has no values. For example, the values Red and Large
            // give "Red\nLarge", shown as two lines.
            var values = productOption.values[0]
            for (k in 1 until productOption.values.size) {
                values += "\n" + productOption.values[k]
            }
            value.text = values
            value.setTextColor(ContextCompat.getColor(context!!, R.color.text_color_primary))
            value.textSize = 14f
            // Gravity.END aligns the values to the end edge, which is the right edge in
            // left-to-right layouts.
            value.gravity = Gravity.END
            value.typeface = Typeface.createFromAsset(resources.assets, "fonts/Montserrat-SemiBold.ttf")
            trow.addView(value)
            binding.tableLayout.addView(trow)
        }
    }
}
