// Stand-in for AndEngine's Engine (obfuscated f.a.b.a_2): update loop on the main Looper, scene, camera, touch routing.
package f.a.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import f.a.a.AudioManager;
import java.util.ArrayList;

public class a_2 {
    public final f.a.f.e.e_2 l = new f.a.f.e.e_2();
    public final f.a.f.c.TextureManager m = new f.a.f.c.TextureManager();
    public final f.a.f.a.c_2 n = new f.a.f.a.c_2();
    /** Update handlers run on every update. */
    public final ArrayList<f.a.b.d.c_2> u = new ArrayList<>();
    public final RunnableHandler h = new RunnableHandler();
    private final AudioManager musicManager = new AudioManager(), soundManager = new AudioManager();
    private final f.a.b.c.a_2 camera;
    private f.a.c.f.e_2 scene;
    private Handler loop;
    private boolean running;
    private long lastTick;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = Math.min((now - lastTick) / 1000f, 0.1f);
            lastTick = now;
            loop.postDelayed(this, 16);
            onUpdate(seconds);
        }
    };

    public a_2(f.a.b.e.c_2 options) {
        camera = options.camera;
    }

    /** The music manager. */
    public AudioManager b() {
        // Always returned here, even when music is not enabled in the options, whereas AndEngine's
        // Engine throws in that case.
        return musicManager;
    }

    /** The sound manager. */
    public AudioManager c() {
        // Always returned here, even when sound is not enabled, where AndEngine's Engine throws.
        return soundManager;
    }

    public void setScene(f.a.c.f.e_2 scene) {
        this.scene = scene;
    }

    public f.a.c.f.e_2 getScene() {
        return scene;
    }

    public f.a.b.c.a_2 getCamera() {
        return camera;
    }

    /** One step: queued runnables, update handlers, camera (HUD, chase), then the scene. */
    public void onUpdate(float seconds) {
        h.runQueued();
        for (f.a.b.d.c_2 handler : new ArrayList<>(u)) {
            if (u.contains(handler)) {
                handler.f(seconds);
            }
        }
        camera.f(seconds);
        if (scene != null) {
            scene.f(seconds);
        }
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (loop == null) {
            // Updates run on Android's main thread here, not on a separate update thread as in
            // AndEngine.
            loop = new Handler(Looper.getMainLooper());
        }
        lastTick = SystemClock.uptimeMillis();
        loop.postDelayed(tick, 16);
    }

    public void stop() {
        running = false;
        if (loop != null) {
            loop.removeCallbacks(tick);
        }
    }

    /** A touch in scene coordinates: the camera's HUD (camera-relative) first, then the scene. */
    public boolean onTouch(f.a.e.b.a_2 event) {
        f.a.b.c.b.a_2 hud = camera.h;
        if (hud != null && hud.onSceneTouchEvent(f.a.e.b.a_2.obtain(event.getX() - camera.getXMin(),
                event.getY() - camera.getYMin(), event.d, event.getPointerID()))) {
            return true;
        }
        return scene != null && scene.onSceneTouchEvent(event);
    }

    /**
     * Converts a view touch (pixels, y down) to scene coordinates (y up) and routes it, one event per
     * pointer: a second finger's DOWN/UP arrive as DOWN/UP of its own pointer id, a MOVE for each.
     */
    public boolean onTouchEvent(MotionEvent event, int viewWidth, int viewHeight) {
        int action = event.getActionMasked();
        boolean handled = false;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (action != MotionEvent.ACTION_MOVE && i != event.getActionIndex()) {
                continue;
            }
            float width = camera.getWidth(), height = camera.getHeight();
            float x = camera.getXMin() + event.getX(i) * width / (viewWidth > 0 ? viewWidth : width);
            float y = camera.getYMax() - event.getY(i) * height / (viewHeight > 0 ? viewHeight : height);
            int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN
                    : action == MotionEvent.ACTION_POINTER_UP ? MotionEvent.ACTION_UP : action;
            handled |= onTouch(f.a.e.b.a_2.obtain(x, y, pointerAction, event.getPointerId(i)));
        }
        return handled;
    }
}
