// Stand-in for AndEngine's Scene (obfuscated f.a.c.f.e_2): child scene Y, touch areas c0 with optional DOWN binding.
package f.a.c.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e_2 extends f.a.c.a_2 {
    /** Touch areas, offered a touch last-added first. */
    public List<f.a.c.b_2> c0 = new ArrayList<>();
    /** Background enabled. */
    public boolean h0 = true;
    /** Child scene. */
    public e_2 Y;
    private boolean modalUpdate, modalTouch, binding;
    // per pointer, the area that took its DOWN
    private final Map<Integer, f.a.c.a_2> bound = new HashMap<>();

    /** With binding, a pointer's MOVE and UP go to the area that took its DOWN. */
    public void c(boolean binding) {
        this.binding = binding;
    }

    /** Sets the child scene. */
    public void a(e_2 child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        // modalDraw is ignored here because nothing is drawn, whereas AndEngine's Scene keeps it
        // and skips drawing itself under a modal child.
        Y = child;
        this.modalUpdate = modalUpdate;
        this.modalTouch = modalTouch;
    }

    /** Clears the child scene. */
    public void R() {
        Y = null;
    }

    @Override
    public void g(float seconds) {
        e_2 child = Y;
        if (child == null || !modalUpdate) {
            super.g(seconds);
        }
        if (child != null) {
            child.f(seconds);
        }
    }

    /** A touch in this scene's coordinates: the child scene first, then the areas. */
    public boolean onSceneTouchEvent(f.a.e.b.a_2 event) {
        e_2 child = Y;
        if (child != null) {
            if (child.onSceneTouchEvent(event)) {
                return true;
            }
            if (modalTouch) {
                return false;
            }
        }
        Integer pointer = event.getPointerID();
        if (event.d == 0) {
            bound.remove(pointer);
        } else if (bound.containsKey(pointer)) {
            f.a.c.a_2 area = event.d == 2 ? bound.get(pointer) : bound.remove(pointer);
            return touch(area, event, true);
        }
        List<f.a.c.b_2> areas = new ArrayList<>(c0);
        for (int k = areas.size() - 1; k >= 0; k--) {
            f.a.c.a_2 area = (f.a.c.a_2) areas.get(k);
            if (touch(area, event, false)) {
                if (binding && event.d == 0) {
                    bound.put(pointer, area);
                }
                return true;
            }
        }
        return false;
    }

    private boolean touch(f.a.c.a_2 area, f.a.e.b.a_2 event, boolean outsideToo) {
        // Local coordinates here undo only position and scale, unlike AndEngine, whose touch-area
        // test runs the full scene-to-local transform, rotation included.
        float x = (event.getX() - area.getSceneCenterX()) / area.getScaleX() + area.u / 2;
        float y = (event.getY() - area.getSceneCenterY()) / area.getScaleY() + area.v / 2;
        return (outsideToo || x >= 0 && x <= area.u && y >= 0 && y <= area.v) && a(area, event, x, y);
    }

    /** Hands a touch to an area, at local coordinates from its bottom-left. */
    protected boolean a(f.a.c.a_2 area, f.a.e.b.a_2 event, float x, float y) {
        return area.a(event, x, y);
    }
}
