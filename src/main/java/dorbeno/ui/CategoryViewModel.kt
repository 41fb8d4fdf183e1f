/*
 * Loads every category from the app database once, when the view model is created, and publishes
 * the list through phrases. Observers see no value until that load finishes, and nothing here
 * reloads it later.
 */
package dorbeno.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quiz.model.Category
import tj.yoqub.enuz_dorbeno.db.AppDatabase

class CategoryViewModel(app: Application) : AndroidViewModel(app) {

    private val _text = MutableLiveData<List<Category>>()
    val phrases: LiveData<List<Category>> = _text
    private val phraseDao = AppDatabase.getInstance(app).phraseDao()

    init {
        viewModelScope.launch {
            val phraseData = phraseDao.getAll()
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, so the result is posted from
                // there.
                _text.value = phraseData
            }
        }
    }

}
