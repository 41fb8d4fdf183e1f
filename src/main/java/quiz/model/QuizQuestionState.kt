/*
 * A QuizUiState variant that carries the QuestionQuiz currently shown.
 */
package quiz.model

class QuizQuestionState(val questionUi: QuestionQuiz) : QuizUiState()
