package com.elrolia;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class TrackingFragmentTabs extends FragmentActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
    
}
