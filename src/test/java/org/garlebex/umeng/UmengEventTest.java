/*
 * Checks that initApplication configures the Umeng SDK and that events reach its ua.db database
 * and log. Every test initialises with the application first. Name order runs the recording test
 * first, and that test polls because records appear after a delay.
 */
package org.garlebex.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Umeng stays bound to the first test's app: the test that reads its records runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UmengEventTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        UmengEvent.initApplication(context);
    }

    @Test
    public void eventsAreRecordedWithStringAttributesOrNone() throws Exception {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        UmengEvent.initActivity(activity.get());
        UmengEvent.setEvent("level", "{\"n\":3,\"o\":{\"a\":1}}");
        UmengEvent.setEvent("none", null);
        UmengEvent.setEvent("empty", "");
        UmengEvent.setEvent("bad", "{x");
        activity.pause();
        List<String> sent = List.of("level", "none", "empty", "bad"), ids = new ArrayList<>();
        // Polls up to 100 times at 100 ms, about ten seconds, rereading all event ids each pass
        // until every sent name is present.
        for (int i = 0; i < 100 && !ids.containsAll(sent); i++) {
            Thread.sleep(100);
            ids.clear();
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("ua.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT __e FROM __et", null)) {
                while (c.moveToNext()) ids.add(c.getString(0));
            } catch (RuntimeException notWrittenYet) {
            }
        }
        // Null, empty and malformed attribute strings must still produce a record, as the name
        // list includes them.
        assertTrue(ids.toString(), ids.containsAll(sent));
        // The logged info shows n as the number 3 and the nested object o kept as its JSON text.
        assertTrue(ShadowLog.getLogsForTag("UMENG_EVENT").stream()
                .anyMatch(log -> log.msg.endsWith("eventInfo:{n=3, o={\"a\":1}}")));
    }

    @Test
    public void initApplicationStartsUmengWithSettings() {
        // Relies on @Before having initialised; app_key and channel must match what the SDK
        // reports.
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(UmengEvent.app_key, UMUtils.getAppkey(context));
        assertEquals(UmengEvent.channel, UMUtils.getChannel(context));
    }
}
