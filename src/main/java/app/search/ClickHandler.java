/*
 * One click listener class serves many unrelated views. The mode given to the constructor picks
 * the branch in onClick, and target holds the object that branch casts to and acts on. The caller
 * must pair each mode with a target of the matching type, or the cast throws ClassCastException.
 * Modes 0 to 11 have their own branches, and any other value falls through to the overflow-menu
 * branch.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import dorbeno.ui.SectionFragment;

import tj.yoqub.enuz_dorbeno.InfoActivity;
import tj.yoqub.enuz_dorbeno.PhraseActivity;
import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object arg) {
        this.mode = mode;
        this.target = arg;
    }

    @Override
    public final void onClick(View view) {
        Object token = this.target;

        switch (mode) {
            case 0:
                InfoActivity infoActivity = (InfoActivity) token;
                try {
                    // Tries the store app URI first. If no installed activity handles it,
                    // startActivity throws ActivityNotFoundException and the catch retries with
                    // the web URI for the same listing.
                    infoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.phrasebookaudio")));
                } catch (ActivityNotFoundException e) {
                    infoActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.phrasebookaudio")));
                }
                return;
            case 1:
                ((PhraseActivity) token).finish();
                return;
            case 2:
                SectionFragment sectionFragment = (SectionFragment) token;
                Intent intent = new Intent(sectionFragment.requireContext(), QuizGameActivity.class);
                // A detached fragment gets an IllegalStateException with a descriptive message
                // here, before startActivity is reached.
                if (sectionFragment.getHost() == null) {
                    throw new IllegalStateException("Fragment " + sectionFragment + " not attached to Activity");
                }
                sectionFragment.startActivity(intent, null);
                return;
            case 3:
                ((AlertDialog) token).dismiss();
                return;
            case 4:
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) token;
                picker.G();
                throw null;
            case 5:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) token, view);
                return;
            case 6:
                ErrorView.a((ErrorView) token, view);
                return;
            case 7:
                j2.d_2 token2 = (j2.d_2) token;
                EditText editText = token2.i;
                // With no edit text bound, the click does nothing. Otherwise its text is cleared
                // when present, and q() is called afterwards in either case.
                if (editText != null) {
                    Editable passwordEditable = editText.getText();
                    if (passwordEditable != null) {
                        passwordEditable.clear();
                    }
                    token2.q();
                }
                return;
            case 8:
                ((j2.i) token).u();
                return;
            case 9:
                j2.t_2 passwordDelegate = (j2.t_2) token;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The selection end is read before the transformation changes and restored
                    // afterwards, so the cursor keeps its position when switching between masked
                    // and plain text. A negative value, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // If the text is currently shown through a PasswordTransformationMethod it
                    // becomes plain; otherwise masking is applied.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            case 10:
                SelectView.e((SelectView) token, view);
                return;
            case 11:
                SwitchView.a((SwitchView) token, view);
                return;
            // Every mode without its own case lands here, including negative values.
            default:
                OverflowMenuWrapper.a((OverflowMenuWrapper) token, view);
                return;
        }
    }
}
