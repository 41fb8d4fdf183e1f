/*
 * Expands or collapses a phrase row's details section and rotates its arrow to match. Both
 * branches of the mode switch do the same thing, so the mode value does not change behavior. The
 * adapter argument is accepted but not stored.
 */
package app.search;

import android.view.View;
import android.widget.ImageView;

public final class ExpandToggleListener implements View.OnClickListener {
    public final PhraseViewHolder holder;
    public final int mode;

    public ExpandToggleListener(PhraseViewHolder holder, PhraseAdapter adapter, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PhraseViewHolder viewHolder = this.holder;
                int visibility = viewHolder.detailsLayout.getVisibility();
                View view2 = viewHolder.detailsLayout;
                ImageView imageView = viewHolder.expandArrow;
                // With the details visible (0), the arrow rotates from -90 to 90 degrees and the
                // section becomes GONE (8). Otherwise the rotation runs from 90 to -90 and the
                // section is shown.
                if (visibility == 0) {
                    PhraseAdapter.animateRotation(imageView, -90.0f, 90.0f);
                    view2.setVisibility(8);
                    return;
                }
                PhraseAdapter.animateRotation(imageView, 90.0f, -90.0f);
                view2.setVisibility(0);
                return;

            default:
                PhraseViewHolder viewHolder2 = this.holder;
                int visibility2 = viewHolder2.detailsLayout.getVisibility();
                View view3 = viewHolder2.detailsLayout;
                ImageView imageView2 = viewHolder2.expandArrow;
                if (visibility2 == 0) {
                    PhraseAdapter.animateRotation(imageView2, -90.0f, 90.0f);
                    view3.setVisibility(8);
                    return;
                }
                PhraseAdapter.animateRotation(imageView2, 90.0f, -90.0f);
                view3.setVisibility(0);
        }
    }
}
