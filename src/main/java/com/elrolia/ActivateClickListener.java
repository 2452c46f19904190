/*
 * Starts an ActivateTask when clicked, passing it the activation code typed on the Activate
 * screen.
 */
package com.elrolia;

import android.view.View;

final class ActivateClickListener implements android.view.View.OnClickListener {
	final Activate activate;

	ActivateClickListener(final Activate activate) {
		this.activate = activate;
	}

	@Override
	public final void onClick(final View view)
	{
		// The code is upper-cased with the default locale before the task runs, so the task gets
		// one case whatever was typed.
		new ActivateTask(activate).execute(new String[] {activate.codeInput.getText().toString().toUpperCase()});
	}
}
