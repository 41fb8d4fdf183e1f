package tj.yoqub.enuz_dorbeno

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchClearListener
import app.search.SearchTextWatcher
import java.util.Timer

/**
 * Searches the phrases as the user types (SearchTextWatcher waits 300 ms after the last edit).
 */
class SearchActivity : AppCompatActivity() {
    var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        findViewById<RecyclerView>(R.id.recycler_view_saved_words).layoutManager = LinearLayoutManager(this)
        findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(SearchTextWatcher(this))
        findViewById<View>(R.id.closeSearchButton).setOnClickListener(SearchClearListener(this, 1))
        findViewById<View>(R.id.search_back).setOnClickListener(SearchClearListener(this, 0))
    }

    override fun onDestroy() {
        // Taking the adapter off shuts down its rows' speech engines.
        findViewById<RecyclerView>(R.id.recycler_view_saved_words).adapter = null
        super.onDestroy()
    }
}
