/*
 * Shows a web page in a WebView under a title, both taken from the HEADING and URL intent extras,
 * with a back button that closes the screen.
 */
package com.app.anydeliver.Modules.Eatoo.View.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.anydeliver.R;
import com.app.anydeliver.Utilities.Constants.ConstantKeys;

/**
 * Shows a page (terms and conditions, FAQ) from the extras HEADING and URL
 */
public class WebViewActivity extends BaseActivity {
    WebView webView;
    TextView heading;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        heading = findViewById(R.id.heading);
        backButton = findViewById(R.id.backButton);
        heading.setText(getIntent().getStringExtra(ConstantKeys.HEADING));
        // Without a WebViewClient, following a link would hand it to an external browser; this
        // keeps navigation inside the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ConstantKeys.URL));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
