/*
 * Drives the main screen under Robolectric: adding drinks, the goal that the progress is measured
 * against, the custom amount dialog, navigation, theming and ad counting. setUp fixes the standard
 * goal at 2000 ml and the custom goal at 1000 ml, and the percentages below are computed from
 * those values. Drinks are saved on a background thread, so progress checks poll with await. The
 * last test reads and writes the shared static Utility.clicksCount, which TestSupport.reset sets
 * back to zero before each test.
 */
package com.jalvovik.waterclock.activities;

import static com.jalvovik.waterclock.TestSupport.await;
import static com.jalvovik.waterclock.TestSupport.dao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.TestSupport;
import com.jalvovik.waterclock.database.model.WaterUsage;
import com.jalvovik.waterclock.utils.PreferenceHelper;
import com.jalvovik.waterclock.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private PreferenceHelper preferences;

    @Before
    public void setUp() {
        TestSupport.reset();
        preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());
        // The standard goal is the default. With 2000 ml, 360 ml gives 18.0%, and the custom goal
        // of 1000 ml only counts once "custom" is chosen.
        preferences.saveStandardVolume(2000);
        preferences.saveCustomVolume(1000);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting, so the first click sees a screen that
        // is fully set up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drinksAddUpInTodaysRowAndShowTheProgress() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_360ml).performClick();
        await(() -> text(activity, R.id.tv_percentage).equals("18.0%"));
        assertEquals("Come on, complete your water intake goal", text(activity, R.id.tv_progressText));

        // The 180 ml row and the 30 ml button both add to the same day: 360 + 180 + 30 = 570 ml,
        // which is 28.5% of 2000.
        activity.findViewById(R.id.layout_180ml).performClick();
        activity.findViewById(R.id.btn_30ml).performClick();
        await(() -> text(activity, R.id.tv_percentage).equals("28.5%"));

        // All three drinks must land in a single row for today, not one row per drink.
        List<WaterUsage> rows = dao().test();
        assertEquals(1, rows.size());
        assertEquals(570, rows.get(0).getMlWater());
        ConstraintLayout.LayoutParams fill = (ConstraintLayout.LayoutParams)
                activity.findViewById(R.id.view_percentage).getLayoutParams();
        // The fill view's height percent is the progress fraction minus 0.12: 0.285 − 0.12 =
        // 0.165.
        assertEquals(0.285f - 0.12f, fill.matchConstraintPercentHeight, 0.0001f);
    }

    @Test
    public void theGoalIsTheCustomVolumeWhenCustomIsChosen() throws Exception {
        // With "custom" chosen the goal becomes the custom 1000 ml, so the same 360 ml shows as
        // 36.0%, with a different progress message than at 18%.
        preferences.setRADIO_SELECTED("custom");
        MainActivity activity = start();
        activity.findViewById(R.id.layout_360ml).performClick();
        await(() -> text(activity, R.id.tv_percentage).equals("36.0%"));
        assertEquals("Complete your target, stay on track!", text(activity, R.id.tv_progressText));
    }

    @Test
    public void theCustomDrinkDialogAddsTheTypedAmount() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_customMl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK on an empty field shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_value)).setText("99999999999");
        // Clears the first toast so the next check must see a new one. The 11-digit value is
        // larger than the int maximum, and the test expects the same "Enter Value" toast for it.
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_value)).setText("1900");
        // 1900 ml of the 2000 ml goal gives 95.0%, which shows the "almost there" message.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        await(() -> text(activity, R.id.tv_percentage).equals("95.0%"));
        assertEquals("You got this, almost there", text(activity, R.id.tv_progressText));

        // The custom row opens the same dialog, and Cancel closes it without adding anything.
        activity.findViewById(R.id.layout_customML).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_cancel).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void theButtonsOpenTheOtherScreensAndBackGoesHome() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_calender).performClick();
        assertEquals(CalenderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back does not finish the screen; it starts the home screen instead.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theThemePreferencePicksTheDarkThemeAndImages() {
        preferences.setTHEME(true);
        MainActivity activity = start();
        // With the theme preference on, the activity runs on the dark style and loads the dark
        // versions of its images.
        assertEquals(R.style.darkTheme, (int) shadowOf(activity).callGetThemeResId());
        assertEquals(R.drawable.thirtydarkml,
                shadowOf(activity.findViewById(R.id.btn_30ml).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.round,
                shadowOf(activity.findViewById(R.id.dropImage).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theBannerIsRequestedAndActionsPastTheLimitAskForAnInterstitial() {
        MainActivity activity = start();
        // Starting the screen already counts one action, and the banner is requested as soon as
        // the screen starts.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        assertEquals(1, Utility.clicksCount);

        // Puts the counter past the per-ad limit. The test expects the next drink click to leave
        // the counter unchanged and to log a "showInterstitial" line under the "AdsManager" tag.
        Utility.clicksCount = Utility.clicksPerAd + 1;
        ShadowLog.clear();
        activity.findViewById(R.id.btn_30ml).performClick();
        assertEquals(Utility.clicksPerAd + 1, Utility.clicksCount);
        assertTrue(ShadowLog.getLogsForTag("AdsManager").stream()
                .anyMatch(log -> log.msg.startsWith("showInterstitial")));
    }
}
