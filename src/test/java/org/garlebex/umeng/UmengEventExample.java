/*
 * Drives the app-side call order under Robolectric: initialise with the application, then with a
 * started activity, then record one event with JSON attributes.
 */
package org.garlebex.umeng;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** An app's calls: mvn test -Dtest=UmengEventExample */
@RunWith(RobolectricTestRunner.class)
public class UmengEventExample {
    @Test
    public void run() {
        // Prints captured Android log lines to standard output, so the log enabled next shows.
        ShadowLog.stream = System.out;
        UmengEvent.isShowLog = true;
        UmengEvent.initApplication(RuntimeEnvironment.getApplication());
        UmengEvent.initActivity(Robolectric.buildActivity(Activity.class).setup().get());
        UmengEvent.setEvent("level_up", "{\"level\":3,\"score\":1200}");
    }
}
