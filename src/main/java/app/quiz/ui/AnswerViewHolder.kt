/*
 * Holds the word, meaning and Lottie views that AnswerAdapter assigns right after inflating;
 * reading one before then throws.
 */
package app.quiz.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView

class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var wordText: TextView
    lateinit var meaningText: TextView
    lateinit var lottie: LottieAnimationView
}
