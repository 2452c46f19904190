/*
 * Shows the FAQ screen: the HTML in AppConstants.faqHtml has its "<!"-style markup stripped and is
 * rendered into a scrolling TextView.
 */
package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class help extends BaseActivity {
	 static String faqText = "";
	 ProgressDialog progressDialog;
	 /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.help);
	        progressDialog = ProgressDialog.show(this, "", "Loading...");
	        TextView tvfaq = (TextView)findViewById(R.id.tvfaq);	
	        // The pattern removes tags such as "<!DOCTYPE html>" that start with "<!" and end at
	        // the first ">", before Html.fromHtml renders the rest.
	        tvfaq.setText(Html.fromHtml(AppConstants.faqHtml.replaceAll("<![^>]*>", "")));
	        // This movement method lets the TextView scroll its own text.
	        tvfaq.setMovementMethod(new ScrollingMovementMethod());
	        progressDialog.dismiss();
	}
	
}
