package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.enter;
import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torvara.zhizhu.activities.ConvertActivity;
import com.torvara.zhizhu.bean.ConvertEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Unit converters (job 5): the home grid opens a category, typing in one row fills the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ConvertTest {

    @Before
    public void newUser() {
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    static EditText row(String name) {
        return ((View) find(name).getParent()).findViewById(R.id.value);
    }

    static String value(String name) {
        return row(name).getText().toString();
    }

    static void type(String name, String text) {
        row(name).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingInOneRowConvertsEveryOther() throws Exception {
        enter();
        find("长度换算").performClick();
        open(ConvertActivity.class, next());
        shadowOf(Looper.getMainLooper()).idle();
        find("长度换算");

        type("米", "1");
        assertEquals("100", value("厘米"));
        assertEquals("1000", value("毫米"));
        assertEquals("0.001", value("公里"));
        assertEquals("3.28084", value("英尺"));
        assertTrue(row("米").isFocused());

        type("英寸", "12");
        assertEquals(30.48, Double.parseDouble(value("厘米")), 0.001);

        type("英寸", "");
        assertEquals("", value("厘米"));
        assertEquals("", value("米"));
    }

    @Test
    public void rowsShowWholeValuesWithoutFractionAndSmallOnesWithoutExponent() {
        ConvertEntity.ConvertChild whole = new ConvertEntity.ConvertChild("克", "g", 1e3);
        ConvertEntity.ConvertChild half = new ConvertEntity.ConvertChild("吨", "t", 0.001);
        ConvertEntity.ConvertChild tiny = new ConvertEntity.ConvertChild("平方英里", "mi²", 3.86102e-7);
        ConvertEntity.ConvertChild none = new ConvertEntity.ConvertChild("两", "liang", 20);
        whole.setValue(1000.0);
        half.setValue(0.5);
        tiny.setValue(3.86102e-7);
        ConvertEntity bean = new ConvertEntity("换算", Arrays.asList(whole, half, tiny, none));
        Intent intent = new Intent().putExtra("bean", new Gson().toJson(bean));
        Robolectric.buildActivity(ConvertActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1000", value("克"));
        assertEquals("0.5", value("吨"));
        assertEquals("0.000000386102", value("平方英里"));
        assertEquals("", value("两"));
        find(" / mi²");
    }
}
