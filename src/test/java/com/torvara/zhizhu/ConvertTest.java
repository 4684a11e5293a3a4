/*
 * Tests the unit converter screens: typing into one row of a category fills every other row, and
 * rows rebuilt by scrolling keep their values and focus. row() finds a unit's input field next to
 * its label and value() reads its text. type() feeds keys through the focused view's
 * InputConnection as a soft keyboard would, category() opens a category from the home grid after
 * enter(), and drag() scrolls the list. The last test starts ConvertActivity directly from a JSON
 * extra to check how values are printed.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.enter;
import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torvara.zhizhu.activities.ConvertActivity;
import com.torvara.zhizhu.bean.ConvertEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Unit converters (job 5): the home grid opens a category, typing in one row fills the others.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Before
    public void newUser() {
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    static EditText row(String name) {
        // The label and the input sit under one parent row, so the field is found from the label's
        // parent.
        return ((View) find(name).getParent()).findViewById(R.id.value);
    }

    static String value(String name) {
        return row(name).getText().toString();
    }

    /**
     * Taps the row's field, then commits the keys one by one into the focused field, as a soft
     * keyboard does; a "<" deletes the key before the cursor.
     */
    static void type(Activity activity, String name, String keys) {
        row(name).requestFocus();
        for (char key : keys.toCharArray()) {
            // The connection is taken anew for each key from whichever view holds focus at that
            // moment, so a key goes where the focus is even if it moved after the last key.
            InputConnection input = activity.getWindow().getDecorView().findFocus().onCreateInputConnection(new EditorInfo());
            if (key == '<') {
                // Deletes one character before the cursor, as a backspace key does.
                input.deleteSurroundingText(1, 0);
            } else {
                input.commitText(String.valueOf(key), 1);
            }
            // Idling after each key lets updates posted by the screen run before the next key
            // arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The tabs, then the category's tile on the home grid.
     */
    static ConvertActivity category(String name) throws InterruptedException {
        enter();
        find(name).performClick();
        ConvertActivity activity = open(ConvertActivity.class, next());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void drag(Activity activity, int dy) {
        // scrollBy moves the list by pixels; 2000 reaches rows that start below the screen.
        activity.<RecyclerView>findViewById(R.id.recycler).scrollBy(0, dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingKeyByKeyConvertsEveryOtherRow() throws Exception {
        ConvertActivity currency = category("汇率换算");
        find("汇率换算");

        type(currency, "美元", "250");
        assertEquals("250", value("美元"));
        // Converted values are printed with their full digits, not rounded to a fixed count.
        assertEquals("1798.56115107914", value("人民币"));
        // The yen row is compared numerically within 0.01 rather than as text.
        assertEquals(37643.88, Double.parseDouble(value("日元")), 0.01);
        // Rewriting the other rows must leave the focus in the row being typed in.
        assertTrue(row("美元").isFocused());

        type(currency, "美元", "<<<");
        // Deleting all three digits leaves an empty field, which empties the other rows too.
        assertEquals("", value("人民币"));
        type(currency, "美元", ".");
        // A lone "." is not a number, so the other rows stay empty.
        assertEquals("", value("人民币"));
        type(currency, "美元", "<0.6");
        assertEquals("0.6", value("美元"));
        // 0.6 is 250 times 0.0024, so the yuan row is 1798.5611 × 0.0024 ≈ 4.3165.
        assertEquals(4.3165, Double.parseDouble(value("人民币")), 0.0001);
    }

    /**
     * Rows that are scrolled away and back are drawn again from their own values, and a row low in
     * the list keeps the focus while it is typed in.
     */
    @Test
    public void scrolledRowsKeepTheirValuesAndTheFocus() throws Exception {
        ConvertActivity length = category("长度换算");

        // The yard row sits low in the list and is reached only by scrolling down.
        drag(length, 2000);
        type(length, "码", "40");
        assertTrue(row("码").isFocused());
        drag(length, -2000);
        // Rows scrolled back into view show values converted from the 40 yards typed below.
        assertEquals("36.5761103135487", value("米"));
        assertEquals("36576.1103135487", value("毫米"));
        drag(length, 2000);
        // After scrolling away and back, the yard row still shows exactly what was typed.
        assertEquals("40", value("码"));
        assertEquals("0.0227273342416401", value("英里"));
    }

    @Test
    public void rowsShowWholeValuesWithoutFractionAndSmallOnesWithoutExponent() {
        // The third constructor argument is the unit's factor; setValue gives a row a current
        // value, and the last row gets none.
        ConvertEntity.ConvertChild whole = new ConvertEntity.ConvertChild("克", "g", 1e3);
        ConvertEntity.ConvertChild half = new ConvertEntity.ConvertChild("吨", "t", 0.001);
        ConvertEntity.ConvertChild tiny = new ConvertEntity.ConvertChild("平方英里", "mi²", 3.86102e-7);
        ConvertEntity.ConvertChild none = new ConvertEntity.ConvertChild("两", "liang", 20);
        whole.setValue(1000.0);
        half.setValue(0.5);
        tiny.setValue(3.86102e-7);
        ConvertEntity bean = new ConvertEntity("换算", Arrays.asList(whole, half, tiny, none));
        // ConvertActivity reads its category as JSON from the "bean" extra.
        Intent intent = new Intent().putExtra("bean", new Gson().toJson(bean));
        Robolectric.buildActivity(ConvertActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A whole value is shown without ".0".
        assertEquals("1000", value("克"));
        assertEquals("0.5", value("吨"));
        // A small value is written out in plain decimals, not in exponent form.
        assertEquals("0.000000386102", value("平方英里"));
        // A row with no value shows an empty field.
        assertEquals("", value("两"));
        // The unit symbol appears in a label of the form " / symbol".
        find(" / mi²");
    }
}
