/*
 * Runs the base handler, then leaves the level select through level.onExit when event.c() holds.
 * Unlike the other buttons it plays no click on event.a().
 */
package app.game.level;

/** The bottom-left arrow: back to the title, as the back key does. */
public class PrevPageButton extends f.a.c.h.c_2 {

    public final LevelSelectScene level;

    public PrevPageButton(LevelSelectScene scene, float x, float y,
                          f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbm) {
        super(x, y, textureRegion, vbm);
        this.level = scene;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {
        super.a(event, x, y);

        // onExit clicks, stops the music and loads the title
        if(event.c()) {
            level.onExit();
        }
        // Always true, so no touch passes through to whatever lies underneath.
        return true;
    }
}
