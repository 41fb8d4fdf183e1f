/*
 * Feeds a RecyclerView with phrase rows, showing each ItemPhrases' ru and uz text in an order set
 * by direction. onCreateViewHolder inflates a row, looks up its views and gives it its own
 * TextToSpeech, which is recorded in speechEngines. onBindViewHolder fills the texts and the
 * favorite icon and attaches click listeners. Detaching the adapter shuts down every recorded
 * engine at once.
 */
package app.search

import android.animation.ObjectAnimator
import android.content.Context
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import ads.ActionClickListener

import app.dorbeno.db.PhraseDao

import quiz.model.ItemPhrases

import tj.yoqub.enuz_dorbeno.R
import tj.yoqub.enuz_dorbeno.db.AppDatabase

class PhraseAdapter(
    val context: Context,
    val mRecyclerViewItems: List<Any?>,
    val direction: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dao: PhraseDao = AppDatabase.getInstance(context).phraseDao()!!

    // The rows' speech engines, shut down once this adapter leaves its RecyclerView
    val speechEngines = ArrayList<TextToSpeech>()

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        speechEngines.forEach { it.shutdown() }
    }

    // Every row gets its own view type
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = mRecyclerViewItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw ClassCastException unless each holder comes from onCreateViewHolder and
        // each list entry is an ItemPhrases.
        val viewHolder = holder as PhraseViewHolder
        val item = mRecyclerViewItems[position] as ItemPhrases

        val wordView = viewHolder.wordView
        val translationView = viewHolder.translationView

        val ru = item.ru
        val uz = item.uz

        // Direction 0 puts ru in the main word view and uz in the translation view; any other
        // value, such as 1, swaps them.
        if (direction == 0) {
            translationView.text = uz
            wordView.text = ru
        } else {
            translationView.text = ru
            wordView.text = uz
        }

        val audioListener = CopyShareClickListener(this, viewHolder)
        viewHolder.audioButton.setOnClickListener(audioListener)

        // This is the same listener class as the audio button's, but the reversed argument order
        // selects a different constructor.
        val shareListener = CopyShareClickListener(viewHolder, this)
        viewHolder.shareButton.setOnClickListener(shareListener)

        // Only the exact string "true" marks a favorite; "True", "1" or null give the empty icon.
        val isFavorite = item.isFav == "true"

        val favoriteBtn = viewHolder.favoriteButton
        if (isFavorite) {
            favoriteBtn.setImageResource(R.drawable.ic_favorite_filled)
        } else {
            favoriteBtn.setImageResource(R.drawable.ic_favorite_empty)
        }
        favoriteBtn.setOnClickListener(FavoriteClickListener(item, this, viewHolder, 1))

        val ttsListener = ActionClickListener(viewHolder, 2, item)
        viewHolder.ttsButton.setOnClickListener(ttsListener)

        // The arrow and the whole card share one toggle listener class, told apart only by the
        // last argument.
        val arrowListener = ExpandToggleListener(viewHolder, this, 0)
        viewHolder.expandArrow.setOnClickListener(arrowListener)

        val cardListener = ExpandToggleListener(viewHolder, this, 1)
        viewHolder.cardView.setOnClickListener(cardListener)
    }

    companion object {
        @JvmStatic
        fun View.animateRotation(startDegree: Float, endDegree: Float) {
            // Animates the view's rotation property; for example, 0f to 180f turns it half a turn
            // over 250 ms, slowing at both ends.
            val animator = ObjectAnimator.ofFloat(this, "rotation", startDegree, endDegree)
            animator.duration = 250
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }


    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.phrase_item, viewGroup, false)

        val phraseViewHolder = PhraseViewHolder(view)
        // The views are assigned after construction, so each of these fields must be set here
        // before onBindViewHolder reads it.
        phraseViewHolder.detailsLayout = view.findViewById(R.id.detailsLayout)
        phraseViewHolder.cardView = view.findViewById(R.id.cardView)
        phraseViewHolder.expandArrow = view.findViewById(R.id.expandArrow)

        phraseViewHolder.translationView = view.findViewById(R.id.textView3)

        phraseViewHolder.wordView = view.findViewById(R.id.textView4)
        phraseViewHolder.audioButton = view.findViewById(R.id.audioButton)

        phraseViewHolder.shareButton = view.findViewById(R.id.shareButton)
        phraseViewHolder.favoriteButton = view.findViewById(R.id.favoriteButton)
        phraseViewHolder.ttsButton = view.findViewById(R.id.ttsButton)

        val ttsInitListener = TtsInitListener(phraseViewHolder)

        // Each holder gets a separate engine, which reports its initialization to a listener bound
        // to this same holder.
        phraseViewHolder.textToSpeech =
            TextToSpeech(context, ttsInitListener).also { speechEngines.add(it) }
        return phraseViewHolder
    }
}
