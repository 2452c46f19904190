/*
 * Builds an invitation email from a message template by filling in the user's name, the invitation
 * code and a store link, then hands it to the system chooser of sending apps.
 */
package com.elrolia.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;

import com.elrolia.BaseActivity;
import com.elrolia.R;

public final class EmailSender {

	public static void sendInviteEmail(BaseActivity act, String code, String email, String message) {

		// These two values mean no template text was obtained, so the body falls back to just the
		// invitation code.
		if (message.equals("Not Found on Server") || message.equals("Default Value")) {
			message = "%%CODE";
		}
		
		final SharedPreferences settings = act.getSharedPreferences("Settings", Context.MODE_PRIVATE);
		// An unset name yields an empty string, so %%NAME is then simply removed from the text.
		String firstName = settings.getString("MyName", "");
		// Replace demo text with needed strings.
		message = message.replace("%%NAME", firstName);
		message = message.replaceAll("%%CODE", code);
		message = message.replaceAll("%%URL", "https://market.android.com/details?id=com.elrolia"); 
		
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setData(Uri.parse("mailto:")); // only email apps should handle this

		send.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
		send.putExtra(Intent.EXTRA_SUBJECT,
				act.getText(R.string.email_subject));
		send.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(message));
		send.setType("message/rfc822");
		// The calling activity is finished before the chooser starts.
		act.finish();
		act.startActivity(Intent.createChooser(send, "Send Your Email in:"));
	}
}
