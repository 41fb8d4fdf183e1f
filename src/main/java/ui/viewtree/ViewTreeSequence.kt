/*
 * Lazily yields the root first, then all descendants if it is a ViewGroup; a plain view yields
 * only itself.
 */
package ui.viewtree

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

public fun viewTreeSequence(root: View): Sequence<View> = sequence {
    yield(root)
    yieldAll(
        when (root) {
            is ViewGroup -> root.descendants
            else -> emptySequence()
        }
    )
}
