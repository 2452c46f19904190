/*
 * On click, checks the typed email address. If it passes, the address is sent through
 * SendInviteTask; otherwise an error dialog asks for a valid one.
 */
package com.elrolia;

import android.app.AlertDialog;
import android.view.View;

final class InviteClickListener implements android.view.View.OnClickListener {
	final InviteFollower follower;

	InviteClickListener(final InviteFollower follower) {
		this.follower = follower;
	}

	@Override
	public final void onClick(final View view)
	{
		// Both InviteFollower.containsDot and containsAt must accept the text, which is read fresh
		// from the input for each use.
		if ( InviteFollower.containsDot( follower.emailInput.getText().toString() ) && InviteFollower.containsAt( follower.emailInput.getText().toString() ) )
			new SendInviteTask( follower ).execute( new String[] { follower.emailInput.getText().toString() } );
		else
		{
			final AlertDialog.Builder wrongEmail = new AlertDialog.Builder(follower);
			wrongEmail.setTitle(follower.getResources().getString(R.string.Error));
			wrongEmail.setMessage(follower.getResources().getString(R.string.PleaseEnterValidEmail));
			// A null listener means the OK button just dismisses the dialog.
			wrongEmail.setNeutralButton(follower.getResources().getString(R.string.OK), null);
			wrongEmail.show();
		}
	}
}
