/*
 * RecyclerView adapter that lists Category rows, each with a numbered title in one of two
 * languages picked by languageSide and a drawable looked up by name at runtime. onCreateViewHolder
 * inflates a row and stores its child views in the holder once. onBindViewHolder then fills those
 * views for a position and attaches a click listener that carries that row's item.
 */
package dorbeno.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.ActionClickListener
import quiz.model.Category
import tj.yoqub.enuz_dorbeno.R

class CategoryListAdapter(
     val languageSide: Int,
    val context: Context,
    listItems: List<Category>
) : RecyclerView.Adapter<CategoryViewHolder>() {
    private val items: List<Category> = listItems

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.categories_row_layout, parent, false)
        val vh = CategoryViewHolder(itemView)
        val textView = itemView.findViewById<TextView>(R.id.txtview)
        vh.subtitle = itemView.findViewById(R.id.subtitle)
        vh.title = itemView.findViewById(R.id.title)
        vh.image = itemView.findViewById(R.id.art)
        vh.container = itemView.findViewById(R.id.listcontainer)
        return vh
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        // Cleared on every bind so that text left by a recycled row never shows.
        holder.subtitle.text = ""
        // Side 0 shows catTaj as the title; any other value shows catRus.
        val phrase = if (languageSide == 0) item.catTaj else item.catRus
        // Numbering is one-based: position 0 with phrase "A" shows "1. A".
        holder.title.text = "${position + 1}. $phrase"
        // getIdentifier returns 0 when no drawable has this name.
        val imageId: Int = context.resources.getIdentifier(
            item.imgName, "drawable",
            context.packageName
        )
        holder.image.setImageResource(imageId)

        // A fresh listener is made on each bind so it captures this row's item, not that of an
        // earlier row that used the holder.
        val navigateClick = ActionClickListener(this, 3, item)

        holder.container.setOnClickListener(navigateClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
