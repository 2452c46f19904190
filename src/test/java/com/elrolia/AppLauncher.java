package com.elrolia;

import android.app.Activity;
import android.content.Intent;

import com.elrolia.stub.TrackerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The start, run in Robolectric (see README): starts the server stand-in, launches the launcher activity
 * Splash and follows the app's own intents, printing each screen it reaches.
 */
@RunWith(AppTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        TrackerServer.start();
        AppTestSupport.deviceOn();
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        AppTestSupport.settle();
        System.out.println(AppTestSupport.describe(screen));
        for (int step = 0; step < 8; step++) {
            Intent next = AppTestSupport.nextStarted();
            if (next == null) {
                break;
            }
            System.out.println("  -> " + (next.getAction() != null ? next.getAction() : next.getComponent().getShortClassName()));
            screen = AppTestSupport.open(next);
            if (screen == null) {
                break;
            }
            System.out.println(AppTestSupport.describe(screen));
        }
    }
}
