/*
 * Toggles a phrase's favourite flag: it finds the phrase DAO through the activity's view model and
 * use case, then writes the inverse flag for phraseId.
 */
package app.quiz.ui

import app.dorbeno.db.PhraseDao
import androidx.room.util.performSuspending
import app.dorbeno.db.PhraseFavorite
import tj.yoqub.enuz_dorbeno.db.AppDatabase_Impl
import tj.yoqub.enuz_dorbeno.words_quiz.QuizResultActivity
import versions.MultiCallback

class ToggleFavoriteJob(private val activity: QuizResultActivity, private val isFavorite: Boolean, private val phraseId: Int) {
    suspend fun run() {
        val quizState = (activity.viewModel as QuizStateViewModel).setIsFavPhraseUseCase
        // The DAO is the callback's target, so that target has to be a PhraseDao.
        val phraseDao = (quizState.callback as MultiCallback).target as PhraseDao
        // True writes "false" and false writes "true", so the stored flag ends up opposite to
        // isFavorite.
        if (isFavorite) {
            performSuspending(
                phraseDao.database as AppDatabase_Impl,
                false,
                true,
                PhraseFavorite(value = "false", id = phraseId)
            )
        } else {
            performSuspending(
                phraseDao.database as AppDatabase_Impl,
                false,
                true,
                PhraseFavorite(value = "true", id = phraseId)
            )
        }
    }
}
