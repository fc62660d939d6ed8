/*
 * Boots GameActivity under Robolectric with fresh static game state and a bound store service,
 * then moves the main looper's virtual clock so scheduled work runs. The touch helpers map scene
 * points to window pixels through the camera's range and the render view's size, and they dispatch
 * single-pointer or multi-pointer MotionEvents. describe turns the scene chain, camera-held items,
 * touch areas, dialog and toast into text for assertions, and exits traps System.exit so teardown
 * can be tested. start must run first, because the other helpers read Game.instance and the
 * activity it returns.
 */
package com.lanvarel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.game.core.Game;
import app.game.core.StoreManager;
import com.android.vending.billing.StoreStandInService;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Runs GameActivity as a device would: a 1200 × 704 screen, real touches, the main Looper's clock. */
public final class GameDriver {
    /**
     * Thrown from checkExit to stop the exiting call midway; exits catches it so the test can go
     * on.
     */
    private static final class ExitTrapped extends RuntimeException {
    }

    /**
     * Static because the anonymous security manager in exits writes it; it is reset at the start
     * of each exits call.
     */
    private static boolean exitCalled;

    private GameDriver() {
    }

    /** Builds the activity on a 1200 × 704 landscape screen and runs 3 s: the title shows. */
    public static GameActivity start() {
        // a fresh game per start: the tests of a run share one class loader and its statics
        Game.instance = new Game();
        // Cleared too, so a level left over from an earlier test cannot carry into this one.
        Game.currentLevel = null;
        StoreManager.instance = new StoreManager();
        RuntimeEnvironment.setQualifiers("w1200dp-h704dp-land-mdpi");
        // the store stand-in answers the billing intent, as a device's store would
        Intent billing = new Intent(StoreStandInService.ACTION).setPackage("com.android.vending");
        ComponentName store = new ComponentName("com.android.vending", StoreStandInService.class.getName());
        // Registers the service and a resolve entry so the billing intent resolves, then maps
        // binding with that intent to the binder from the store service's onBind.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ResolveInfo found = new ResolveInfo();
        found.serviceInfo = packages.addServiceIfNotPresent(store);
        packages.addResolveInfoForIntent(billing, found);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(billing, store,
                Robolectric.setupService(StoreStandInService.class).onBind(billing));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        advance(3);
        return activity;
    }

    public static void advance(double seconds) {
        // idleFor runs every main-looper task due within the span and moves the clock forward;
        // seconds are rounded to whole milliseconds, so 0.1 gives 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
    }

    /** DOWN then UP at scene point x, y (y up), 0.1 s after each. */
    public static void tap(GameActivity activity, float x, float y) {
        touch(activity, x, y, MotionEvent.ACTION_DOWN);
        advance(0.1);
        touch(activity, x, y, MotionEvent.ACTION_UP);
        advance(0.1);
    }

    /** One touch event at the render view's pixel that shows scene point x, y. */
    public static void touch(GameActivity activity, float x, float y, int action) {
        float[] px = pixel(activity, x, y);
        long now = SystemClock.uptimeMillis();
        // A single-pointer event whose down time and event time are both the current uptime, with
        // meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, px[0], px[1], 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The window pixel of the render view that shows scene point x, y. */
    private static float[] pixel(GameActivity activity, float x, float y) {
        f.a.b.c.a_2 camera = Game.instance.camera;
        View view = activity.renderView;
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        // x maps linearly from the camera's x range onto the view width, and y is flipped because
        // scene y grows upward while pixels grow downward. For example, with getYMin 0, height 480
        // and a view 704 pixels high, y = 480 lands at the view's top edge and y = 0 at origin +
        // 704.
        return new float[] {origin[0] + (x - camera.getXMin()) / camera.getWidth() * view.getWidth(),
                origin[1] + (1 - (y - camera.getYMin()) / camera.getHeight()) * view.getHeight()};
    }

    /**
     * Fingers {x, y, seconds} go down together at those scene points (as the screen shows them now)
     * and each is lifted after its seconds, as a multi-touch screen reports it.
     */
    public static void press(GameActivity activity, float[]... fingers) {
        List<Integer> down = new ArrayList<>();
        for (int i = 0; i < fingers.length; i++) {
            // Each finger's scene point is overwritten in place with its pixel, so the caller's
            // arrays change and later sends read pixels; the third entry, its seconds, is kept.
            fingers[i] = new float[] {pixel(activity, fingers[i][0], fingers[i][1])[0],
                    pixel(activity, fingers[i][0], fingers[i][1])[1], fingers[i][2]};
            down.add(i);
            // The first finger sends DOWN and later ones send POINTER_DOWN, each indexed by its
            // place in the pointer list as it stands now.
            send(activity, fingers, down, i, down.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN);
        }
        // Lifts are checked after each 0.02 s advance, and a finger goes up once t + 0.02 reaches
        // its seconds. So {x, y, 0.05} lifts on the third step, when 0.04 + 0.02 = 0.06.
        for (double t = 0; !down.isEmpty(); t += 0.02) {
            advance(0.02);
            for (int i = 0; i < fingers.length; i++) {
                if (down.contains(i) && t + 0.02 >= fingers[i][2]) {
                    // The last finger down sends UP and the others send POINTER_UP; the lifting
                    // finger is removed from down only after its event is sent, so that event
                    // still includes it.
                    send(activity, fingers, down, i, down.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP);
                    down.remove((Integer) i);
                }
            }
        }
    }

    private static void send(GameActivity activity, float[][] fingers, List<Integer> down, int finger, int action) {
        // The event carries every finger still down, in the order they went down; each pointer id
        // is the finger's index in fingers, so ids stay fixed while other fingers lift.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[down.size()];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[down.size()];
        for (int k = 0; k < down.size(); k++) {
            properties[k] = new MotionEvent.PointerProperties();
            properties[k].id = down.get(k);
            coords[k] = new MotionEvent.PointerCoords();
            coords[k].x = fingers[down.get(k)][0];
            coords[k].y = fingers[down.get(k)][1];
        }
        long now = SystemClock.uptimeMillis();
        // The acting finger's position in down, not its id, is packed into the action bits; for
        // example, with down = [0, 2], lifting finger 2 gives index 1.
        int index = down.indexOf(finger) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Meta and button state are 0, x and y precision are 1, and device id, edge flags, source
        // and flags are all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action | index, down.size(), properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the clock in 0.05 s steps until done holds or the seconds run out; whether it holds. */
    public static boolean until(BooleanSupplier done, double seconds) {
        // done is tested before each step, so if it already holds the method returns without
        // advancing; the final call rereads it after the last step.
        for (double t = 0; t < seconds && !done.getAsBoolean(); t += 0.05) {
            advance(0.05);
        }
        return done.getAsBoolean();
    }

    /** The children of parent that are of type. */
    public static <T> List<T> all(f.a.c.a_2 parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Only direct children are scanned, not deeper descendants.
            if (type.isInstance(parent.getChildByIndex(i))) {
                found.add(type.cast(parent.getChildByIndex(i)));
            }
        }
        return found;
    }

    /** What shows: scenes, texts, sprites, touch areas (scene coordinates), dialog and toast. */
    public static String describe(GameActivity activity) {
        f.a.b.a_2 engine = Game.instance.engine;
        f.a.c.f.e_2 scene = engine.getScene();
        f.a.b.c.a_2 camera = engine.getCamera();
        // The header gives the simple class names of the scene and of its Y, with '-' when Y is
        // null.
        StringBuilder out = new StringBuilder("scene " + name(scene) + ", child " + name(scene.Y) + "\n");
        Map<String, List<String>> lines = new LinkedHashMap<>();
        // Follows Y from the scene until it is null; these positions are added without any offset.
        for (f.a.c.f.e_2 s = scene; s != null; s = s.Y) {
            walk(s, 0, 0, lines);
            areas(s, 0, 0, lines);
        }
        // Items under camera.h are offset by the camera's minimum corner, so their reported
        // positions are scene coordinates.
        if (camera.h != null) {
            walk(camera.h, camera.getXMin(), camera.getYMin(), lines);
            areas(camera.h, camera.getXMin(), camera.getYMin(), lines);
        }
        for (Map.Entry<String, List<String>> line : lines.entrySet()) {
            int n = line.getValue().size();
            // Equal labels merge: a count is added when there is more than one position, and the
            // positions are printed only up to five. For example, seven identical sprites print as
            // the sprite line followed by " x7", with no positions.
            out.append(line.getKey()).append(n > 1 ? " x" + n : "").append(n <= 5 ? String.join("", line.getValue()) : "")
                    .append('\n');
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is described, so one dismissed earlier adds no
        // lines.
        if (dialog != null && dialog.isShowing()) {
            views(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    /** Runs r with System.exit trapped; true if r (or what it ran) called it. */
    public static boolean exits(Runnable r) {
        // The manager in force is kept and restored in finally, even when r throws something other
        // than the trap.
        SecurityManager previous = System.getSecurityManager();
        exitCalled = false;
        // The empty checkPermission overrides let every other check pass, including the later call
        // that puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                exitCalled = true;
                // Throwing keeps System.exit from ending the JVM and unwinds r at the point of
                // exit.
                throw new ExitTrapped();
            }
        });
        try {
            r.run();
        } catch (ExitTrapped e) {
            // the exit was the end of r
        } finally {
            System.setSecurityManager(previous);
        }
        // exitCalled is set before the throw, so it stays true even if r catches ExitTrapped
        // itself.
        return exitCalled;
    }

    private static void walk(f.a.c.a_2 entity, float dx, float dy, Map<String, List<String>> lines) {
        // An entity whose c is false is skipped together with all of its children.
        if (!entity.c) {
            return;
        }
        // Text entities are labelled by their text and sprites by their asset; any other entity
        // adds no line, but its children are still walked.
        if (entity instanceof f.a.c.i.b_2) {
            add(lines, "text \"" + ((f.a.c.i.b_2) entity).getText() + "\"", entity, dx, dy);
        } else if (entity instanceof f.a.c.h.d_2) {
            add(lines, "sprite" + asset(entity), entity, dx, dy);
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            walk(entity.getChildByIndex(i), dx, dy, lines);
        }
    }

    private static void areas(f.a.c.f.e_2 scene, float dx, float dy, Map<String, List<String>> lines) {
        // Each entry of c0 becomes a "touch" line with its simple class name and asset.
        for (Object area : scene.c0) {
            add(lines, "touch " + name(area) + asset(area), area, dx, dy);
        }
    }

    /** One line per label; the item's scene position (HUD items moved by the camera's corner) joins it. */
    private static void add(Map<String, List<String>> lines, String label, Object item, float dx, float dy) {
        List<String> at = lines.computeIfAbsent(label, key -> new ArrayList<>());
        // An item that is not an entity registers its label with no position, so it prints as the
        // bare label and is never counted.
        if (item instanceof f.a.c.a_2) {
            f.a.c.a_2 entity = (f.a.c.a_2) item;
            at.add(" (" + Math.round(entity.getSceneCenterX() + dx) + "," + Math.round(entity.getSceneCenterY() + dy) + ")");
        }
    }

    /** The image of a sprite, or of the sprite a menu item decorator holds. */
    private static String asset(Object item) {
        // Only the first child is tried, and only once; if that child is not a sprite either, the
        // result is empty.
        if (!(item instanceof f.a.c.h.d_2) && item instanceof f.a.c.a_2 && ((f.a.c.a_2) item).getChildCount() > 0) {
            item = ((f.a.c.a_2) item).getChildByIndex(0);
        }
        f.a.f.c.j.b_2 region = item instanceof f.a.c.h.d_2 ? ((f.a.c.h.d_2) item).getTextureRegion() : null;
        // Empty when no sprite or region is found; otherwise a leading space followed by the asset
        // path.
        return region == null ? "" : " " + region.getAssetPath();
    }

    private static void views(View view, StringBuilder out) {
        // A view that is not VISIBLE keeps its whole subtree out of the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("dialog: ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String name(Object o) {
        // The simple name after the last dot; a nested class keeps its outer name joined with '$'.
        return o == null ? "-" : o.getClass().getName().substring(o.getClass().getName().lastIndexOf('.') + 1);
    }
}
