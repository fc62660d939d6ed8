/*
 * On a touch where event.c() holds, and only while startWorldIndex is above zero, it steps the
 * index down and gives levelLayer and worldSign each a 0.35 f.a.c.d.k. The layer's span runs from
 * A() to A() plus 1200, and the sign's runs from o_2 to o_2 plus 1250. Only the sign's span
 * carries a listener, and its first callback sets unlockTriggered. Other event.a() touches play
 * the click sound when it is loaded.
 */
package app.game.level;

/**
 * The previous-page button: the mirror of PageSwipeButton. LevelSelectScene places it on every page
 * but the first; the index check keeps quick repeated taps in range.
 */
public class WorldMarker extends f.a.c.h.c_2 {

    public final LevelSelectScene level;

    public WorldMarker(LevelSelectScene scene, float x, float y,
                       f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbm) {
        super(x, y, textureRegion, vbm);
        this.level = scene;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {

        // call parent event handler
        super.a(event, x, y);

        // For example, at index 1 a first tap brings it to 0, and a second tap then fails the
        // check and only falls to the click branch.
        if(event.c() && level.startWorldIndex > 0) {

            // decrement page count
            level.startWorldIndex--;

            // move the level layer and world sign one page back
            level.levelLayer.a(new f.a.c.d.k(0.35f, level.levelLayer.A(),
                    level.levelLayer.A() + 1200.0f, f.a.h.i.j.e_2.a()));
            // Both end points come from the current values at tap time, not from a fixed page
            // position.
            level.worldSign.a(new f.a.c.d.k(0.35f, level.worldSign.o_2,
                    level.worldSign.o_2 + 1250.0f, new f.a.c.d.h.a_2() {
                // The only place here that sets unlockTriggered; this button never clears it.
                @Override
                public void a(f.a.h.i.g_2 control, Object data) {

                    // flag the finished page move
                    level.unlockTriggered = true;
                }

                @Override
                public void b(f.a.h.i.g_2 control, Object data) {}
            }, f.a.h.i.j.e_2.a()));
        }
        else if(event.a() && level.game.clickSound != null) {
            level.game.clickSound.e();
        }
        // Returns true even when the check blocks the move.
        return true;
    }
}
