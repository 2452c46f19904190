package com.elrolia;

public final class ContactInfo {
	public String label;
	public String address;
}
