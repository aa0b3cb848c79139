/*
 * Renders each cart line as a data-bound summary row and fills it in by hand with two extra lists:
 * a table of chosen options and a list of item messages. While binding, the adapter also writes to
 * the fragment's shared page model, setting its isChecked flag when a bound item has type
 * "downloadable". Each row gets its position, the item, a CartActionHandler wrapping the fragment,
 * and the showActions flag. hasFlaggedItem lets the caller ask whether any line's quantity was
 * edited.
 */
package com.lorvilia.mobikul.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SummaryBinding
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model.catalog.CartItem
import com.lorvilia.mobikul.presenters.CartActionHandler
import uk.co.chrisjenx.calligraphy.TypefaceUtils

/**
 * items is public and is the same list read by hasFlaggedItem; showActions is applied to every row
 * alike.
 */
class CartItemAdapter(private val fragment: CartFragment, val items: ArrayList<CartItem>, private val showActions: Boolean) : RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        return CartItemViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.item_cart_item_list, parent, false))
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        val cartItem = items[position]
        // The count is the zero-based adapter position, so the first row receives 0.
        holder.binding?.setCount(position)
        holder.binding?.setSummaryInfo(cartItem)

        // Once a downloadable product is found the cart keeps the flag set
        if (!fragment.contentBinding.pageModel!!.isChecked) {
            fragment.contentBinding.pageModel!!.isChecked = cartItem.typeId == "downloadable"
        }

        if (cartItem.options.size > 0) {
            // Holders are recycled, so the old option rows must be cleared before refilling, or
            // rows from an earlier item would pile up under the new ones.
            holder.binding?.summaryTable?.removeAllViews()
            for (selectOption in cartItem.options) {
                val row = TableRow(fragment.context)
                row.layoutParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
                row.gravity = Gravity.CENTER_VERTICAL

                val columnKey = TextView(fragment.context)
                // The key column is a quarter of the screen width and the value column is the
                // width divided by 3.5, truncated; on a 1080 px screen that gives 270 and 308.
                val layoutParamKey = TableRow.LayoutParams(ViewHelper.getScreenWidth() / 4, TableRow.LayoutParams.WRAP_CONTENT)
                columnKey.layoutParams = layoutParamKey
                // setPadding takes raw pixels, not dp, so these gaps look smaller on denser
                // screens.
                columnKey.setPadding(0, 12, 0, 0)
                columnKey.textSize = 12f
                columnKey.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.text_color_secondary))
                columnKey.typeface = TypefaceUtils.load(fragment.context!!.assets, "fonts/Montserrat-SemiBold.ttf")
                columnKey.text = selectOption.label + fragment.getString(R.string.colon)
                row.addView(columnKey)

                val columnValue = TextView(fragment.context)
                val layoutParamValue = TableRow.LayoutParams((ViewHelper.getScreenWidth() / 3.5).toInt(), TableRow.LayoutParams.WRAP_CONTENT)
                columnValue.layoutParams = layoutParamValue
                columnValue.setPadding(10, 12, 10, 0)
                columnValue.textSize = 12f
                columnValue.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.text_color_primary))
                columnValue.typeface = TypefaceUtils.load(fragment.context!!.assets, "fonts/Montserrat-SemiBold.ttf")
                // The values are joined one per line, so ["Red", "Large"] shows as "Red\nLarge".
                // The first value is read directly, so each option needs at least one value.
                var multiOptionSelectValue = selectOption.values[0]
                for (i in 1 until selectOption.values.size) multiOptionSelectValue += "\n" + selectOption.values[i]

                columnValue.text = multiOptionSelectValue
                row.addView(columnValue)

                holder.binding?.summaryTable?.addView(row)
            }
        }

        if (cartItem.messages.isNotEmpty()) {
            // This is cleared for the same recycling reason as the option table.
            holder.binding?.summaryList?.removeAllViews()
            for (message in cartItem.messages) {
                val messageTV = TextView(fragment.context)
                messageTV.text = message.text
                messageTV.textSize = 12f
                messageTV.setPadding(10, 5, 10, 5)
                // Only type "error" is shown in red; every other type, including unknown ones, is
                // shown in orange.
                if (message.type == "error") {
                    messageTV.setTextColor(ContextCompat.getColor(fragment.context!!, android.R.color.holo_red_light))
                } else {
                    messageTV.setTextColor(ContextCompat.getColor(fragment.context!!, android.R.color.holo_orange_light))
                }
                holder.binding?.summaryList?.addView(messageTV)
            }
        }
        holder.binding?.setSummaryData(CartActionHandler(fragment))
        holder.binding?.setVisible(showActions)
        // This applies the bound values now rather than on the next frame, so the row has its
        // final content when RecyclerView measures it.
        holder.binding?.executePendingBindings()
    }

    /**
     * Returns true if at least one item has qtyChanged set, and false for an empty cart.
     */
    fun hasFlaggedItem(): Boolean {
        return this.items.any {
            it.qtyChanged
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is nullable, so every bind step uses a safe call and does nothing if it is
         * null.
         */
        val binding: SummaryBinding? = DataBindingUtil.bind(itemView)
    }
}
