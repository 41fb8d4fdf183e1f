/*
 * Shows one category's phrases, or the saved favourites when no category id is given, in a list
 * read from the app database. onCreate fills phrases in a lifecycle coroutine and then hands off
 * to PhraseListSetup. It also loads an interstitial at most once every five minutes, plus a
 * banner. finish is overridden so that a loaded interstitial is shown first. The loader's listener
 * shares the same helper and receives a callback that calls finish again.
 */
package tj.yoqub.enuz_dorbeno

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ads.BannerAdManager
import ads.InterstitialHelper
import ads.InterstitialListener
import app.search.PhraseListSetup
import quiz.model.ItemPhrases
import tj.yoqub.enuz_dorbeno.db.AppDatabase

class PhraseActivity : AppCompatActivity() {
    var interstitialHelper: InterstitialHelper? = null

    /**
     * When the helper holds a loaded ad, the ad is shown and the real finish is not called here;
     * with no ad loaded, super.finish ends the screen.
     */
    override fun finish() {
        interstitialHelper?.let { helper ->
            helper.interstitialAd?.show(helper.activity)
                ?: super.finish()
        }
    }

    /**
     * Filled in place, so PhraseListSetup, which is given this activity, works with the same list
     * object.
     */
    val phrases : ArrayList<ItemPhrases> = ArrayList()
    var categoryId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phrase)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar_phrase))
        // A missing "id" extra, or one not stored as a string, leaves categoryId empty.
        categoryId = intent.getStringExtra("id") ?: ""
        findViewById<TextView>(R.id.toolbar_title).text = intent.getStringExtra("cat_name") ?: ""
        findViewById<View>(R.id.phrase_back).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.phraseRecycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.phraseRecycler).layoutManager = LinearLayoutManager(this)
        val custom = lifecycleScope
        // The block waits until the activity is at least started; clearing first keeps a rerun
        // from adding the rows twice.
        custom.launchWhenStarted {
            phrases.clear()
            // An empty id is the favourites list.
            phrases.addAll(if (categoryId.isEmpty()) data().getFavorites() else data().getPhraseTegValue(categoryId))
            withContext(Dispatchers.Main, PhraseListSetup(this@PhraseActivity, null) as suspend CoroutineScope.() -> Unit)
        }

        // Created before the loader so the listener can be given it, and so finish can look for
        // its ad.
        interstitialHelper = InterstitialHelper(this)
        val adUnitId = getString(R.string.interstitial_unit_id)
        val adCallback: () -> Unit = { finish() }
        val sharedPrefs = getSharedPreferences("theme_prefs_key", MODE_PRIVATE)
        val lastShownTime = sharedPrefs.getLong("mezh2", 0L)
        val currentTime = System.currentTimeMillis()
        // Load the interstitial at most once every 5 minutes
        if (currentTime - lastShownTime > 300_000L) {
            val interstitialAdLoader = InterstitialAdLoader(this).apply {
                setAdLoadListener(
                    InterstitialListener(
                        interstitialHelper!!,
                        sharedPrefs,
                        adCallback
                    )
                )
            }
            val adRequestConfiguration = AdRequestConfiguration.Builder(adUnitId).build()
            interstitialAdLoader.loadAd(adRequestConfiguration)
        }
        BannerAdManager.loadAd(this, getString(R.string.banner_ad_unit_id), findViewById<View>(R.id.ads_view) as ViewGroup)
    }
    /**
     * The DAO is fetched through AppDatabase.getInstance on every call.
     */
    private fun data() = AppDatabase.getInstance(this).phraseDao()

    override fun onDestroy() {
        // Taking the adapter off shuts down its rows' speech engines.
        findViewById<RecyclerView>(R.id.phraseRecycler).adapter = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The favourites list, marked by an empty id, shows no category menu.
        return if(categoryId==""){
            super.onCreateOptionsMenu(menu)
        }else {
            menuInflater.inflate(R.menu.menu_category_view, menu)
            return true
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Leaves this list, possibly through the interstitial, and opens favourites. The id is
            // put as an Int, so getStringExtra in the new activity returns null, categoryId
            // becomes empty and the favourites load.
            R.id.btnAddFavorite-> {
                finish()
                startActivity( Intent(this, PhraseActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", 0)
                    .putExtra("cat_name", "Избранные"))
            }
        }
        // The superclass result is returned for every item, including the handled one.
        return super.onOptionsItemSelected(item)
    }
}
