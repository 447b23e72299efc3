/*
 * Opens a dialog that shows the tapped quote with its author as the title. It inflates the dialog
 * layout, checks that both required child views exist, builds a styled title view, and attaches
 * buttons, one of which shares the quote through ShareQuoteListener. After showing the dialog, it
 * recolors those buttons to match the saved theme. The theme comes from the "theme" preference,
 * which defaults to SystemDefault and then follows the system night mode.
 */
package app.ui.bridge;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import prefs.AppPreferences;
import app.ui.ShareQuoteListener;
import co.melvidor.time.R;
import co.melvidor.time.data.models.remote.quote.Quote;
import co.melvidor.time.ui.custom.TimeDemiTextView;
import co.melvidor.time.ui.fragment.HomeFragment;
import androidx.core.text.HtmlCompat;

public final class QuoteDialogClickListener implements View.OnClickListener
{
    final public HomeFragment fragment;
    final public String text;
    final public Quote quote;

    public QuoteDialogClickListener(HomeFragment fragment,String text ,Quote quote){
        this.fragment = fragment;
        this.text = text;
        this.quote = quote;
    }
    @Override
    public void onClick(View it) {
        FragmentActivity activity = fragment.requireActivity();
        // The author's professionName() becomes the dialog title and is also handed to the share
        // listener.
        String writer = quote.getData().getAuthor().professionName();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.show_quotaion_dialog_layout, null, false);
        // missingId tracks which required view is being checked, so the exception at the end names
        // the first one absent: img_quotation if it is missing, otherwise txt_quotation.
        int missingId = R.id.img_quotation;
        if (ViewBindings.findChildViewById(dialogView, R.id.img_quotation) != null) {
            missingId = R.id.txt_quotation;
            TextView quotationView = ViewBindings.findChildViewById(dialogView, R.id.txt_quotation);
            if (quotationView != null) {
                // The cast expects the inflated root to be a ConstraintLayout, which later becomes
                // the dialog's content view.
                ConstraintLayout layout = (ConstraintLayout) dialogView;
                String theme = AppPreferences.get(activity).getString("theme", "SystemDefault");
                TextView titleView = new TimeDemiTextView(activity);
                // 5, scaled by the system font density
                Number textSize = 5;
                // The one-argument setTextSize reads its value as sp, so with a scaledDensity of 2
                // this sets 5 × 2 = 10 sp.
                titleView.setTextSize(textSize.floatValue() * Resources.getSystem().getDisplayMetrics().scaledDensity);
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                titleView.setText(writer);
                // #e6e6e6 is used when the theme is DARK, or SystemDefault while the system is in
                // night mode; every other theme gets #191919. Because && binds tighter than ||,
                // the condition groups this way.
                titleView.setTextColor(Color.parseColor(Objects.equals(theme, "SystemDefault")
                        && (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        || Objects.equals(theme, "DARK") ? "#e6e6e6" : "#191919"));
                titleView.setPadding(0, 50, 40, 0);
                Spanned spanned = HtmlCompat.fromHtml(text, 0, null, null);
                quotationView.setText(new SpannableStringBuilder(spanned));
                AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                        R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.setCustomTitle(titleView);
                builder.setView(layout);
                builder.setPositiveButton("", null);
                // A null listener still closes the dialog, since AlertDialog buttons dismiss it
                // after any click.
                builder.setNegativeButton("\u0628\u0633\u062a\u0646", null);
                ShareQuoteListener shareListener = new ShareQuoteListener(text, writer, activity);
                builder.setNeutralButton("\u0627\u0631\u0633\u0627\u0644", shareListener);
                AlertDialog dialog = builder.create();
                dialog.show();
                // Recoloring runs only above API level 23; on 23 and below, the buttons keep the
                // overlay style's look.
                if (Build.VERSION.SDK_INT > 23) {
                    // Buttons are fetched after show(), because AlertDialog creates them only
                    // then.
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    String color;
                    int neutralColor;
                    // This uses the same night test as the title color: DARK, or SystemDefault in
                    // night mode, gives white text on #27272c.
                    if (Objects.equals(theme, "SystemDefault")
                            && (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                            || Objects.equals(theme, "DARK")) {
                        negativeButton.setTextColor(Color.parseColor("#FFFFFF"));
                        color = "#27272c";
                        negativeButton.setBackgroundColor(Color.parseColor(color));
                        neutralButton.setTextColor(Color.parseColor("#FFFFFF"));
                        neutralColor = Color.parseColor(color);
                    } else if (Objects.equals(theme, "SystemDefault") || Objects.equals(theme, "WINTER")) {
                        negativeButton.setTextColor(Color.parseColor("#FFFFFF"));
                        negativeButton.setBackgroundColor(Color.parseColor("#629AE5"));
                        neutralButton.setTextColor(Color.parseColor("#FFFFFF"));
                        neutralColor = Color.parseColor("#629AE5");
                    } else {
                        // Each of the three seasonal themes picks one color for both buttons'
                        // backgrounds, with white text.
                        if (Objects.equals(theme, "SPRING")) {
                            negativeButton.setTextColor(Color.parseColor("#FFFFFF"));
                            color = "#81CE66";
                        } else if (Objects.equals(theme, "SUMMER")) {
                            negativeButton.setTextColor(Color.parseColor("#FFFFFF"));
                            color = "#A196DA";
                        } else {
                            if (!Objects.equals(theme, "AUTUMN")) {
                                // An unrecognized theme name returns with the dialog already shown
                                // and its buttons left in their default colors.
                                return;
                            }
                            negativeButton.setTextColor(Color.parseColor("#FFFFFF"));
                            color = "#E38A3F";
                        }
                        negativeButton.setBackgroundColor(Color.parseColor(color));
                        neutralButton.setTextColor(Color.parseColor("#FFFFFF"));
                        neutralColor = Color.parseColor(color);
                    }
                    neutralButton.setBackgroundColor(neutralColor);
                }
                return;
            }
        }
        // This is reached only when a required view is absent; getResourceName turns the id into
        // its full resource name for the message.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
