/*
 * Handles the quiz game screen's clicks through one listener class, with the id given at
 * construction choosing the action. Id 0 closes the activity, id 1 builds and shows a dialog with
 * two radio options plus start and close buttons, and id 2 starts NextQuestionJob on the IO
 * dispatcher. Ids 3 to 5, and any other id, select answer options 1 to 4 on the activity's view
 * model. The view model is fetched from the activity on each click rather than held here.
 */
package app.quiz.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ThemeUtils;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.radiobutton.MaterialRadioButton;

import databinding.ModeDialogBinding;


import app.search.ActionClickListener;
import app.search.ClickHandler;
import app.search.TouchHandler;

import tj.yoqub.enuz_dorbeno.words_quiz.QuizGameActivity;

public final class QuizGameClickListener implements View.OnClickListener {
    
    /**
     * Fixed for the listener's lifetime; onClick switches on it every time it runs.
     */
    public final int id;
    public final QuizGameActivity activity;
    
    public QuizGameClickListener(QuizGameActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // The dialog is created first but only shown once all four child views are found
                // and wired.
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                // Inflated without a parent, so the layout's root is attached to the dialog only
                // by setView below.
                View dialogView = LayoutInflater.from(activity).inflate(2131558466, null, false);
                // the id of the first child view that turns out to be missing
                int missingId = 2131361929;
                // Views are looked up in a fixed order, and missingId is advanced just before each
                // lookup; if, say, the close button exists but the start button is absent,
                // missingId holds 2131361930 when the exception is built.
                TextView closeButton = (TextView) ViewBindings.findChildViewById(dialogView, 2131361929);
                if (closeButton != null) {
                    missingId = 2131361930;
                    FrameLayout startButton = (FrameLayout) ViewBindings.findChildViewById(dialogView, 2131361930);
                    if (startButton != null) {
                        missingId = 2131362328;
                        MaterialRadioButton firstMode = (MaterialRadioButton) ViewBindings.findChildViewById(dialogView, 2131362328);
                        if (firstMode != null) {
                            missingId = 2131362329;
                            MaterialRadioButton secondMode = (MaterialRadioButton) ViewBindings.findChildViewById(dialogView, 2131362329);
                            if (secondMode != null) {
                                // The layout's root view must be a LinearLayout, otherwise this
                                // cast throws ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) dialogView;
                                ModeDialogBinding binding = new ModeDialogBinding(rootLayout, closeButton, startButton, firstMode, secondMode);
                                dialog.setView(rootLayout);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    // Colour 0 is fully transparent, so only the inflated layout's
                                    // own background shows behind the content.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                closeButton.setOnTouchListener(new TouchHandler(0, closeButton));
                                startButton.setOnTouchListener(new TouchHandler(0, startButton));
                                // A count of at least 50 enables and checks the first option; with
                                // 50 it is enabled, with 49 it is disabled, unchecked and faded to
                                // 35% opacity.
                                boolean enoughWords = activity.getViewModel().getGetPhraseQuestionGameUseCase().wordCount.getValue() >= 50;
                                if (enoughWords) {
                                    firstMode.setEnabled(true);
                                    firstMode.setChecked(true);
                                } else {
                                    firstMode.setEnabled(false);
                                    firstMode.setChecked(false);
                                    firstMode.setAlpha(0.35F);
                                }
                                // The second option is disabled, unchecked and faded whatever the
                                // word count is.
                                secondMode.setEnabled(false);
                                secondMode.setChecked(false);
                                secondMode.setAlpha(0.35F);
                                // With fewer than 50 words the start button is also disabled and
                                // tinted with a theme colour, so taps on it no longer reach its
                                // click listener.
                                if (!enoughWords) {
                                    startButton.setEnabled(false);
                                    startButton.getBackground().setTint(ThemeUtils.getThemeAttrColor(activity, 2130968874));
                                }
                                startButton.setOnClickListener(new ActionClickListener(dialog, binding, activity, 2));
                                closeButton.setOnClickListener(new ClickHandler(3, dialog));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                // Reached when any lookup returned null; getResourceName turns missingId into its
                // resource name for the message, and the dialog is never shown.
                String message = "Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 2: {
                QuizViewModel viewModel = activity.getViewModel();
                // Runs off the main thread on the IO dispatcher inside viewModelScope, so the job
                // is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new NextQuestionJob(viewModel).run(continuation));
                return;
            }
            case 3: {
                // Ids 3, 4 and 5 map to options 1, 2 and 3, that is option = id - 2.
                activity.getViewModel().selectOption(1);
                return;
            }
            case 4: {
                activity.getViewModel().selectOption(2);
                return;
            }
            case 5: {
                activity.getViewModel().selectOption(3);
                return;
            }
            default: {
                // Covers id 6 and any other unhandled id, negatives included, selecting option 4.
                activity.getViewModel().selectOption(4);
                return;
            }
        }
    }
}
