package com.elvoro.appdanger.main;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvoro.appdanger.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void startScreenListsThePermissionGroups() {
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        List<String> shown = texts(main.findViewById(R.id.winGroupView), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.perminfo_sum_micro_pay)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.perminfo_perm_contact)));
        assertTrue(shown.toString(), shown.contains("(0)"));
    }
}
