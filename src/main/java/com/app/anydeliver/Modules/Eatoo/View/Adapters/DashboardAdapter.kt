/*
 * Binds each Data entry to an item_dashboard row showing its name and image, and makes the row
 * react to a tap. A tap first records the entry's type in AppSettings and then starts
 * MainActivity. A null list counts as empty.
 */
package com.app.anydeliver.Modules.Eatoo.View.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anydeliver.Modules.Eatoo.Model.Response.DashBoardResponseModel.Data
import com.app.anydeliver.Modules.Eatoo.View.Activities.MainActivity
import com.app.anydeliver.R
import com.app.anydeliver.Utilities.ApiCall.ImageLoader
import com.app.anydeliver.Utilities.PrefHandler.AppSettings

/**
 * The godelivery home's types (food, grocery, medicine): a tap opens the home of that type
 */
class DashboardAdapter(var context: Context, private val items: List<Data>?) : RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder>() {
    /**
     * One loader is built from the constructor's context and shared by every row.
     */
    private val imageLoader = ImageLoader(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)
        return DashboardViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        // The !! holds because getItemCount returns 0 for a null list, so no bind happens without
        // one.
        val data = items!![position]
        holder.itemView.findViewById<TextView>(R.id.typeName).text = data.name
        imageLoader.load(data.image, holder.itemView.findViewById<ImageView>(R.id.typeImage))
        holder.itemView.setOnClickListener {
            // A new AppSettings is built from the adapter's context on each tap, and the type is
            // stored before MainActivity is started.
            AppSettings(context).setSelectedType(data.type)
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Keeps no view references, so each bind looks its TextView and ImageView up again with
     * findViewById.
     */
    class DashboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
