package tj.yoqub.enuz_dorbeno

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.search.ClickHandler

/**
 * The about screen; its link button opens the store page (ClickHandler mode 0).
 */
class InfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        findViewById<View>(R.id.info_link).setOnClickListener(ClickHandler(0, this))
    }
}
