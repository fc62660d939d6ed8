// Stand-in for AndEngine's Entity (obfuscated f.a.c.a_2): a tree of centre-anchored boxes with handlers and modifiers; no drawing.
package f.a.c;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * (o_2, p) is the centre, relative to the parent's bottom-left corner (parent centre minus half its
 * size); u, v the unscaled size. Parent scale and rotation do not carry over to children.
 */
public class a_2 implements b_2 {
    /** Visible. */
    public boolean c = true;
    /** Culling enabled (no effect here). */
    public boolean d;
    /** Ignore update. */
    public boolean e;
    public float o_2, p, u, v;
    /** Z index, applied by D(). */
    public int i_3;
    private a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<>();
    private final ArrayList<f.a.b.d.c_2> handlers = new ArrayList<>();
    private final ArrayList<f.a.c.d.h> modifiers = new ArrayList<>();
    private float alpha = 1, scaleX = 1, scaleY = 1, rotation;
    private int tag;
    private boolean disposed;

    public a_2() {
    }

    public a_2(float x, float y, float width, float height) {
        o_2 = x;
        p = y;
        u = width;
        v = height;
    }

    /** Sets alpha. */
    public void a(float alpha) {
        this.alpha = alpha;
    }

    /** Sets the colour (nothing is drawn). */
    public void a(f.a.h.c.b.a_2 color) {
    }

    /** Registers an update handler. */
    public void a(f.a.b.d.c_2 handler) {
        handlers.add(handler);
    }

    /** Registers an entity modifier. */
    public void a(f.a.c.d.h modifier) {
        modifiers.add(modifier);
    }

    /** Culled: the scene bounding box lies outside the camera view. */
    public boolean a(f.a.b.c.a_2 camera) {
        float x = getSceneCenterX(), y = getSceneCenterY(), halfWidth = u * scaleX / 2, halfHeight = v * scaleY / 2;
        return x + halfWidth < camera.getXMin() || x - halfWidth > camera.getXMax()
                || y + halfHeight < camera.getYMin() || y - halfHeight > camera.getYMax();
    }

    /** Detaches a child; false if it is not one. */
    public boolean a(b_2 child) {
        if (!children.remove(child)) {
            return false;
        }
        ((a_2) child).parent = null;
        return true;
    }

    /** Area touched, at local coordinates from the bottom-left. */
    public boolean a(f.a.e.b.a_2 event, float x, float y) {
        return false;
    }

    /** X. */
    public float A() {
        return o_2;
    }

    /** Sets the rotation in degrees. */
    public void b(float degrees) {
        rotation = degrees;
    }

    /** Sets the tag (MenuScene overrides this signature as getMenuItem, hence the return value). */
    public b_2 b(int tag) {
        this.tag = tag;
        return this;
    }

    /** Sets the scale. */
    public void c(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** Attaches a child (detaching it from a former parent). */
    public void c(b_2 child) {
        a_2 entity = (a_2) child;
        // A child that already has a parent is moved here, whereas AndEngine's attachChild throws
        // IllegalStateException instead.
        if (entity.parent != null) {
            entity.parent.a(entity);
        }
        entity.parent = this;
        children.add(entity);
    }

    /** Sets y. */
    public void d(float y) {
        p = y;
    }

    @Override
    public void d(float x, float y) {
        o_2 = x;
        p = y;
    }

    /** Collides: the scene bounding boxes (scale applied) overlap. */
    public boolean d(a_2 other) {
        // Rotation is ignored here and the boxes stay axis-aligned, while AndEngine's shapes test
        // their rotated corners. Example: centres 10 apart in x with widths 8 and 14 at scale 1
        // give 20 < 22, so they overlap if y overlaps too.
        return Math.abs(getSceneCenterX() - other.getSceneCenterX()) * 2 < u * scaleX + other.u * other.scaleX
                && Math.abs(getSceneCenterY() - other.getSceneCenterY()) * 2 < v * scaleY + other.v * other.scaleY;
    }

    /** Sets x. */
    public void e(float x) {
        o_2 = x;
    }

    /** On update. */
    public void f(float seconds) {
        if (!e) {
            g(seconds);
        }
    }

    /** Managed update: modifiers, update handlers, then children (each still registered). */
    public void g(float seconds) {
        for (f.a.c.d.h modifier : new ArrayList<>(modifiers)) {
            if (modifiers.contains(modifier)) {
                modifier.a(seconds, this);
                if (modifier.b()) {
                    modifiers.remove(modifier);
                }
            }
        }
        for (f.a.b.d.c_2 handler : new ArrayList<>(handlers)) {
            if (handlers.contains(handler)) {
                handler.f(seconds);
            }
        }
        for (a_2 child : new ArrayList<>(children)) {
            if (child.parent == this) {
                child.f(seconds);
            }
        }
    }

    /** Disposes. */
    public void i() {
        disposed = true;
    }

    /** Sets the x scale. */
    public void i(float scale) {
        scaleX = scale;
    }

    /** Sets the y scale. */
    public void j(float scale) {
        scaleY = scale;
    }

    /** Detaches from the parent. */
    public void v() {
        if (parent != null) {
            parent.a(this);
        }
    }

    /** Clears the entity modifiers. */
    public void x() {
        modifiers.clear();
    }

    /** Clears the update handlers. */
    public void y() {
        handlers.clear();
    }

    /** Sorts the children by z index (stable). */
    public void D() {
        children.sort(new Comparator<a_2>() {
            @Override
            public int compare(a_2 first, a_2 second) {
                return Integer.compare(first.i_3, second.i_3);
            }
        });
    }

    public a_2 getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public a_2 getChildByIndex(int index) {
        return children.get(index);
    }

    public void detachChildren() {
        for (a_2 child : children) {
            child.parent = null;
        }
        children.clear();
    }

    public float getSceneCenterX() {
        return parent == null ? o_2 : parent.getSceneCenterX() - parent.u / 2 + o_2;
    }

    public float getSceneCenterY() {
        return parent == null ? p : parent.getSceneCenterY() - parent.v / 2 + p;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setSize(float width, float height) {
        u = width;
        v = height;
    }

    @Override
    public float getWidth() {
        return u;
    }

    @Override
    public float getHeight() {
        return v;
    }
}
