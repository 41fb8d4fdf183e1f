// Written by hand in the form Kotlin Android Extensions generates for res/layout/fragment_phrase_list.xml.
package kotlinx.android.synthetic.main.fragment_phrase_list.view

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import tj.yoqub.enuz_dorbeno.R

inline val View.listrecyclerview: RecyclerView get() = findViewById(R.id.listrecyclerview)

inline val View.btn_switch: Button get() = findViewById(R.id.btn_switch)
