package com.elrolia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class Activate extends BaseActivity {

	EditText codeInput;
	ProgressDialog progressDialog;
	private Button activateButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate);

		codeInput = (EditText) findViewById(R.id.etCode);
		activateButton = (Button) findViewById(R.id.btnActivate);

		codeInput.addTextChangedListener(new ActivateTextWatcher(this));
		activateButton.setOnClickListener(new ActivateClickListener(this));
		validateInput();
	}

	/**
	 * Activation is only possible once a code is entered.
	 */
	void validateInput() {
		activateButton.setEnabled(codeInput.getText().toString().trim().length() > 0);
	}
}
