/*
 * Drives the loan calculator's tabbed form and the tax form in Robolectric, then reads the result
 * screens they start and checks them against figures worked out here. Each test fills fields with
 * type, pick and rateRow and taps the enter button. It then takes the started intent from the
 * application shadow and builds the result activity from it, so that activity gets the extras the
 * form sent. Schedules are read out of the result lists with rows and compared with byHand to
 * within rounding to the yuan. Every helper that touches the UI ends with idle, so posted work has
 * run before the next step reads the screen.
 */
package com.renrato.app_dbc1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renrato.app_dbc1.ui.ActivityFangDaiMae;
import com.renrato.app_dbc1.ui.ActivityFangDaiUsiro;
import com.renrato.app_dbc1.ui.ActivityShuiFeiMae;
import com.renrato.app_dbc1.ui.ActivityShuiFeiUsiro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The loan calculator (commercial, housing-fund and combined tabs, both repayment tables) and the tax calculator.
 * Each schedule is checked row by row against a hand calculation made month by month here: the balance owes
 * interest at the monthly rate, and the rest of the payment repays principal.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Tab positions, used for the TabLayout, for the ViewPager's adapter and for getCurrentItem,
     * so tabs and pages must keep the same order.
     */
    private static final int COMMERCIAL = 0;
    private static final int HOUSING_FUND = 1;
    private static final int COMBINED = 2;

    /**
     * The loan form activity, built afresh for each test; page and tab both reach the form through
     * it.
     */
    private ActivityFangDaiMae loans;

    @Before
    public void setUp() {
        // Cleared so getTextOfLatestToast only sees toasts raised in this test.
        ShadowToast.reset();
        // setup() takes the activity through create, start and resume, so its tabs and pages
        // exist; idle then lets posted work finish.
        loans = Robolectric.buildActivity(ActivityFangDaiMae.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Lets tasks posted by the test's last step run before the test ends.
        idle();
    }

    @Test
    public void commercialLoanOfAMillionOverThirtyYearsAtTheBaseRate() {
        View form = page(COMMERCIAL);
        // The form opens on 30 years at the commercial base rate, which the hand figures below
        // use.
        assertEquals("最新基准利率(4.9%)", text(form, R.id.dkll));
        assertEquals("30", text(form, R.id.dknx));
        // The amount is typed in ten-thousands: 100 here is the 1,000,000 of the hand figures.
        type(form, R.id.dkze_num, "100");
        click(form, R.id.enter_button);
        ActivityFangDaiUsiro result = result();

        // Equal principal: 1,000,000 / 360 = 2,777.78 a month; month 1 owes 1,000,000 × 4.9% / 12 = 4,083.33.
        String[][] principal = rows(result.findViewById(R.id.dk_data_rv), 360);
        assertRow(principal[0], "1", "2,778", "4,083", "6,861", "997,222");
        // The month column counts within a year, so month 360 shows 12; the last month repays
        // 2,777.78 plus 2,777.78 × 0.049 / 12 = 11.34 of interest, 2,789 in all.
        assertRow(principal[359], "12", "2,778", "11", "2,789", "0");
        // Equal instalments: 1,000,000 × r × (1+r)^360 / ((1+r)^360 − 1), r = 0.049 / 12, is 5,307.27 a month.
        String[][] instalment = rows(result.findViewById(R.id.dk_data_rv2), 360);
        assertRow(instalment[0], "1", "1,224", "4,083", "5,307", null);
        // In the last instalment the balance B satisfies B × (1 + r) = 5,307.27, so B = 5,285.69
        // is principal and 21.58 is interest.
        assertRow(instalment[359], "12", "5,286", "22", "5,307", null);

        // The hand schedule is checked twice: against closed-form totals to the cent, and against
        // the list to within half a yuan per cell.
        double[][] byHandPrincipal = byHand(true, 360, new double[]{1000000, 4.9});
        double[][] byHandInstalment = byHand(false, 360, new double[]{1000000, 4.9});
        assertSchedule(byHandPrincipal, principal, true);
        assertSchedule(byHandInstalment, instalment, false);
        // Total interest: 1,000,000 × r × 361 / 2 = 737,041.67 and 360 × 5,307.27 − 1,000,000 = 910,616.19.
        assertEquals(737041.67, interest(byHandPrincipal), 0.01);
        assertEquals(910616.19, interest(byHandInstalment), 0.01);
        // Each shown interest is rounded to the yuan, so the sum of 360 rows may drift by up to
        // half a yuan per row.
        assertEquals(737041.67, interest(principal), 360 * 0.5);
        assertEquals(910616.19, interest(instalment), 360 * 0.5);
    }

    @Test
    public void housingFundLoanByHousePriceWithDownPaymentTermAndRateFromTheSheet() {
        tab(HOUSING_FUND);
        View form = page(HOUSING_FUND);
        // Wheel positions count from 0: index 1 is the second choice, and on the loan-term wheel
        // index 19 gives 20 years.
        pick(form.findViewById(R.id.jsfs), 1);
        assertEquals("按房价总额", text(form, R.id.jsfs));
        assertEquals("房价总额", text(form, R.id.ver2));
        pick(form.findViewById(R.id.sfxz_num), 2);
        assertEquals("30", text(form, R.id.sfxz_num));
        pick(form.findViewById(R.id.dknx), 19);
        assertEquals("20", text(form, R.id.dknx));
        // Tapping the rate opens the rate sheet; its row 1 is 1.2 times the 3.25% base.
        click(form, R.id.dkll);
        rateRow(form, 1);
        assertEquals("1.2倍(3.9%)", text(form, R.id.dkll));
        type(form, R.id.dkze_num, "100");
        click(form, R.id.enter_button);
        ActivityFangDaiUsiro result = result();

        // A house of 1,000,000 with 30% down leaves 700,000 over 240 months at 3.25% × 1.2 = 3.9%: month 1 owes
        // 700,000 × 3.9% / 12 = 2,275; equal principal repays 2,916.67; the instalment is 4,205.07.
        String[][] principal = rows(result.findViewById(R.id.dk_data_rv), 240);
        String[][] instalment = rows(result.findViewById(R.id.dk_data_rv2), 240);
        assertRow(principal[0], "1", "2,917", "2,275", "5,192", "697,083");
        // Instalment principal is what the payment leaves after interest: 4,205 − 2,275 = 1,930.
        assertRow(instalment[0], "1", "1,930", "2,275", "4,205", null);
        assertSchedule(byHand(true, 240, new double[]{700000, 3.9}), principal, true);
        assertSchedule(byHand(false, 240, new double[]{700000, 3.9}), instalment, false);
        // Equal-principal interest falls by the same step each month, so the total is 2,275 × (240
        // + 1) / 2 = 274,137.50.
        assertEquals(274137.50, interest(principal), 240 * 0.5);
        assertEquals(309216.31, interest(instalment), 240 * 0.5);
    }

    @Test
    public void combinedLoanAddsTheFundAndTheCommercialParts() {
        tab(COMBINED);
        View form = page(COMBINED);
        type(form, R.id.gjjdk_num, "40");
        type(form, R.id.sydk_num, "60");
        // On the combined tab the loan total is the sum of the two parts, 40 + 60, shown with one
        // decimal.
        assertEquals("100.0", text(form, R.id.dkze_num));
        click(form, R.id.dkll);
        // Row 0 of the sheet sets the commercial part to 70% of 4.9%; the fund part keeps its own
        // base rate.
        rateRow(form, 0);
        assertEquals("7.0折(3.43%)", text(form, R.id.dkll));
        assertEquals("最新基准利率(3.25%)", text(form, R.id.gjjlv));
        click(form, R.id.enter_button);
        ActivityFangDaiUsiro result = result();

        // 400,000 at 3.25% and 600,000 at 4.9% × 0.7 = 3.43%: month 1 owes 1,083.33 + 1,715 = 2,798.33; the two
        // instalments are 1,740.83 + 2,670.87 = 4,411.70. Left after month 1 are the 359 payments still to come:
        // 359 × 5,576.11 less 2,798.33 / 360 × (1 + ... + 359) = 1,499,523.
        double[] parts = {400000, 3.25, 600000, 3.43};
        String[][] principal = rows(result.findViewById(R.id.dk_data_rv), 360);
        String[][] instalment = rows(result.findViewById(R.id.dk_data_rv2), 360);
        assertRow(principal[0], "1", "2,778", "2,798", "5,576", "1,499,523");
        assertRow(instalment[0], "1", "1,613", "2,798", "4,412", null);
        // The principal-left column is not compared here: for the combined loan it holds the
        // payments still to come, which byHand does not compute.
        assertSchedule(byHand(true, 360, parts), principal, false);
        assertSchedule(byHand(false, 360, parts), instalment, false);
        // 360 instalments of 4,411.70 less the 1,000,000 lent is about 588,212, within the
        // rounding allowance of the shown total.
        assertEquals(588213.21, interest(instalment), 360 * 0.5);
    }

    @Test
    public void taxesAndFeesOfAReformHouse() {
        // The tax form is its own activity and does not go through the loan tabs.
        ActivityShuiFeiMae form = Robolectric.buildActivity(ActivityShuiFeiMae.class).setup().get();
        pick(form.findViewById(R.id.sfzz), 2);
        // Choice 2 of this wheel makes the reform-house type row visible, which the next pick
        // needs.
        assertEquals("房改房", text(form.getWindow().getDecorView(), R.id.sfzz));
        assertEquals(View.VISIBLE, form.findViewById(R.id.l_fanggaifangleixing).getVisibility());
        pick(form.findViewById(R.id.fgflx), 1);
        pick(form.findViewById(R.id.sfst), 1);
        pick(form.findViewById(R.id.fwzk), 0);
        pick(form.findViewById(R.id.tdlx), 0);
        ((EditText) form.findViewById(R.id.mj_num)).setText("60");
        ((EditText) form.findViewById(R.id.zj_num)).setText("80");
        form.findViewById(R.id.enter_button).performClick();
        idle();
        // The result screen is started through the application, so its intent is taken from the
        // application shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityShuiFeiUsiro.class.getName(), next.getComponent().getClassName());
        View result = Robolectric.buildActivity(ActivityShuiFeiUsiro.class, next).setup().get().getWindow().getDecorView();

        // 60 m² of a 680元 reform house, second home, under five years, allocated land, 800,000 元:
        // fund 60 × 3.40 = 204; deed tax 1% (not over 90 m²) = 8,000; income tax 1% (not over 144 m²) = 8,000;
        // land fee 1% = 8,000; certificate 80; together 24,284.
        assertEquals("204.00元", text(result, R.id.weixiujijin));
        assertEquals("8000.00元", text(result, R.id.qishui));
        assertEquals("8000.00元", text(result, R.id.grsuodeshui));
        assertEquals("8000.00元", text(result, R.id.tdchurangjin));
        // The certificate fee shows as a whole number, without the two decimals of the other
        // lines.
        assertEquals("80元", text(result, R.id.gongbenfei));
        // 204 + 8,000 × 3 + 80 = 24,284.
        assertEquals("24284.00元", text(result, R.id.heji));
        assertEquals("24284.00", text(result, R.id.orange_hj));
    }

    @Test
    public void missingAmountsShowTheFormsMessagesAndOpenNothing() {
        View commercial = page(COMMERCIAL);
        click(commercial, R.id.enter_button);
        // An empty amount and an amount of 0 get the same message.
        assertEquals("请填写价格并且价格不能为0", ShadowToast.getTextOfLatestToast());
        type(commercial, R.id.dkze_num, "0");
        // Reset so the next assert sees a new toast, not the one left by the first tap.
        ShadowToast.reset();
        click(commercial, R.id.enter_button);
        assertEquals("请填写价格并且价格不能为0", ShadowToast.getTextOfLatestToast());

        tab(COMBINED);
        View combined = page(COMBINED);
        type(combined, R.id.gjjdk_num, "40");
        click(combined, R.id.enter_button);
        // One part filled and the other empty is refused before any sum is checked.
        assertEquals("商贷与公积金贷款不能为空！", ShadowToast.getTextOfLatestToast());
        // By house price the two parts must add up to the loan left after the down payment (100 − 20% = 80).
        pick(combined.findViewById(R.id.jsfs), 1);
        // A down payment picked before the price leaves the loan at 0.
        pick(combined.findViewById(R.id.sfxz_num), 0);
        // With no price entered yet, the loan left after the down payment is 0.
        assertEquals("0", text(combined, R.id.dkze_fjze_num));
        type(combined, R.id.dkze_num, "100");
        // 100 less 20% down gives 80 in the loan-left field.
        assertEquals("80", text(combined, R.id.dkze_fjze_num));
        type(combined, R.id.gjjdk_num, "30");
        type(combined, R.id.sydk_num, "40");
        click(combined, R.id.enter_button);
        // 30 + 40 = 70 does not match the 80 shown.
        assertEquals("公积金与商贷金额相加不等于总额", ShadowToast.getTextOfLatestToast());
        // A refused form starts nothing, so no intent is pending.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The parts need to match the loan as it shows: 100.5 − 20% = 80.4 shows as 80.
        type(combined, R.id.dkze_num, "100.5");
        assertEquals("80", text(combined, R.id.dkze_fjze_num));
        type(combined, R.id.sydk_num, "50");
        click(combined, R.id.enter_button);
        // 30 + 50 matches the 80 shown, so the result screen starts although 80.4 is owed.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ActivityShuiFeiMae tax = Robolectric.buildActivity(ActivityShuiFeiMae.class).setup().get();
        tax.findViewById(R.id.enter_button).performClick();
        idle();
        // The tax form checks the area first, then the price.
        assertEquals("请填写面积", ShadowToast.getTextOfLatestToast());
        ((EditText) tax.findViewById(R.id.mj_num)).setText("120");
        tax.findViewById(R.id.enter_button).performClick();
        idle();
        assertEquals("请填写总价", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTabsStayOnAFormWhileItsRateSheetIsOpen() {
        ViewPager pager = loans.findViewById(R.id.view_pager);
        tab(HOUSING_FUND);
        View form = page(HOUSING_FUND);
        click(form, R.id.dkll);
        // The rate sheet is the form's layout view; while it is visible, tab taps do not move the
        // pager.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout).getVisibility());
        tab(COMMERCIAL);
        assertEquals(HOUSING_FUND, pager.getCurrentItem());
        // Choosing a rate closes the sheet, after which tab taps move the pager again.
        click(form, R.id.item_lilv_first);
        assertEquals(View.GONE, form.findViewById(R.id.layout).getVisibility());
        tab(COMMERCIAL);
        assertEquals(COMMERCIAL, pager.getCurrentItem());
    }

    /**
     * The schedule worked out month by month for one or more loans {amount, yearly rate in %, ...} repaid together:
     * each row is {principal, interest, payment, principal left}.
     */
    private static double[][] byHand(boolean equalPrincipal, int months, double[] loans) {
        // Rows start at zero, so each loan's figures add onto those of any loan before it.
        double[][] rows = new double[months][4];
        for (int at = 0; at < loans.length; at += 2) {
            double balance = loans[at];
            // Yearly percent to a monthly fraction: 4.9 gives 0.0040833.
            double rate = loans[at + 1] / 100 / 12;
            double growth = 1;
            // growth ends as (1 + r) raised to the number of months, built by repeated
            // multiplication.
            for (int i = 0; i < months; i++) {
                growth *= 1 + rate;
            }
            // The level payment that clears the loan in the given months; at a rate of 0 growth −
            // 1 is zero, so rates must be above zero. For 1,000,000 at 4.9% over 360 months it is
            // 5,307.27.
            double instalment = loans[at] * rate * growth / (growth - 1);
            for (int month = 0; month < months; month++) {
                // Month 1 of 1,000,000 at 4.9%: interest 4,083.33; equal principal repays 2,777.78
                // and leaves 997,222.22.
                double interest = balance * rate;
                double principal = equalPrincipal ? loans[at] / months : instalment - interest;
                balance -= principal;
                rows[month][0] += principal;
                rows[month][1] += interest;
                rows[month][2] += principal + interest;
                // Column 3 is the balance after this month's repayment, so the last row ends near
                // 0.
                rows[month][3] += balance;
            }
        }
        return rows;
    }

    /** Each shown amount is the hand figure rounded to the yuan (the principal left only where asked). */
    private static void assertSchedule(double[][] byHand, String[][] shown, boolean withPrincipalLeft) {
        for (int month = 0; month < byHand.length; month++) {
            // Hand column c is matched with shown column c + 1, since shown column 0 is the month
            // number.
            for (int column = 0; column < (withPrincipalLeft ? 4 : 3); column++) {
                // Half a yuan covers rounding to the nearest yuan; the extra 1e-6 absorbs
                // floating-point error at exact halves.
                assertEquals("month " + (month + 1) + " column " + column,
                        byHand[month][column], amount(shown[month][column + 1]), 0.5 + 1e-6);
            }
        }
    }

    /**
     * Sums the interest column of a hand schedule.
     */
    private static double interest(double[][] rows) {
        double sum = 0;
        for (double[] row : rows) {
            sum += row[1];
        }
        return sum;
    }

    /**
     * Sums the shown interest texts in column 2, after amount strips their separators.
     */
    private static double interest(String[][] rows) {
        double sum = 0;
        for (String[] row : rows) {
            sum += amount(row[2]);
        }
        return sum;
    }

    private static double amount(String shown) {
        // Thousands separators are dropped first: "997,222" parses as 997222.
        return Double.parseDouble(shown.replace(",", ""));
    }

    private static void assertRow(String[] row, String month, String principal, String interest, String payment, String left) {
        assertEquals(month, row[0]);
        assertEquals(principal, row[1]);
        assertEquals(interest, row[2]);
        assertEquals(payment, row[3]);
        // A null left skips the fifth column, as for the instalment lists.
        if (left != null) {
            assertEquals(left, row[4]);
        }
    }

    /** The schedule's rows as the list shows them: month, principal, interest, payment, principal left. */
    private static String[][] rows(RecyclerView list, int months) {
        RecyclerView.Adapter adapter = list.getAdapter();
        String[][] rows = new String[months][];
        for (int i = 0; i < months; i++) {
            // Each position gets its own holder, created and bound straight from the adapter, so
            // every month is read without scrolling or layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows[i] = new String[]{text(holder.itemView, R.id.qishu_data), text(holder.itemView, R.id.yuegongbenjin_data),
                    text(holder.itemView, R.id.yuegonglixi_data), text(holder.itemView, R.id.yuegong_data),
                    text(holder.itemView, R.id.shengyubenjin_data)};
        }
        return rows;
    }

    /**
     * Takes the intent the loan form started, checks that it targets the schedule screen and
     * builds that screen from it; getNextStartedActivity removes the intent, so a second call sees
     * the next one or null.
     */
    private ActivityFangDaiUsiro result() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the result screen opens", next);
        assertEquals(ActivityFangDaiUsiro.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityFangDaiUsiro.class, next).setup().get();
    }

    private View page(int index) {
        ViewPager pager = loans.findViewById(R.id.view_pager);
        // Returns the root view of the fragment at that pager position; the form's fields are
        // looked up under it.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private void tab(int index) {
        ((TabLayout) loans.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    /** Opens a form's option wheel, turns it to the given option and confirms. */
    private static void pick(View field, int index) {
        // The tap opens the choice dialog; idle lets it show before ShadowDialog is asked for it.
        field.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's NumberPicker is found by search; wheel returns null if the dialog holds
        // none.
        wheel(dialog.getWindow().getDecorView()).setValue(index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first search for the first NumberPicker at or under v, or null when there is none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        // The loop runs only for view groups; a leaf that is not a wheel falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of the open rate sheet. */
    private static void rateRow(View form, int position) {
        RecyclerView sheet = form.findViewById(R.id.lilv_rv);
        // A RecyclerView creates no row views until it is measured and laid out; 480 wide and up
        // to 2000 high leaves room for the rows, so findViewHolderForAdapterPosition finds the one
        // asked for.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 480, sheet.getMeasuredHeight());
        sheet.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void click(View form, int id) {
        form.findViewById(id).performClick();
        idle();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
        idle();
    }

    private static String text(View parent, int id) {
        CharSequence text = ((TextView) parent.findViewById(id)).getText();
        // The text is turned into a String so it compares with assertEquals; a null text stays
        // null.
        return text == null ? null : text.toString();
    }

    private static void idle() {
        // Runs the main looper and moves its clock on 50 ms, so work posted with short delays also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
