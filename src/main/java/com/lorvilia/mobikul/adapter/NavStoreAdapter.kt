/*
 * Lists stores inside a language bottom sheet, where a store with child stores becomes an
 * expandable group and a store without children is a selectable leaf. A group renders its children
 * through a nested NavStoreAdapter. Its expanded state lives on the StoreData object's selected
 * flag, and selectedPosition carries a single pending toggle from a header click to the next bind.
 * Picking a leaf store other than the session's current one saves its id, code and name through
 * SessionHelper, updates the locale, and restarts the app at the splash screen in a new task.
 */
package com.lorvilia.mobikul.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.databinding.RecyclerBinding
import com.lorvilia.mobikul.fragments.LanguageBottomSheet
import com.lorvilia.mobikul.helpers.LocaleHelper2
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model2.StoreData

class NavStoreAdapter(private val fragment: LanguageBottomSheet, private val items: ArrayList<StoreData>) : RecyclerView.Adapter<NavStoreAdapter.NavStoreViewHolder>() {
    /**
     * -1 means no toggle is pending; any other value is the position whose group flips on its next
     * bind.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavStoreViewHolder {
        return NavStoreViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.item_nav_drawer_stores, parent, false))
    }

    override fun onBindViewHolder(holder: NavStoreViewHolder, position: Int) {
        val storeData = items[position]
        holder.binding?.setData(storeData)

        if (storeData.childStores.size > 0) {
            // A fresh child adapter is built on every bind and keeps its own selectedPosition,
            // while sharing the same fragment.
            holder.binding?.list?.adapter = NavStoreAdapter(fragment, storeData.childStores)
            // Nested scrolling is turned off so the inner list moves with the outer one instead of
            // scrolling by itself.
            holder.binding?.list?.isNestedScrollingEnabled = false

            // The clicked group toggles between expanded and collapsed
            if (selectedPosition == position) {
                if (storeData.selected) {
                    val anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_up)
                    storeData.selected = false
                    holder.binding?.icon?.rotation = 0f
                    holder.binding?.list?.startAnimation(anim)
                } else {
                    val anim = AnimationUtils.loadAnimation(fragment.context, R.anim.slide_down)
                    storeData.selected = true
                    holder.binding?.icon?.rotation = 90f
                    holder.binding?.list?.startAnimation(anim)
                }
                // The flag is cleared right after one flip, so later rebinds, such as from
                // scrolling, leave the group as it is.
                selectedPosition = -1
            }

            holder.binding?.header?.setOnClickListener {
                // The position is read when the click happens rather than when the row is bound.
                // If the holder is being removed, the value is NO_POSITION (-1), which leaves no
                // toggle pending.
                selectedPosition = holder.adapterPosition
                // Every row is rebound, but only the row at selectedPosition changes state.
                notifyDataSetChanged()
            }
        } else {
            holder.binding?.header?.setOnClickListener {
                // The sheet must be attached, and the cast below needs its host to be a
                // HomeActivity.
                val context = fragment.context!!

                // Switching to another store saves it and restarts the app from the splash screen
                if (SessionHelper.getStoreId(context) != storeData.storeId) {
                    (context as HomeActivity).binding.drawerLayout.closeDrawers()
                    selectedPosition = holder.adapterPosition
                    SessionHelper.setStoreId(context, storeData.storeId)
                    SessionHelper.setStoreCode(context, storeData.storeCode)
                    SessionHelper.setStoreName(context, storeData.storeName)
                    // This runs only after the store id, code and name have been written to the
                    // session.
                    LocaleHelper2.updateLocale(context)
                    SessionHelper.setStoreChanged(context, false)
                    val intent = Intent(context, SplashScreenActivity::class.java)
                    // These flags clear the current task, so the splash screen starts a new task
                    // with no old activities behind it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    (context as BaseActivity).finish()
                    notifyDataSetChanged()
                }
            }
        }

        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NavStoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecyclerBinding? = DataBindingUtil.bind(itemView)
    }
}
