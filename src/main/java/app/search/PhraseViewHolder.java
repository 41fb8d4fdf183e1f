/*
 * Holds references to one phrase row's views so the RecyclerView can reuse them. The constructor
 * only passes the item view up, so every field starts null. The creator must assign the fields
 * before code such as the favorite coroutines or the expand listener reads them.
 */
package app.search;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class PhraseViewHolder extends RecyclerView.ViewHolder {
    public ImageButton audioButton;
    public CardView cardView;
    public ImageButton favoriteButton;
    public ImageButton shareButton;
    public TextView translationView;
    public TextView wordView;
    public TextToSpeech textToSpeech;
    public LinearLayout detailsLayout;
    public ImageView expandArrow;
    public ImageButton ttsButton;

    public PhraseViewHolder(View itemView) {
        super(itemView);
    }
}
