package com.lorsatix.pay.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * HomeActivity's tabs: a fragment put into the content container in onCreate shows its view once
 * the activity starts; a tab switch replaces it, and the old one detaches (the home fragments
 * unregister their receivers in onDetach).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentSwitchTest {
    static final int CONTENT = 0x7f0a0101;

    public static class Host extends AppCompatActivity {
        FrameLayout content;
        Page home = new Page("首页");

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            content.setId(CONTENT);
            setContentView(content);
            getSupportFragmentManager().beginTransaction().replace(CONTENT, home).commit();
        }
    }

    public static class Page extends Fragment {
        final String title;
        final List<String> calls = new ArrayList<>();

        Page(String title) {
            this.title = title;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            calls.add("view");
            TextView view = new TextView(getActivity());
            view.setText(title);
            return view;
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onDetach() {
            calls.add("detach");
        }
    }

    @Test
    public void tabSwitchReplacesTheFragmentInTheContainer() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).create();
        Host host = controller.get();
        assertEquals(0, host.content.getChildCount());
        controller.start().resume().visible();
        assertEquals("首页", ((TextView) host.content.getChildAt(0)).getText().toString());
        assertEquals(List.of("view", "resume"), host.home.calls);

        Page mine = new Page("我的");
        host.getSupportFragmentManager().beginTransaction().replace(CONTENT, mine).commit();
        assertEquals(1, host.content.getChildCount());
        assertEquals("我的", ((TextView) host.content.getChildAt(0)).getText().toString());
        assertTrue(mine.isAdded());
        assertSame(host, mine.getActivity());
        assertFalse(host.home.isAdded());
        assertEquals(List.of("view", "resume", "detach"), host.home.calls);
    }
}
