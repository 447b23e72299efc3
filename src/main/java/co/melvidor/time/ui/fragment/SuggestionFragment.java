package co.melvidor.time.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBinding;
import app.di.AppComponent;
import app.di.HiltApplication;
import app.ui.bridge.SuggestionFragmentBase;
import app.viewmodel.ConnectionState;
import utils.NetworkHelper;

import co.melvidor.time.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suggestion screen: the server's suggestion page in a WebView, with a progress bar until the page
 * has loaded and the offline layout, whose retry loads the page again, when there is no network.
 */
public final class SuggestionFragment extends SuggestionFragmentBase implements ConnectionState {
    public final Lazy connectivity = LazyKt.lazy(() -> new NetworkHelper(requireContext()));
    public WebViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = DataBindingUtil.inflate(inflater, R.layout.suggestion_fragmen_layout, container, false);
        binding.setViewModel(this);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        loadSuggestion();
    }

    @Override
    public void onRetryClick(View view) {
        loadSuggestion();
    }

    /**
     * The page lives on the API server: its address is the API base address (the same setting the
     * Retrofit client uses) plus "suggestion".
     */
    private void loadSuggestion() {
        if (((NetworkHelper) connectivity.getValue()).isConnected()) {
            binding.setShowSuggestion(false);
            binding.progressBar.setVisibility(View.VISIBLE);
            String baseUrl = ((AppComponent) ((HiltApplication) requireActivity().getApplication()).generatedComponent()).baseUrlProvider.get();
            binding.webView.loadUrl(baseUrl + "suggestion");
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.setShowSuggestion(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
