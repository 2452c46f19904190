package com.elrolia;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elrolia.tracking.DroidRadarApi;

import java.io.IOException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAccount extends BaseActivity {

	EditText emailField;
	EditText confirmEmailField;
	EditText firstNameField;
	EditText lastNameField;
	private Button submitButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.createaccount);

		emailField = (EditText) findViewById(R.id.etEmail);
		confirmEmailField = (EditText) findViewById(R.id.etConfirmEmail);
		firstNameField = (EditText) findViewById(R.id.etFirstName);
		lastNameField = (EditText) findViewById(R.id.etLastName);
		submitButton = (Button) findViewById(R.id.btnSubmit);

		emailField.setOnFocusChangeListener(new EmailFocusValidator(this));
		confirmEmailField.setOnFocusChangeListener(new EmailMatchValidator(this));

		AccountTextWatcher watcher = new AccountTextWatcher(this);
		emailField.addTextChangedListener(watcher);
		confirmEmailField.addTextChangedListener(watcher);
		firstNameField.addTextChangedListener(watcher);
		lastNameField.addTextChangedListener(watcher);

		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new CreateAccountTask(CreateAccount.this).execute();
			}
		});
		updateButtonState();
	}

	/**
	 * Submit is only possible when every field is filled in.
	 */
	void updateButtonState() {
		submitButton.setEnabled(emailField.getText().length() > 0
				&& confirmEmailField.getText().length() > 0
				&& firstNameField.getText().length() > 0
				&& lastNameField.getText().length() > 0);
	}

	static boolean containsDot(String text) {
		return text.contains(".");
	}

	static boolean containsAt(String text) {
		return text.contains("@");
	}

	/**
	 * Posts the new account to the server; the answer's "status" is "Created" or "Resend".
	 */
	static String createAccountOnServer(String email, String firstName, String lastName)
			throws JSONException, IOException {
		JSONObject obj = new JSONObject();
		obj.put("email", email);
		obj.put("first_name", firstName);
		obj.put("last_name", lastName);
		return DroidRadarApi.post(new StringEntity(obj.toString()), new DroidRadarApi().accountsUrl);
	}

	static String fetchUrl(String url) {
		String response = "";
		HttpClient client = new DefaultHttpClient();
		try {
			response = client.execute(new HttpGet(url), new BasicResponseHandler());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}
}
