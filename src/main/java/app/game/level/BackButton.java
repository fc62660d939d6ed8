/*
 * Handles touches on an in-level button that opens the pause menu. When the event's c() check
 * holds, it calls controls.d(-1000), shows an ad if one is ready, switches to a new PauseMenuScene
 * built from the level's fields and calls c() on the level music. When a() holds, it plays the
 * click sound.
 */
package app.game.level;

public class BackButton extends f.a.c.h.c_2 {
    public final LevelScene level;

    public BackButton(LevelScene level, float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(posX, posY, region, vbo);
        this.level = level;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float localX, float localY) {
        if (event.c()) {
            level.controls.d(-1000.0F);
            if (level.game.adsReady) {
                // Any exception from showing the ad is dropped, so the pause menu still opens.
                try {
                    level.game.adController.show();
                } catch (Exception e) {}
            }
            level.a(new PauseMenuScene(level.camera, level.game, level.vbo, level, level.engine, level.levelNumber, level.music), false, true, true);
            f.a.a.e.a_2 music = level.music;
            if (music != null) {
                music.c();
            }
        } else if (event.a()) {
            f.a.a.f.a_2 sound = level.game.clickSound;
            if (sound != null) {
                sound.e();
            }
        }
        super.a(event, localX, localY);
        return true;
    }
}
