/*
 * Downloads and stores the localized text on a background thread, then on the UI thread reloads it
 * from storage into the helper's localText field.
 */
package com.elrolia.util;

import android.os.AsyncTask;

final class LocalTextFetchTask extends AsyncTask {
    final SettingsHelper helper;
    
    LocalTextFetchTask(SettingsHelper helper) {
        this.helper = helper;
    }

    @Override
    protected final Object doInBackground(Object[] req) {
        helper.localTextLoader.fetchAndStore();
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object o) {
        helper.localText = helper.localTextLoader.loadStrings();
    }
}
