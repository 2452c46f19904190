/*
 * Plain holder for a message string and a code string, both public and mutable.
 */
package com.elrolia;

public final class ContactInfo {
	public String message;
	public String code;
}
