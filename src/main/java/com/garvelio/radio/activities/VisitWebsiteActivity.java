/*
 * Shows the page named by the "url" Intent extra in a WebView with JavaScript on. A WebViewClient
 * keeps every link inside the view, shows the progress bar and pulls the WebView up by 13 dp while
 * a page loads, then hides the bar and restores a zero top margin when loading finishes or fails.
 * Back steps through the WebView history and finishes the activity once none is left.
 */
package com.garvelio.radio.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import base.BaseActivity;

import com.gospelidea.tiempodepaz.R;

import v4.LocaleHelper;

public class VisitWebsiteActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Top margins in pixels: topMargin is 0 after a page finishes or fails, and loadingTopMargin
     * is -13 dp converted for the display while a page loads.
     */
    private int topMargin;
    private int loadingTopMargin;

    private void setupWebView(){
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics());
                params.setMargins(0, topMargin,0,0);
                webView.setLayoutParams(params);
                // invalidateOptionsMenu makes the activity rebuild its options menu after each
                // change of load state.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                // applyDimension turns dp into pixels by display density; at density 2.0, -13 dp
                // gives -26 px, and the int cast truncates toward zero.
                loadingTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        -13, getResources().getDisplayMetrics());
                params.setMargins(0, loadingTopMargin,0,0);
                webView.setLayoutParams(params);
                progressBar.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is loaded into this same WebView, and returning true tells the
                // WebView the request was handled here.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0, getResources().getDisplayMetrics());
                params.setMargins(0, topMargin,0,0);
                webView.setLayoutParams(params);
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Keeps the Context it was given and overrides no WebChromeClient callback.
     */
    private class ChromeClient extends WebChromeClient {

        Context context;

        private ChromeClient(Context context){
            this.context = context;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase){
        super.attachBaseContext(LocaleHelper.wrap(newBase));
        LocaleHelper.setLocale(this, "es");
    }

    @Override
    public void onBackPressed(){
        if (webView.canGoBack()){
            webView.goBack();
        }
        else {
            // With no history left, the page is replaced by a blank one before the activity
            // finishes.
            webView.loadUrl("about:blank");
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_website);

        webView = findViewById(R.id.webView_visit_website);
        progressBar = findViewById(R.id.progressBar);

        // JavaScript is turned on before the clients are attached and the first URL is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

        setupWebView();

        // The address comes from the "url" extra of the Intent that started the activity.
        webView.loadUrl(getIntent().getStringExtra("url"));

    }
}
