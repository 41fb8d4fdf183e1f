/*
 * Formats the seconds left of a 24-hour span after startTime, stores the text as elapsedTime and
 * emits it on textFlow.
 */
package app.quiz.ui

class CountdownTicker(
    private val startTime: Long,
    private val viewModel: QuizViewModel
) {
    suspend fun run() {
        // Time left of a 24-hour period, in seconds
        val totalSeconds = (86400000L - startTime) / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        // For example, a startTime of 82,800,000 leaves 3600 s, which shows as 01:00:00; under one
        // hour the hours field is dropped.
        val formattedTime = if (hours == 0L) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
        viewModel.elapsedTime = formattedTime
        viewModel.textFlow.emit(formattedTime)
    }
}
