/*
 * Modifier listener whose a() callback attaches a new DelayedTrigger to the sprite, so each a()
 * call adds another one-shot handler. b() does nothing.
 */
package app.game.level;

public class ModifierStartListener implements f.a.c.d.h.a_2 {
    public final GameWorld owner;
    public final f.a.c.h.d_2 sprite;

    public ModifierStartListener(GameWorld owner, f.a.c.h.d_2 pSprite) {
        this.owner = owner;
        this.sprite = pSprite;
    }

    @Override
    public void a(f.a.h.i.g_2 pSpriteModifier, Object pItem) {
        this.sprite.a(new DelayedTrigger(this));
    }

    @Override
    public void b(f.a.h.i.g_2 pSpriteModifier, Object pItem) {
    }
}
