/*
 * Carries out a confirmed deletion by resetting the stored activation through the settings helper,
 * then opening Splash and finishing Settings so it leaves the back stack.
 */
package com.elrolia;

import android.content.DialogInterface;
import android.content.Intent;

final class DeleteAccountConfirmListener implements DialogInterface.OnClickListener {
	
	final DeleteAccountClickListener parent;
	
	DeleteAccountConfirmListener(DeleteAccountClickListener forListener) {
		parent = forListener;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		
		parent.settings.settingsHelper.resetActivation();
	    
	    Intent x = new Intent(parent.settings,Splash.class);
	    parent.settings.startActivity(x);
	    parent.settings.finish();
	}
}
