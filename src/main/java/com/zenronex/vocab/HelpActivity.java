/*
 * Shows a bundled HTML help page chosen by the "help" extra, falling back to the general page, in
 * a full-screen web view with JavaScript and zoom enabled and a close button. For example, the
 * extra "cat" loads help/cat.html from the app assets.
 */
package com.zenronex.vocab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

public class HelpActivity extends Activity {
	
    @SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.help);
        
        WebView help = (WebView) findViewById(R.id.help_webview);
        
        WebSettings myWebSettings = help.getSettings();
        // JavaScript is switched on for the asset pages, which is why the lint warnings are
        // suppressed on onCreate.
        myWebSettings.setJavaScriptEnabled(true);
        myWebSettings.setBuiltInZoomControls(true);
        myWebSettings.setSupportZoom(true);
        // Page navigation is handled by HelpWebViewClient, which receives this activity.
        help.setWebViewClient(new HelpWebViewClient(HelpActivity.this));
        
        Bundle extras = getIntent().getExtras();
        String helpType="help";
        if(extras !=null)
        {
        	helpType=extras.getString("help");
        }
        
        help.loadUrl("file:///android_asset/help/" + helpType + ".html");
        Button btnClose = (Button) findViewById(R.id.btnOk);
        btnClose.setOnClickListener(new HelpCloseListener(HelpActivity.this));
       
    }
}
