package repository

import app.dorbeno.db.PhraseDao
import kotlinx.coroutines.flow.MutableStateFlow
import quiz.model.ItemPhrases
import quiz.model.QuestionQuiz
import versions.MultiCallback

/** The quiz's questions, from the phrases of the DAO that MultiCallback(7, dao) holds. */
class QuizRepository(private val callback: MultiCallback) {
    // The number of phrases in the database; the mode dialog needs 50 for mode one.
    @JvmField val wordCount = MutableStateFlow(0)
    private lateinit var phrases: List<ItemPhrases>
    private var next = 0

    suspend fun prepare() {
        val phraseDao = callback.target as PhraseDao
        phrases = phraseDao.getRandomPhrases()
        wordCount.value = phraseDao.getWordCount()
    }

    // The next prepared phrase: its Russian text asks for its Tajik text among three other Tajik texts of the set.
    suspend fun nextQuestion(): QuestionQuiz {
        val phrase = phrases[next++]
        val answers = (phrases.map { it.uz }.distinct().minus(phrase.uz).shuffled().take(3) + phrase.uz).shuffled()
        return QuestionQuiz(phrase.id, phrase.ru, answers[0], answers[1], answers[2], answers[3], phrase.uz, phrase.isFav == "true")
    }
}
