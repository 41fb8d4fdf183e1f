package dorbeno.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var subtitle: TextView
    lateinit var title: TextView
    lateinit var image: ImageView
    lateinit var container: RelativeLayout
}
