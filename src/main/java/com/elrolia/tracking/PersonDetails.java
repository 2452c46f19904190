package com.elrolia.tracking;

public final class PersonDetails {
    private String address;
    private String name;
    private String time;

    public final String getAddress() {
        return address;
    }

    public final String getTime() {
        return time;
    }

    public final void setName(String name) {
	this.name = name;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
    public final void setTime(String time) {
        this.time = time;
    }
}
