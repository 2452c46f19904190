/*
 * Keeps PersonDetails entries in a list and can check whether any entry has a given address.
 */
package com.elrolia.tracking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailsList {
    private List items = new ArrayList();

    public final List getItems() {
        return items;
    }

    public final void addItem(PersonDetails personDetails) {
        items.add(personDetails);
    }

    /**
     * Compares trimmed values, so "12 Main St " matches "12 Main St". It stops at the first match
     * and returns false for an empty list; a null address on either side throws.
     */
    public final boolean containsAddress(String address) {
        boolean result = false;
        Iterator iterator = items.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                //No address was found.
                break;
            }
            PersonDetails details = (PersonDetails) iterator.next();
            if(details.getAddress().trim().equals(address.trim())) {
                result = true;
                break;
            }
        }
        return result;
    }
}
