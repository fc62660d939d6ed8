/*
 * Per-frame handler, attached by ModifierStartListener, that fires once: when the sprite's d()
 * check against the living player passes and the player is past the sprite's line, it adds an l
 * modifier to the sprite and launches the player from it.
 */
package app.game.level;

public class DelayedTrigger implements f.a.b.d.c_2 {
    public final ModifierStartListener owner;
    public boolean triggered = false;

    public DelayedTrigger(ModifierStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
    }

    @Override
    public void f(float pSecondsElapsed) {
        // The threshold is the sprite's p minus half its v. With p = 400 and v = 100, the player's
        // p must exceed 350.
        if (!this.triggered && this.owner.sprite.d(this.owner.owner.level.player) && this.owner.owner.level.player.p > this.owner.sprite.p - (this.owner.sprite.v / 2.0f) && !this.owner.owner.level.player.dead) {
            this.triggered = true;
            this.owner.sprite.a(new f.a.c.d.l(2.0f, this.owner.sprite.p, 900.0f));
            LevelScene levelScene = this.owner.owner.level;
            levelScene.player.launch(this.owner.sprite, 2.0f, levelScene.launchForce, 500.0f, this.owner.owner.level.launchMinX, this.owner.owner.level.launchMaxX);
        }
    }
}
