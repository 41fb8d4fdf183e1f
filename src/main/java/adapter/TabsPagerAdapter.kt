package adapter

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import dorbeno.ui.SectionFragment
import tj.yoqub.enuz_dorbeno.R

/**
 * Two SectionFragments: section 0 titles the categories in Tajik, section 1 in Russian.
 */
class TabsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment = SectionFragment().apply { arguments = bundleOf("section_number" to position) }

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.tab_taj else R.string.tab_rus)
}
