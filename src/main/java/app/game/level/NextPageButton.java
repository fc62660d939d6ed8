/*
 * Forwards every touch to the base button handler first, then acts on it. When event.c() holds and
 * the options overlay has no parent, it calls rootLayer.d with SLIDE and attaches the overlay to
 * the scene. On event.a() it plays the click sound if one is loaded. Every touch is reported as
 * handled.
 */
package app.game.level;

/**
 * The bottom-right options button: slides the pages up and shows the options overlay below them.
 * LevelMapButton detaches the overlay and puts the root layer back.
 */
public class NextPageButton extends f.a.c.h.c_2 {

    // how far the pages slide up; the overlay's buttons sit 48 below its bottom edge
    private static final float SLIDE = 150.0f;

    public final LevelSelectScene level;

    public NextPageButton(LevelSelectScene scene, float x, float y,
                          f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbm) {
        super(x, y, textureRegion, vbm);
        this.level = scene;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);

        if(event.c()) {
            // Repeated taps while the overlay is attached do nothing, so it is never added twice.
            if(level.optionsMenu.getParent() == null) {
                level.rootLayer.d(SLIDE);
                // The overlay is centred horizontally and raised by SLIDE, for example a 1280 by
                // 720 game gives (640, 510).
                level.optionsMenu.d(level.game.width / 2.0f, level.game.height / 2.0f + SLIDE);
                level.c(level.optionsMenu);
            }
        }
        else if(event.a() && level.game.clickSound != null) {
            level.game.clickSound.e();
        }
        return true;
    }
}
