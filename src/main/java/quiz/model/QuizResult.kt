/*
 * Serializable summary of a finished quiz: its score, total time as text and the items to repeat.
 */
package quiz.model

import java.io.Serializable
import java.util.ArrayList

class QuizResult(val id:Int, val score: Int, val totalTime:String,  val listForRepeating : ArrayList<ItemForRepeating>, title: String): Serializable
