package quiz.model

/** What the quiz screen shows: loading, a question, or the chosen option marked right or wrong. */
abstract class QuizUiState

class QuizLoadingState : QuizUiState()

class CorrectAnswerState(val option: Int) : QuizUiState()

class WrongAnswerState(val option: Int) : QuizUiState()
