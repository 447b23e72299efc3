/*
 * Declares the fields of a layout holding a WebView, a ProgressBar and an included suggestion
 * binding, plus the showSuggestion and viewModel variables that subclasses set through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * Both variables stay null until a setter assigns them.
     */
    public Boolean mShowSuggestion;

    public app.viewmodel.ConnectionState mViewModel;

    /**
     * This is the included layout's binding, not a view; its own views are reached through it.
     */
    public final AbstractDisconnectBooleanBinding suggestionInclude;

    public final ProgressBar progressBar;

    public final WebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AbstractDisconnectBooleanBinding suggestionInclude, ProgressBar progressBar,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionInclude = suggestionInclude;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public abstract void setViewModel(app.viewmodel.ConnectionState viewModel);

    public abstract void setShowSuggestion(Boolean showSuggestion);

}
