package com.elrolia;

import android.app.Activity;
import android.os.Bundle;

public class TabFollow extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.following);
        }
}
