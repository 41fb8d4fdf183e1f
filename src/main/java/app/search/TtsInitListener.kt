package app.search

import android.speech.tts.TextToSpeech
import java.util.Locale

class TtsInitListener(private val holder: PhraseViewHolder) : TextToSpeech.OnInitListener {
    // The spoken text is the phrase's Russian side.
    override fun onInit(status: Int) {
        holder.textToSpeech.setLanguage(Locale("ru"))
    }
}
