/*
 * Drives a CommFragment subclass inside a Robolectric host activity and checks its setup
 * callbacks, its bus subscription tied to the view's lifetime, and its activity-starting helper.
 * Screen records callbacks into calls, so tests compare that list with the expected order.
 */
package cn.alvodex.commons.ui;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.support.v4.app.*;
import android.widget.TextView;
import butterknife.Bind;
import com.squareup.otto.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CommFragmentTest {
    /**
     * Hooks that the tests check append to calls, while the dialog and tip hooks stay empty.
     */
    public static class Screen extends CommFragment {
        @Bind(android.R.id.text1) TextView text;
        List<Object> calls = new ArrayList<>();

        protected void getArgs(Bundle bundle) { calls.add(bundle); }
        protected int setView() { return android.R.layout.simple_list_item_1; }
        /**
         * Records the bound TextView, so the list shows that binding has already happened when
         * setting runs.
         */
        public void setting() { calls.add(text); }
        public void initView() { calls.add("initView"); }
        public void setListener() { calls.add("setListener"); }
        @Subscribe public void onEvent(String event) { calls.add(event); }
        public void showLoadingDialog(String msg) { }
        public void showLoadingDialog(int msgId) { }
        public void hideLoadingDialog() { }
        public void interError(Throwable t) { }
        public void onTip(String tip) { }
        public void onTip(int strId) { }
    }

    /**
     * JUnit builds a new test instance for each method, so each test gets a fresh host, fragment
     * and args.
     */
    FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
    FragmentManager manager = host.getSupportFragmentManager();
    Screen screen = new Screen();
    Bundle args = new Bundle();

    @Before
    public void show() {
        screen.setArguments(args);
        manager.beginTransaction().add(android.R.id.content, screen).commit();
        manager.executePendingTransactions();
    }

    /**
     * Registering this test object makes Otto call this producer and pass its value to each String
     * subscriber then registered.
     */
    @Produce public String produce() { return "event"; }

    @Test
    public void setsUpScreen() {
        assertEquals(List.of(args, host.findViewById(android.R.id.text1), "initView", "setListener"), screen.calls);
        assertSame(host, screen.activity);
        assertSame(host.getApplicationContext(), screen.context);
    }

    @Test
    public void getsBusEventsWhileViewLives() {
        screen.calls.clear();
        // Registering and then unregistering right away means only the production made at
        // registration reaches the fragment.
        OttoManager.register(this);
        OttoManager.unregister(this);
        manager.beginTransaction().remove(screen).commit();
        manager.executePendingTransactions();
        // After the fragment is removed, this second production must not reach screen, so calls
        // keeps a single event.
        OttoManager.register(this);
        OttoManager.unregister(this);
        assertEquals(List.of("event"), screen.calls);
        assertNull(screen.text);
    }

    @Test
    public void startsActivityWithExtras() {
        args.putString("key", "value");
        screen.startActivity(FragmentActivity.class, args);
        var started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("value", started.getStringExtra("key"));
    }
}
