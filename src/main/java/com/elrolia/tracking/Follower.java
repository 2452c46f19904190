/*
 * Holds one follower's name, id and active flag, read from a server JSON object by populate.
 */
package com.elrolia.tracking;

import org.json.JSONException;
import org.json.JSONObject;

public final class Follower {
    private String fullName;
    private String id;
    private Boolean isActive;

    public Follower() {
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getId() {
        return id;
    }

    public final Boolean getActive() {
        return isActive;
    }

    /**
     * Reads the keys in order. A missing key stops there and leaves the later fields null; for
     * example, a missing "id" leaves both id and isActive null. active becomes true only for the
     * value 1.
     */
    public final void populate(JSONObject json) {
        try {
            fullName = json.getString("full_name");
            id = json.getString("id");
            isActive = json.getInt("active") == 1;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
