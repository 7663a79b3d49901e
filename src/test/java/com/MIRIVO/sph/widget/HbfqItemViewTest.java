/*
 * Builds the installment cell for a price and a period count and reads back its per-period total
 * line and its fee line.
 */
package com.MIRIVO.sph.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elravia.sp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Huabei installment cell: each period is principal/n plus the period's fee share/n, to the cent. */
@RunWith(RobolectricTestRunner.class)
public class HbfqItemViewTest {

    private static String[] fees(String money, String months) {
        HbfqItemView view = new HbfqItemView(RuntimeEnvironment.getApplication(), null);
        view.updateFees(money, months);
        return new String[] {
                ((TextView) view.findViewById(R.id.tv_money_cost)).getText().toString(),
                ((TextView) view.findViewById(R.id.tv_money_hand)).getText().toString()};
    }

    @Test
    public void periodsCarryTheirRateAndRoundToTheCent() {
        // 1200 over 3 is 400 a period plus a 27.6 fee split three ways, 9.2, giving 409.2; that
        // fee is 2.3% of the price.
        assertEquals("409.2 x 3期", fees("1200", "3")[0]);
        assertEquals("手续费 ¥9/期", fees("1200", "6")[1]);
        // Twelve periods give 100 plus a 7.5 fee, 90 in all or 7.5%; six periods give 9 a period,
        // 54 in all or 4.5%.
        assertEquals("107.5 x 12期", fees("1200", "12")[0]);
        // 100 / 3 = 33.33 and 2.3 / 3 = 0.77 (half-up): 34.1 a period
        assertEquals("34.1 x 3期", fees("100", "3")[0]);
        // an unknown period falls back to the 3-month rate
        assertEquals("手续费 ¥2.3/期", fees("100", "1")[1]);
    }
}
