/*
 * Per-frame handler owned by a SpawnPoint that fires once. When the sprite's d() check against the
 * living player passes and the player's p exceeds the sprite's p minus half its v, it adds an l
 * modifier and launches the player.
 */
package app.game.level;

public class ShootTrigger implements f.a.b.d.c_2 {
    public final SpawnPoint owner;
    public boolean triggered = false;

    public ShootTrigger(SpawnPoint owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
    }

    @Override
    public void f(float pSecondsElapsed) {
        // With the sprite's p = 400 and v = 100, the player must pass p = 350. After that,
        // triggered stops any repeat.
        if (!this.triggered && this.owner.sprite.d(this.owner.level.player) && this.owner.level.player.p > this.owner.sprite.p - (this.owner.sprite.v / 2.0f) && !this.owner.level.player.dead) {
            this.triggered = true;
            this.owner.sprite.a(new f.a.c.d.l(2.0f, this.owner.sprite.p, 900.0f));
            LevelScene levelScene = this.owner.level;
            levelScene.player.launch(this.owner.sprite, 2.0f, levelScene.launchForce, 500.0f, this.owner.level.launchMinX, this.owner.level.launchMaxX);
        }
    }
}
