/*
 * Checks MainActivity's tabs after a logged-in start. The @Before stores an account through
 * AccountManager, launches the app with AppDriver, clicks btn_right on the splash screen, waits,
 * and keeps the resulting MainActivity for each test. The tests read the fragment list,
 * currentFragmentIndex and the tabs' selected state. They drive switches through
 * setCurrentFragment, tab clicks and the static showRecycler. Each action is followed by
 * waitForBackground, so work posted back to the main looper has run before the assertions.
 */
package com.lanvozo.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.photo.home.HomeFragment;
import com.lanvozo.photo.mine.MineFragment;
import com.lanvozo.photo.workspace.WorkspaceFragment;

import org.junit.Before;
import org.junit.Test;

/** Main screen: a logged-in start lands on MainActivity with its three tabs. */
public class MainScreenTest extends AppTest {

    private AppDriver driver;
    private MainActivity main;

    @Before
    public void logInAndLaunch() {
        // The account is built from JSON with Gson, so its fields are set by their serialized
        // names before the app starts and finds the login.
        LoginResponse account = new Gson().fromJson(
                "{\"token\":\"token-main-1\",\"userId\":7,\"phone\":\"13800000000\",\"nickname\":\"Tester\"}",
                LoginResponse.class);
        AccountManager.getAccountManager().login(account);
        assertTrue(AccountManager.getAccountManager().isLogin());

        driver = new AppDriver();
        // launch returns the first activity shown, and it must be the splash screen, not
        // MainActivity directly.
        assertTrue(driver.launch() instanceof SplashActivity);
        driver.click("btn_right");
        // Let the (failing) network calls of the first tab come back and be handled.
        waitForBackground();
        // The current activity's toString is the failure message, naming the screen where the
        // start ended instead.
        assertTrue(String.valueOf(driver.current()), driver.current() instanceof MainActivity);
        main = (MainActivity) driver.current();
    }

    @Test
    public void hostsHomeWorkspaceAndMineWithHomeShown() {
        assertFalse(driver.isOpen(SplashActivity.class));
        assertEquals(3, main.getFragments().size());
        assertTrue(main.getFragment(0) instanceof HomeFragment);
        assertTrue(main.getFragment(1) instanceof WorkspaceFragment);
        assertTrue(main.getFragment(2) instanceof MineFragment);
        // All three tabs are added with views up front; only index 0 is shown, and the other two
        // are hidden.
        for (int i = 0; i < 3; i++) {
            assertTrue("tab " + i + " is in the container", main.getFragment(i).isAdded());
            assertNotNull("tab " + i + " has its view", main.getFragment(i).getView());
        }
        assertEquals(0, main.currentFragmentIndex);
        assertFalse(main.getFragment(0).isHidden());
        assertTrue(main.getFragment(1).isHidden());
        assertTrue(main.getFragment(2).isHidden());
        assertTrue(driver.view("tv_tab_home").isSelected());
        assertNotNull(MainActivity.syslanguage);
        assertFalse(MainActivity.syslanguage.isEmpty());
    }

    @Test
    public void setCurrentFragmentAndTabBarSwitchTabs() {
        main.setCurrentFragment(1);
        waitForBackground();
        assertEquals(1, main.currentFragmentIndex);
        assertFalse(main.getFragment(1).isHidden());
        assertTrue(main.getFragment(0).isHidden());
        assertTrue(main.getFragment(2).isHidden());
        assertTrue(driver.view("tv_tab_workspace").isSelected());
        assertFalse(driver.view("tv_tab_home").isSelected());
        // assertSame confirms that the switch stayed inside this activity instead of starting
        // another.
        assertSame(main, driver.current());

        driver.click("tv_tab_mine");
        waitForBackground();
        assertEquals(2, main.currentFragmentIndex);
        assertFalse(main.getFragment(2).isHidden());
        assertTrue(main.getFragment(1).isHidden());
        assertSame(main, driver.current());
    }

    @Test
    public void mineEditIconBeforeTheProfileHasLoadedKeepsTheMainScreen() {
        driver.click("tv_tab_mine");
        waitForBackground();
        driver.click("img_edit");
        waitForBackground();
        // Passes when the click neither opens another activity nor finishes MainActivity.
        assertSame(main, driver.current());
        assertFalse(main.isFinishing());
    }

    @Test
    public void showRecyclerOpensTheRecycleBinOfWorkspace() {
        // A static call, with no reference to main, is still expected to switch main to the
        // workspace tab (index 1) and show only its recycle bin container.
        MainActivity.showRecycler();
        waitForBackground();
        assertEquals(1, main.currentFragmentIndex);
        assertFalse(main.getFragment(1).isHidden());
        View workspace = main.getFragment(1).getView();
        assertEquals(View.VISIBLE, workspace.findViewById(R.id.ll_recycle_bin_container).getVisibility());
        assertEquals(View.GONE, workspace.findViewById(R.id.ll_work_container).getVisibility());
        assertEquals(View.GONE, workspace.findViewById(R.id.cl_top_group_container).getVisibility());
        assertEquals(View.GONE, workspace.findViewById(R.id.ll_create_album).getVisibility());
        assertSame(main, driver.current());
    }

    /** Network calls fail on background threads (no backend); their answers then run on main. */
    private void waitForBackground() {
        // Ten rounds of settle plus a 100 ms sleep give background work about one second to post
        // its results. The final settle runs whatever arrived during the last sleep.
        for (int i = 0; i < 10; i++) {
            driver.settle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restoring the flag makes the remaining sleeps throw at once, which cuts the wait
                // short while each round still settles.
                Thread.currentThread().interrupt();
            }
        }
        driver.settle();
    }
}
