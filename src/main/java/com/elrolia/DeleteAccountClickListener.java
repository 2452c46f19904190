/*
 * Asks for confirmation before the account is deleted. The button roles are swapped: the positive
 * button is labelled No and only closes the dialog, while the negative button, labelled Yes, hands
 * off to DeleteAccountConfirmListener.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.view.View;

final class DeleteAccountClickListener implements View.OnClickListener {
	
	final Settings settings;
	
	DeleteAccountClickListener(Settings forSettings) {
		settings = forSettings;
	}
	
	public void onClick(View v) {
		new AlertDialog.Builder(settings)
    	.setTitle(settings.getResources().getString(R.string.deleteaccountquestion))
    	.setMessage(settings.getResources().getString(R.string.selectingyeswill))
    	.setPositiveButton(settings.getResources().getString(R.string.No), null)
		.setNegativeButton(settings.getResources().getString(R.string.Yes), new DeleteAccountConfirmListener(this))
    	.show(); 
	}
}
