/*
 * Holds a person's address, name and email; DetailsList matches entries by the address.
 */
package com.elrolia.tracking;

public final class PersonDetails {
    private String address;
    private String name;
    private String email;

    public final String getAddress() {
        return address;
    }

    public final String getEmail() {
        return email;
    }

    public final void setName(String name) {
	this.name = name;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
    public final void setEmail(String email) {
        this.email = email;
    }
}
