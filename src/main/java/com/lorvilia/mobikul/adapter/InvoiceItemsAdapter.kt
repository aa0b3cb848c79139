/*
 * Shows each order item of an invoice as a data-bound row, plus a table built in code with one row
 * per item option. onCreateViewHolder inflates the row layout and the ViewHolder attaches its
 * binding. onBindViewHolder sets the item, rebuilds the option table and flushes the binding. The
 * item count follows the list passed in.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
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
import com.lorvilia.mobikul.databinding.TableBindingBase
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.models.OrderItem2
import uk.co.chrisjenx.calligraphy.TypefaceUtils

class InvoiceItemsAdapter(private val context: Context, private val items: ArrayList<OrderItem2>) :
    RecyclerView.Adapter<InvoiceItemsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so every use below goes through safe calls and is skipped when there is no
         * binding.
         */
        val binding: TableBindingBase? = DataBindingUtil.bind<TableBindingBase>(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_invoice_items, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding?.setItem(item)
        if (item.options.size > 0) {
            // Clears rows left from an earlier bind of this recycled view before this item's
            // options are added.
            holder.binding?.tableView?.removeAllViews()
            val len = item.options.size
            for (i in 0 until len) {
                // Table row
                val tr = TableRow(context)
                val trParams = TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT)
                tr.layoutParams = trParams
                tr.gravity = Gravity.CENTER_VERTICAL
                // First column
                val tvlabel = TextView(context)
                // The label column is a quarter of the screen width, e.g. 1080 px gives 270 px.
                tvlabel.layoutParams = TableRow.LayoutParams(ViewHelper2.viewHelper.screenWidth() / 4, TableRow.LayoutParams.WRAP_CONTENT)
                tvlabel.setPadding(0, 12, 0, 0)
                tvlabel.setTextSize(12f)
                tvlabel.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary))
                tvlabel.typeface = TypefaceUtils.load(context.assets, "fonts/Montserrat-SemiBold.ttf")
                tvlabel.setText(item.options.get(i).label + context.getString(R.string.colon))
                tr.addView(tvlabel)
                val tvSubLabel = TextView(context)
                // The value column is the screen width divided by 3.5 and truncated, e.g. 1080 /
                // 3.5 = 308.57 becomes 308 px.
                tvSubLabel.layoutParams = TableRow.LayoutParams((ViewHelper2.viewHelper.screenWidth() / 3.5).toInt(), TableRow.LayoutParams.WRAP_CONTENT)
                tvSubLabel.setPadding(10, 12, 10, 0)
                tvSubLabel.setTextSize(12f)
                tvSubLabel.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
                tvSubLabel.typeface = TypefaceUtils.load(context.assets, "fonts/Montserrat-SemiBold.ttf")
                // The first value is read unconditionally, so each option needs at least one value
                // or this throws.
                var value = item.options.get(i).values.get(0)
                val len1 = item.options.get(i).values.size
                // Appends the remaining values on new lines, e.g. [Red, Large] gives Red, a
                // newline, then Large; with one value the range 1..0 is empty.
                for (j in 1..len1 - 1) {
                    value = value + "\n" + item.options.get(i).values.get(j);
                }
                tvSubLabel.setText(value)
                tr.addView(tvSubLabel)
                holder.binding?.tableView?.addView(tr)
            }
        }
        // Applies the bindings now rather than on the next frame, so the row is laid out with this
        // item's data.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
