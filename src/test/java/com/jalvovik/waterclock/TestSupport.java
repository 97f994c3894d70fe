package com.jalvovik.waterclock;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.jalvovik.waterclock.alarms.AlarmUtils;
import com.jalvovik.waterclock.database.UsageDao;
import com.jalvovik.waterclock.database.WaterDatabase;
import com.jalvovik.waterclock.utils.AdsManager;
import com.jalvovik.waterclock.utils.Utility;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/** What the tests share: a fresh start for the app's singletons, the database, and waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Robolectric keeps static fields between tests, while each test has a new application: the
     * singletons, the view model factory among them, are dropped so each test builds them on its
     * own application.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WaterDatabase.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(AlarmUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(AdsManager.class, "instance", null);
        Utility.clicksCount = 0;
    }

    public static UsageDao dao() throws Exception {
        Method getDatabase = WaterDatabase.class.getDeclaredMethod("getDatabase", Context.class);
        getDatabase.setAccessible(true);
        return ((WaterDatabase) getDatabase.invoke(null, RuntimeEnvironment.getApplication())).usageDao();
    }

    /** Room's queries run on background threads and post to the main looper, which only runs here. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
