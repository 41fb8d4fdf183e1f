/*
 * Gives an iterator over a ViewGroup's direct children, or null otherwise.
 */
package ui.viewtree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

val ViewGroupSequenceFunction: (View) -> Iterator<View>? = { view ->
    (view as? ViewGroup)?.iterator()
}
