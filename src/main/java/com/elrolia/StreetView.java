package com.elrolia;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

public class StreetView extends FragmentActivity {

    WebView webView;
    Double latitude;
    Double longitude;

 @Override
    public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           setContentView(R.layout.streetview);
           webView= (WebView) findViewById(R.id.webView);
           webView.getSettings().setJavaScriptEnabled(true);
           Bundle extras = getIntent().getExtras();
           latitude = extras.getDouble("latitude");
           longitude = extras.getDouble("longitude");
          
           webView.setVisibility(View.VISIBLE);
           webView.setWebViewClient(new StreetViewClient(this));
           webView.loadUrl("file:///android_asset/streetview.html");
           webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

    }

  
}
