package tj.yoqub.enuz_dorbeno.words_quiz

import androidx.appcompat.app.AppCompatActivity

class QuizGameActivity : AppCompatActivity()
