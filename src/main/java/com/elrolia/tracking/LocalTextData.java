package com.elrolia.tracking;

public final class LocalTextData {
	public String followingMeText;
	public String imFollowingText;
	public String registrationText;
	public String splashText;
	public String welcomeText;
	public String inviteEmailText;
	public String upgradeText;
	public String upgradeLiteText;
	public String helpText;
}
