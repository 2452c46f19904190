package com.elrolia;

import android.os.Bundle;
import android.view.Window;

import com.elrolia.tracking.RemoteStringStore;
import com.splunk.mint.Mint;

public class Splash extends BaseActivity {
   
RemoteStringStore  localTextStore;
String splashMessage; 
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.splash);
    
            settingsHelper.ensureUpdateTime();
            
            Mint.leaveBreadcrumb("Splash onCreate");
    }
    
    @Override
    public void onResume() {
            super.onResume();

        
            new LocalizedTextTask(this).execute();
            
    }
    
    public static String stripHtml(String html) { 
		return html.replaceAll("<![^>]*>", ""); 
	}

    
}
