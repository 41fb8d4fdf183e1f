/*
 * Holds one multiple-choice question: its text, four answer strings, the correct answer as a
 * string and a favourite flag. QuizQuestionState wraps it for display. Every property is a val, so
 * equality and hash stay fixed after construction. They cover all eight fields.
 */
package quiz.model

class QuestionQuiz(
    val id: Int,
    val question: String,
    val answer1: String,
    val answer2: String,
    val answer3: String,
    val answer4: String,
    val correctAnswer: String,
    val isFav: Boolean
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionQuiz) return false
        if (id != other.id) return false
        if (question != other.question) return false
        if (answer1 != other.answer1) return false
        if (answer2 != other.answer2) return false
        if (answer3 != other.answer3) return false
        if (answer4 != other.answer4) return false
        // correctAnswer is compared as text, like the four answers.
        if (correctAnswer != other.correctAnswer) return false
        if (isFav != other.isFav) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash. For example, two questions that
     * differ only in isFav differ in the last step by Boolean hashes 1231 and 1237, so their
     * hashes differ by 6.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + question.hashCode()
        result = 31 * result + answer1.hashCode()
        result = 31 * result + answer2.hashCode()
        result = 31 * result + answer3.hashCode()
        result = 31 * result + answer4.hashCode()
        result = 31 * result + correctAnswer.hashCode()
        result = 31 * result + isFav.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionQuiz(id=$id, question=$question, answer1=$answer1, answer2=$answer2, answer3=$answer3, answer4=$answer4, correctAnswer=$correctAnswer, isFav=$isFav)"
    }

}
