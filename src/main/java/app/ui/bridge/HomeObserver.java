/*
 * One observer class serves three home screen feeds, chosen by the access value fixed at
 * construction. Access 0 takes a Resource carrying a Time, 1 a Resource carrying a Quote, and any
 * other value a Calendar. Each branch casts the incoming object to its feed's type and writes it
 * into the fragment's binding, so each observer must be registered only on its matching source.
 */
package app.ui.bridge;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

import app.ui.Resource;
import co.melvidor.time.data.models.remote.quote.Data;
import co.melvidor.time.data.models.remote.quote.Quote;
import co.melvidor.time.data.models.remote.time.Time;
import co.melvidor.time.ui.fragment.HomeFragment;
import kotlin.text.StringsKt;

import java.util.Calendar;

public final class HomeObserver implements Observer
{

    final public int access;
    final public HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int access){
        this.access = access;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        switch (access){
            case 0 : {
                Resource resource = (Resource) it;
                // Only ordinal 0 carries data to show; other states leave the previously bound
                // time untouched.
                if (resource.status.ordinal() == 0) {
                    fragment.binding.setTime((Time) resource.data);
                }
                break;
            }
            case 1 : {
                Resource resource = (Resource) it;
                int ordinal = resource.status.ordinal();
                if (ordinal != 0) {
                    // Ordinal 2 shows the progress bar. Any other state leaves
                    // the UI as it is.
                    if (ordinal == 2) {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Ordinal 0 hides the progress bar before binding the quote, so the bar shown
                    // by an ordinal 2 update disappears once data arrives.
                    fragment.binding.progressBar.setVisibility(View.GONE);
                    Quote quote = (Quote) resource.data;
                    fragment.binding.setQuote(quote);
                    if (quote != null) {
                        Data data = quote.getData();
                        if (data != null) {
                            String text = data.getText();
                            if (text != null) {
                                TextView view = fragment.binding.txtQuotation;
                                // The text is trimmed and parsed as HTML into styled spans, then
                                // copied into a SpannableStringBuilder. The click listener keeps
                                // the untrimmed text.
                                Spanned spanned = HtmlCompat.fromHtml(StringsKt.trim((CharSequence) text).toString(), 0, null, null);
                                view.setText(new SpannableStringBuilder(spanned));
                                fragment.binding.quoteLayout.setOnClickListener(new QuoteDialogClickListener(fragment, text, quote));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                Calendar calendar = (Calendar) it;
                // Both clocks receive the same Calendar object, so they show the same moment.
                fragment.binding.analogClock.calendar = calendar;
                fragment.binding.digitalClock.calendar = calendar;
                break;
            }
        }
    }
}
