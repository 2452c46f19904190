package com.elrolia;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

public class Review extends BaseActivity {
	
	private String reviewUrl="http://help.app-host.example/googleplay.nsf/reviewurl";
	private TextView reviewText;
	Button websiteButton;
	@Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.reviewpage);
            String myData=settingsHelper.localText.splashText;
            new ReviewLinkTask(this,reviewUrl).execute();
            reviewText=(TextView)findViewById(R.id.tvreview);
            websiteButton=(Button)findViewById(R.id.btntowebsite);
            reviewText.setText(Html.fromHtml(myData.replaceAll("<![^>]*>", "")));
           
            websiteButton=(Button)findViewById(R.id.btntowebsite);
            websiteButton.setEnabled(false);

    }

}
