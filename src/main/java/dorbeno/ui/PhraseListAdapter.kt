package dorbeno.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quiz.model.Category
import tj.yoqub.enuz_dorbeno.R

class PhraseListAdapter(
     val languageSide: Int,
    private val context: Context,
    listItems: List<Category>
) : RecyclerView.Adapter<PhraseViewHolder>() {
    private val items: List<Category> = listItems

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PhraseViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.categories_row_layout, parent, false)
        val vh = PhraseViewHolder(itemView)
        val textView = itemView.findViewById<TextView>(R.id.txtview)
        vh.subtitle = itemView.findViewById(R.id.subtitle)
        vh.title = itemView.findViewById(R.id.title)
        vh.image = itemView.findViewById(R.id.art)
        vh.container = itemView.findViewById(R.id.listcontainer)
        return vh
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val item = items[position]
        // Holders are recycled, so the subtitle is cleared on every bind.
        holder.subtitle.text = ""
        // Side 0 shows nameTaj as the title; any other value shows nameRus.
        val phrase = if (languageSide == 0) item.nameTaj else item.nameRus
        // Numbering is 1-based: position 0 shows as "1. ...".
        holder.title.text = "${position + 1}. $phrase"
        // getIdentifier returns 0 when no drawable has this name.
        val imageId: Int = context.resources.getIdentifier(
            item.imageName, "drawable",
            context.packageName
        )
        holder.image.setImageResource(imageId)

        // A fresh listener is made on each bind so it captures this row's item and position, not
        // those of an earlier row that used the holder.
        val navigateClick = { v: View ->
            when (v.id) {
                R.id.listcontainer -> {
                    // The translation is the opposite side of the title chosen above.
                    val translation = if (languageSide == 0) item.nameRus else item.nameTaj
                    val intent = Intent(context, TopicResultActivity::class.java)
                    intent.putExtra("title", "${position + 1}" + ". " + item.nameTaj)
                    intent.putExtra("defenition", translation)
                    context.startActivity(intent)
                }
            }
        }

        holder.container.setOnClickListener(navigateClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
