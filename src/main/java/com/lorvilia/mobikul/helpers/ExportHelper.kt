/*
 * Writes an order's invoice as plain text to the public Downloads folder: a title line, one line
 * per item and one per total. A toast then shows the file path or an error message.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.os.Environment
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.models.OrderDetails2
import java.io.File
import java.io.IOException

/**
 * Saves an order's invoice (its lines and totals) as a text file in the public Downloads folder.
 */
object ExportHelper {

    private val directory get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    fun prepare() {
        directory.mkdirs()
    }

    fun download(context: Context, order: OrderDetails2, orderId: String) {
        val text = StringBuilder(context.getString(R.string.invoice_x, orderId)).append('\n')
        // Example: "Chair  2 x 10.00  20.00" gives the name, the quantity times the price, then
        // the line's subtotal.
        for (item in order.itemList) text.append("${item.productName}  ${item.qty} x ${item.price}  ${item.subTotal}\n")
        for (total in order.totals) text.append("${total.label}  ${total.formattedValue}\n")
        // The same order id always gives the same file name, so writeText replaces an earlier
        // copy. download does not create the folder; if prepare has not made it, the write fails
        // and the error toast shows.
        val file = File(directory, "invoice_$orderId.txt")
        try {
            file.writeText(text.toString())
            ToastHelper.showToast(context, file.path, Toast.LENGTH_LONG)
        } catch (e: IOException) {
            ToastHelper.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
        }
    }
}
