/*
 * Plain holder for a reply: active flag, label, link and message.
 */
package com.elrolia.tracking;

public final class ServerResponse {
	public Boolean active;
	public String label;
	public String link;
	public String message;
}
