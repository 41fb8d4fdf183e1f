package app.quiz.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import quiz.model.ItemForRepeating
import tj.yoqub.enuz_dorbeno.R

class AnswerAdapter : RecyclerView.Adapter<AnswerViewHolder>() {

    lateinit var items: ArrayList<ItemForRepeating>
    lateinit var clickHandler: (Boolean, Int) -> Any?

    /**
     * Accessing this before items is assigned throws, like every other use of the lateinit fields.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fav_row, parent, false)
        return AnswerViewHolder(view).apply {
            wordText = view.findViewById(R.id.word)
            meaningText = view.findViewById(R.id.meaning)
            lottie = view.findViewById(R.id.animationView)
            // Scaled once at creation; binding never changes the scale.
            lottie.scaleX = 1.35f
            lottie.scaleY = 1.35f
        }
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val item = items[position]
        holder.wordText.text = item.textRu
        holder.meaningText.text = item.textUz
        // The frame is set on every bind so a recycled view never keeps the previous item's
        // animation frame.
        if (item.isFav) {
            holder.lottie.setFrame(80)
        } else {
            holder.lottie.setFrame(0)
        }
        // The listener captures this bind's position and isFav; it is replaced on each rebind.
        holder.lottie.setOnClickListener(QuizOptionClickListener(this, item, holder, position))
    }

}
