/*
 * Reports the new account's email to a help server in the background. It builds a query URL from
 * the address, the app's version name, a fixed device type and a country string resource, then
 * fetches it through the activity. The reply string is what doInBackground returns.
 */
package com.elrolia;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EmailSubmitTask extends AsyncTask {
    final CreateAccount account;

    public EmailSubmitTask(CreateAccount createAccount) {
        account = createAccount;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return sendEmailRequest();
    }

    private String sendEmailRequest() {
        String response = "";
        try {
            // Get the package name and version for this application
            String packageName = account.getPackageName();
            // If this lookup throws NameNotFoundException, the catch below leaves response empty
            // and no request is sent.
            String versionName = account.getPackageManager().getPackageInfo(packageName, 0).versionName;

            // Put the email request URL together
            String urlBase = "https://help.locator.example/googleplay.nsf/email?openagent&";
            String emailAndVersion = URLEncoder.encode(account.emailField.getText().toString(), "UTF-8")
                    + "&v" + URLEncoder.encode(versionName, "UTF-8");
            String deviceType = "&" + "Lite";
            String countryCode = "&" + account.getResources().getString(R.string.Country);

            // Segments are joined in a fixed order: base, email, version, device type, country.
            String requestUrl = urlBase + emailAndVersion + deviceType + countryCode;

            // Fetch the specified URL
            response = account.fetchUrl(requestUrl);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return response;
    }
}
