/*
 * Dialog click handler that shares a quotation. On click it joins the stored quote text and writer
 * with one space. It then opens the system chooser for a plain-text SEND intent, started from the
 * stored activity.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ShareQuoteListener implements DialogInterface.OnClickListener {

    public final String quotationText;
    public final String quotationWriter;
    public final Activity activity;
    public ShareQuoteListener(String quotationText,
                              String quotationWriter,
                              Activity activity) {
        
        this.quotationText = quotationText;
        this.quotationWriter = quotationWriter;
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String text = quotationText;
        String writer = quotationWriter;
        Activity activity = this.activity;
        // The constructor accepts nulls, but each value is checked here, so a null throws before
        // any intent is built.
        Intrinsics.checkNotNullParameter(text, "$quotationText");
        Intrinsics.checkNotNullParameter(writer, "$quotationWriter");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        String message = text + " " + writer;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", message);
        // The chooser makes the user pick a target app each time rather than using a default.
        activity.startActivity(Intent.createChooser(intent, "ارسال با"));
    }
}
