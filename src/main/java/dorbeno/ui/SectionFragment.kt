/*
 * Fragment showing the shared category list for one section. It reads its section number from the
 * arguments and observes the activity-scoped view model's LiveData. Each time the list arrives, it
 * builds a new adapter that uses the section number as the language side. It also wires the switch
 * button's touch and click handlers.
 */
package dorbeno.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ClickHandler
import app.search.TouchHandler
import kotlinx.android.synthetic.main.fragment_phrase_list.view.*
import tj.yoqub.enuz_dorbeno.R

class SectionFragment : Fragment() {

    /**
     * Scoped to the activity, so every SectionFragment in it shares one instance and one database
     * load.
     */
    private val pageViewModel: CategoryViewModel by activityViewModels()
    private var sectionNumber: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_phrase_list, container, false)
        // Missing arguments or a missing key both give 0, the first language side.
        sectionNumber = arguments?.getInt("section_number")?:0
        with(root) {
            listrecyclerview.setHasFixedSize(true)
            listrecyclerview.layoutManager = LinearLayoutManager(requireContext())
            // viewLifecycleOwner detaches the observer when this view is destroyed, even if the
            // fragment lives on.
            pageViewModel.phrases.observe(viewLifecycleOwner) {
                val adapter = CategoryListAdapter(sectionNumber,requireContext(), it)
                listrecyclerview.adapter = adapter
            }

            btn_switch.setOnTouchListener(TouchHandler(0, btn_switch))
            btn_switch.setOnClickListener(ClickHandler(2, this@SectionFragment))
        }
        return root
    }
}
