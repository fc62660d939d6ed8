// Stand-in for AndEngine's (bound) Camera (obfuscated f.a.b.c.a_2): view rectangle, optional bounds, chase entity, HUD.
package f.a.b.c;

public class a_2 {
    /** Resize on surface change (no effect here). */
    public boolean p = true;
    /** Chase entity: the centre follows it on every update. */
    public f.a.c.b_2 i;
    public f.a.b.c.b.a_2 h;
    private float xMin, yMin, xMax, yMax, boundsXMin, boundsYMin, boundsXMax, boundsYMax;
    private boolean boundsEnabled;

    public a_2(float x, float y, float width, float height) {
        a(x, y, x + width, y + height);
    }

    /** Sets the HUD. */
    public void a(f.a.b.c.b.a_2 hud) {
        h = hud;
    }

    /** Sets the view rectangle. */
    public void a(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** Sets the centre, kept inside the bounds when they are enabled. */
    public void b(float centerX, float centerY) {
        float halfWidth = getWidth() / 2, halfHeight = getHeight() / 2;
        if (boundsEnabled) {
            centerX = clamp(centerX, boundsXMin + halfWidth, boundsXMax - halfWidth);
            centerY = clamp(centerY, boundsYMin + halfHeight, boundsYMax - halfHeight);
        }
        a(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private static float clamp(float value, float low, float high) {
        return low > high ? (low + high) / 2 : Math.max(low, Math.min(high, value));
    }

    /** Centre x. */
    public float u() {
        return (xMin + xMax) / 2;
    }

    /** Centre y. */
    public float w() {
        return (yMin + yMax) / 2;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getWidth() {
        return xMax - xMin;
    }

    public float getHeight() {
        return yMax - yMin;
    }

    public void setBounds(float xMin, float yMin, float xMax, float yMax) {
        boundsXMin = xMin;
        boundsYMin = yMin;
        boundsXMax = xMax;
        boundsYMax = yMax;
    }

    public void setBoundsEnabled(boolean enabled) {
        boundsEnabled = enabled;
    }

    /** Engine update: the HUD, then the chase. */
    public void f(float seconds) {
        if (h != null) {
            h.f(seconds);
        }
        if (i instanceof f.a.c.a_2) {
            f.a.c.a_2 entity = (f.a.c.a_2) i;
            b(entity.getSceneCenterX(), entity.getSceneCenterY());
        }
    }
}
