package com.lanvozo.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Plays the Android host for the tests and the start command: launches the manifest's launcher
 * activity, starts each activity the app asks for, hands results back, finds views by id name in
 * every window (activities, dialogs, pop-ups) and reads or draws the screen.
 */
public class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents for other apps (pickers, choosers), newest first. */
    private final Deque<Intent> outside = new ArrayDeque<>();
    private final java.util.Map<String, java.util.function.Function<Intent, Intent>> hosts = new java.util.HashMap<>();

    /** The app's storage paths report this machine's real space (Robolectric's StatFs has none). */
    public AppDriver() {
        File disk = app.getFilesDir();
        for (File path : new File[]{Environment.getExternalStorageDirectory(), Environment.getDataDirectory(), disk}) {
            ShadowStatFs.registerStats(path, blocks(disk.getTotalSpace()), blocks(disk.getUsableSpace()), blocks(disk.getUsableSpace()));
        }
    }

    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }

    /**
     * Another app of the host answers implicit requests with that action (the gallery's
     * ACTION_GET_CONTENT, the camera's ACTION_IMAGE_CAPTURE): it gets the request and returns the
     * result data, handed back to the asking screen with RESULT_OK.
     */
    public void answer(String action, java.util.function.Function<Intent, Intent> host) {
        hosts.put(action, host);
    }

    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        return start(main);
    }

    /**
     * The user leaves for another app (a pay app, say) and comes back: the top screen is paused
     * and stopped, then restarted and resumed.
     */
    public void awayAndBack() {
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        top.restart().resume();
        settle();
    }

    /** The user presses Home: the top screen is told the user is leaving, then paused and stopped. */
    public void leave() {
        ActivityController<? extends Activity> top = stack.peek();
        top.userLeaving().pause().stop();
        settle();
    }

    /** The user comes back to the app left with leave(). */
    public void comeBack() {
        stack.peek().restart().resume();
        settle();
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + intent.getComponent(), e);
        }
        settle();
        return current();
    }

    /** Runs the main looper, starts requested activities and closes finished ones until calm. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            waitForBackendCalls();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (next != null && hosts.containsKey(next.getAction()) && current() != null) {
                Intent result = hosts.get(next.getAction()).apply(next);
                shadowOf(current()).receiveResult(next, Activity.RESULT_OK, result);
                continue;
            }
            if (next != null) {
                outside.push(next);
                continue;
            }
            ActivityController<? extends Activity> finished = null;
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().isFinishing()) {
                    finished = controller;
                    break;
                }
            }
            if (finished != null) {
                boolean wasTop = finished == stack.peek();
                stack.remove(finished);
                Activity done = finished.get();
                finished.pause().stop().destroy();
                ActivityController<? extends Activity> below = stack.peek();
                if (wasTop && below != null) {
                    try {
                        shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (NullPointerException notForResult) {
                        // the one below did not start it for a result: nothing to hand back
                    }
                    below.resume();
                }
                continue;
            }
            return;
        }
    }

    /**
     * Waits (at most 10 s) while the app's HTTP client has calls running, then a little longer so
     * that their answers reach the main looper.
     */
    private static void waitForBackendCalls() {
        try {
            java.lang.reflect.Field field = Class.forName("com.lanvozo.moudle_base.http.RetrofitCreater").getDeclaredField("retrofit");
            field.setAccessible(true);
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(null);
            if (retrofit == null || !(retrofit.callFactory() instanceof okhttp3.OkHttpClient)) {
                return;
            }
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
            long end = System.currentTimeMillis() + 10000;
            boolean waited = false;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                waited = true;
                Thread.sleep(10);
            }
            if (waited) {
                Thread.sleep(30);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Settles until the condition holds (network answers arrive on other threads), at most 10 s. */
    public void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on " + current());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the app's clock pass the screens' guards against quick repeated taps (one to three
     * seconds on SystemClock, which Robolectric drives), running what falls due on the main looper.
     */
    public void passClickGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * Passes the click guards, and the wall-clock ones too (the tab bar's and the album manager
     * tiles'), settling meanwhile.
     */
    public void aMomentLater() {
        passClickGuard();
        long end = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() >= end);
    }

    /** Clicks a moment later (aMomentLater), as a user tapping the view a second time would. */
    public void clickLater(String idName) {
        aMomentLater();
        click(idName);
    }

    /** The last intent the app sent to another app (a picker or chooser), or null. */
    public Intent lastOutside() {
        return outside.peek();
    }

    /** Plays the other app: answers the last outside intent to the current activity. */
    public void answer(int resultCode, Intent data) {
        Intent request = outside.pop();
        shadowOf(current()).receiveResult(request, resultCode, data);
        settle();
    }

    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    public boolean isOpen(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (type.isInstance(controller.get()) && !controller.get().isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** The root views of every window, top-most first. */
    public List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        List<View> roots = new ArrayList<>();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = global.getRootView(names[i]);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        return roots;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : windows()) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    public View view(String idName) {
        View view = find(idName);
        if (view == null) {
            throw new AssertionError("no view shown with id " + idName + " on " + current());
        }
        return view;
    }

    public void click(String idName) {
        view(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        settle();
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The texts shown on the screen, top window first. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws every shown window, bottom first, into one PNG. */
    public File screenshot(File file) throws IOException {
        View base = current().getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            if (root != base && at[0] == 0 && at[1] == 0 && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                // The host lays out no window positions: place a pop-up by its gravity, as the
                // window manager would.
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                Rect placed = new Rect();
                Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, base.getWidth(), base.getHeight()), lp.x, lp.y, placed);
                at[0] = placed.left;
                at[1] = placed.top;
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
