/*
 * Builds a full-screen menu entity with a same-sized child, then two buttons placed on either side
 * below the centre. It keeps the overlay it is given. Both buttons are added both as children here
 * and to the c0 list of the scene passed as menuScene.
 */
package app.menus;

import app.game.core.Game;

public class MenuScene extends f.a.c.e.b_2 {
    public float halfWidth, halfHeight;
    public f.a.c.a_2 overlay;
    public MenuScene(f.a.f.e.e_2 vbo, f.a.c.f.e_2 menuScene, f.a.c.a_2 overlay) {
        super(0, 0, Game.instance.width, Game.instance.height, vbo);

        this.a(f.a.h.c.b.a_2.o);

        final Game game = Game.instance;
        float width = game.width;
        float height = game.height;
        // halfWidth and halfHeight anchor the button positions below.
        halfWidth = width / 2;
        halfHeight = height / 2;
        f.a.c.a_2 entity = new f.a.c.e.b_2(u / 2.0f, v / 2.0f, width, height, vbo);
        entity.a(f.a.h.c.b.a_2.h);
        entity.a(0.5f);
        c(entity);

        // LevelMapButton reaches this overlay through its MenuScene to call d(0.0f) on it.
        this.overlay = overlay;

        f.a.f.c.j.c_2 resetTex = game.resetLevelsRegion;
        f.a.f.c.j.c_2 levelsTex = game.levelMapRegion;
        // Both buttons sit 400 below the centre and 120 to either side of it; with a width of 1200
        // that puts the reset button at x 720 and the map button at x 480.
        ResetLevelsButton resetButton = new ResetLevelsButton(this, halfWidth + 120, halfHeight - 400, resetTex, game.vbo, menuScene, game);
        LevelMapButton levelsButton = new LevelMapButton(this, halfWidth - 120, halfHeight - 400, levelsTex, game.vbo, game, menuScene);
        c(resetButton);
        c(levelsButton);

        // c0 of the passed scene also gets both buttons, on top of being children of this entity.
        menuScene.c0.add(resetButton);
        menuScene.c0.add(levelsButton);
    }

}
