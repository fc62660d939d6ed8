/*
 * Modifier listener given to the title-screen decoration pulse. Both callbacks are empty, so
 * attaching it changes nothing.
 */
package app.game.level;

public class SpriteModifierListener implements f.a.c.d.h.a_2 {
    public final GameLevelScene owner;

    public SpriteModifierListener(GameLevelScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(f.a.h.i.g_2 pSpriteModifier, Object pItem) {
    }

    @Override
    public void b(f.a.h.i.g_2 pSpriteModifier, Object pItem) {
    }
}
