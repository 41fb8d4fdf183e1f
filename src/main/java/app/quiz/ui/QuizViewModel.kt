/*
 * Holds the quiz screen's state as flows. Each public flow is a read-only view of an internal
 * mutable one, so only code in this module can change it. selectOption turns an option number into
 * the answer text and hands both to QuizAdvanceJob.
 */
package app.quiz.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import quiz.model.ItemForRepeating
import quiz.model.QuizLoadingState
import quiz.model.QuizQuestionState
import quiz.model.QuizResult
import quiz.model.QuizUiState
import repository.QuizRepository

class QuizViewModel : ViewModel() {
    var quizTitle = ""
    internal val pageFlow = MutableStateFlow(1)
    val page = pageFlow.asStateFlow()
    internal val scoreFlow = MutableStateFlow(0)
    val score = scoreFlow.asStateFlow()
    internal val stateFlow = MutableStateFlow<QuizUiState>(QuizLoadingState())
    val state = stateFlow.asStateFlow()

    /**
     * Up to 10 undelivered results wait in the buffer. receiveAsFlow gives each one to a single
     * collector, and events sent before anyone collects are kept rather than lost.
     */
    internal val eventChannel = Channel<QuizResult?>(10)
    val events = eventChannel.receiveAsFlow()

    internal val textFlow = MutableStateFlow("")
    val text = textFlow.asStateFlow()
    var wrongCount = 0
    var correctCount = 0
    var elapsedTime = ""
    val history = arrayListOf<ItemForRepeating>()
    internal val answerTimer = QuizCountdownTimer(this)
    var activeJob: Job? = null
    lateinit var getPhraseQuestionGameUseCase: QuizRepository

    override fun onCleared() {
        answerTimer.cancel()
    }

    fun selectOption(option: Int) {
        // Precondition: state must be a QuizQuestionState, otherwise this cast throws
        // ClassCastException.
        val questionUi = (stateFlow.value as QuizQuestionState).questionUi
        val selected = when (option) {
            1 -> questionUi.answer1
            2 -> questionUi.answer2
            3 -> questionUi.answer3
            else -> questionUi.answer4
        }
        // The job is launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            QuizAdvanceJob(questionUi, selected, this@QuizViewModel, option).run()
        }
    }

}
