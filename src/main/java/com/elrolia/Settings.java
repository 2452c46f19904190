package com.elrolia;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class Settings extends BaseActivity {

	public static boolean dontShowAgain = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settings);

		RadioGroup timerGroup = (RadioGroup) findViewById(R.id.rGTimer);
		RadioButton thirtyMins = (RadioButton) findViewById(R.id.r30mins);
		RadioButton tenMins = (RadioButton) findViewById(R.id.r10mins);
		RadioButton oneMin = (RadioButton) findViewById(R.id.r1mins);
		int time = settingsHelper.settings.getInt("Update_time",1);

		thirtyMins.setChecked(true);
		if(time ==10)
		{
			tenMins.setChecked(true);
		}
		if(time ==1)
		{
			oneMin.setChecked(true);
		}

		timerGroup.setOnCheckedChangeListener(new UpdateTimeChangeListener(this));
		Button deleteAccount = (Button) findViewById(R.id.btnDeleteAccount);
		deleteAccount.setOnClickListener(new DeleteAccountClickListener(this));
		
		TextView tVPerson =(TextView)findViewById(R.id.tVName);
		tVPerson.setText(settingsHelper.settings.getString("MyName", ""));
		Button historyButton=(Button)findViewById(R.id.btnhistory);
		historyButton.setOnClickListener(new HistoryClickListener(this));

	}

}
