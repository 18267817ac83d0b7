package com.dormetra.cpu.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One news page: a web view that loads the URL given to newInstance.
 */
public class WebFragment extends Fragment {
    private static final String ARG_URL = "url";

    /**
     * The URL travels in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new web view each time the view is built, so the page loads again whenever the
        // fragment's view is rebuilt.
        WebView webView = new WebView(getActivity());
        // The pages are scripted, and their links are to open here rather than in a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Only a fragment made by newInstance has arguments; otherwise getArguments is null.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }
}
