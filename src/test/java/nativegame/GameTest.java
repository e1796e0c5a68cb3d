package nativegame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.DevicesHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * A job run as the app runs it: Robolectric starts AppActivity, the test calls the bridge as the
 * native game would and reads what the game received (NativeGame.received).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<AppActivity> app;
    protected AppActivity activity;

    @Before
    public void startApp() {
        NativeGame.received.clear();
        // Each test starts the app anew, as a new process would.
        DevicesHelper.sPrefetchStarted = false;
        app = Robolectric.buildActivity(AppActivity.class).setup();
        activity = app.get();
    }

    @After
    public void stopApp() {
        app.destroy();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app wrote this log line under this tag. */
    protected static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }
}
