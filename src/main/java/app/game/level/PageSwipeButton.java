/*
 * Next-page arrow on the level-select screen. When event.c() passes, it raises the scene's
 * startWorldIndex and gives the level layer and world sign modifiers that run from their current
 * position to 1200 and 1250 less, over 0.35. The world sign's listener then sets unlockTriggered,
 * which LevelSelectScene.g consumes to run showUnlockedWorldLabels.
 */
package app.game.level;

public class PageSwipeButton extends f.a.c.h.c_2 {

    public final LevelSelectScene level;

    public PageSwipeButton(LevelSelectScene scene, float x, float y,
                           f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbm) {
        super(x, y, textureRegion, vbm);
        this.level = scene;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {

        // call parent event handler
        super.a(event, x, y);

        // handle touch events
        if(event.c()) {

            // increment page count
            level.startWorldIndex++;

            // move the level layer and world sign one page along
            level.levelLayer.a(new f.a.c.d.k(0.35f, level.levelLayer.A(),
                    level.levelLayer.A() - 1200.0f, f.a.h.i.j.e_2.a()));
            level.worldSign.a(new f.a.c.d.k(0.35f, level.worldSign.o_2,
                    level.worldSign.o_2 - 1250.0f, new f.a.c.d.h.a_2() {
                // Attached only to the world sign, so new world labels appear after its move ends,
                // not the level layer's.
                @Override
                public void a(f.a.h.i.g_2 control, Object data) {

                    // flag the finished page move
                    level.unlockTriggered = true;
                }

                @Override
                public void b(f.a.h.i.g_2 control, Object data) {}
            }, f.a.h.i.j.e_2.a()));

            return true;
        }
        if(event.a()) {
            if(level.game.clickSound != null) {
                level.game.clickSound.e();
            }
        }

        // return true
        return true;
    }
}
