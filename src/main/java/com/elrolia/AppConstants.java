package com.elrolia;

public final class AppConstants {
	public static final String faqHtml = "<h3>What does this app do?</h3>"
			+ "<p>It shares your location with the people you choose, and shows you where the people who share with you are.</p>"
			+ "<h3>How do I start?</h3>"
			+ "<p>Create an account, then enter the activation code sent to your e-mail address.</p>"
			+ "<h3>How do I follow someone?</h3>"
			+ "<p>On the I'm tracking tab, tap Connect and enter the invite code the person sent you.</p>"
			+ "<h3>How do I let someone follow me?</h3>"
			+ "<p>Send them an invite by e-mail, from Connect or from the Tracking me tab. They enter the code it holds.</p>"
			+ "<h3>Who can see me?</h3>"
			+ "<p>The Tracking me tab lists the people who follow you. Long-press a name to stop them following you.</p>"
			+ "<h3>How often is my location sent?</h3>"
			+ "<p>Every 1, 10 or 30 minutes, as chosen in Settings.</p>";
}
