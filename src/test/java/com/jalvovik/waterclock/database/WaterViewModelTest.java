/*
 * Checks that requesting a week's data fills it to exactly one row per weekday, even when
 * requested twice. After one 200 ml entry, the observed list must reach seven rows. A second
 * request and a 50 ml entry must then leave today's row at 250, with seven rows stored for the
 * week, ordered Sunday first.
 */
package com.jalvovik.waterclock.database;

import static com.jalvovik.waterclock.TestSupport.await;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.jalvovik.waterclock.TestSupport;
import com.jalvovik.waterclock.database.model.WaterUsage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WaterViewModelTest {
    @Test
    public void aWeekGetsOneRowPerWeekdayOnceInWeekdayOrder() throws Exception {
        TestSupport.reset();
        UsageDao dao = TestSupport.dao();
        WaterViewModel viewModel = new WaterViewModel(RuntimeEnvironment.getApplication());
        Calendar today = Calendar.getInstance();
        int week = today.get(Calendar.WEEK_OF_YEAR);
        viewModel.addValue(200);
        // Waits until the write reaches the table, so the week request below finds today's row
        // already stored.
        await(() -> dao.getCount(week) == 1);

        AtomicReference<List<WaterUsage>> shown = new AtomicReference<>();
        LiveData<List<WaterUsage>> weekData = viewModel.getWeekData(today);
        weekData.observeForever(shown::set);
        await(() -> shown.get() != null && shown.get().size() == 7);
        viewModel.getWeekData(today);
        // The repository runs its writes in order, so once this one shows, the second fill is done.
        viewModel.addValue(50);
        // Rows are ordered from Sunday, so today's index is DAY_OF_WEEK minus one; Wednesday (4)
        // is index 3. 200 plus 50 gives 250.
        await(() -> shown.get().get(today.get(Calendar.DAY_OF_WEEK) - 1).getMlWater() == 250);

        // Seven, not more, shows the repeated request added no duplicate rows.
        assertEquals(7, dao.getCount(week));
        for (int i = 0; i < 7; i++) {
            assertEquals(Calendar.SUNDAY + i, shown.get().get(i).getDayOfWeek());
        }
    }
}
