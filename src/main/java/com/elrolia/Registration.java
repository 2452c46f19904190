package com.elrolia;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public class Registration extends BaseActivity {

    @Override
    public void onResume() {
        super.onResume();
        boolean createdSuccessful=settingsHelper.settings.getBoolean("CreatedSuccessful", false);
        boolean resendCode=settingsHelper.settings.getBoolean("ResendCode", false);
        SharedPreferences.Editor editor = settingsHelper.settings.edit();
        
        if(settingsHelper.settings.getBoolean("ActivationSuccessful", false)){

    		Intent intent1 = new Intent(this, TabPage.class);
			startActivity(intent1);
			finish();
    	} 
        if (createdSuccessful) {
			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.AccountCreationSuccessful)).setMessage(getResources().getString(R.string.ActivationCodehasbeensent))
			.setNeutralButton(getResources().getString(R.string.OK), null).show();
			editor.putBoolean("CreatedSuccessful", false); // value to store
			editor.commit();
		}
        if (resendCode) {
			new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.CodeResent)).setMessage(getResources().getString(R.string.ActivationCodeResent))
			.setNeutralButton(getResources().getString(R.string.OK), null).show();
			editor.putBoolean("ResendCode", false); // value to store
			editor.commit();
		}
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        TextView titleView=(TextView)findViewById(R.id.tvTitle1);
        if(titleView!=null){
        titleView.setText(getResources().getString(R.string.Registration));
        }
        TextView registrationHelp=(TextView) findViewById(R.id.tvRegistration);
        registrationHelp.setText(Html.fromHtml(settingsHelper.localText.helpText.replaceAll("<![^>]*>", "")));
        registrationHelp.setGravity(Gravity.CENTER);
       
        
        Button createAccount= (Button) findViewById(R.id.btnCreateA);
        Button activateButton=(Button)findViewById(R.id.btnCode);
        createAccount.setOnClickListener(new OpenRegistrationClickListener(this));
        
        activateButton.setOnClickListener(new OpenActivateClickListener(this));
        
    }      
        
}
