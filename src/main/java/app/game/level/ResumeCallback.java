/*
 * Timer callback that only clears the owning GameWorld's timerRunning flag when the timer fires.
 */
package app.game.level;

public class ResumeCallback implements f.a.b.d.f.a_2 {
    public final GameWorld owner;

    public ResumeCallback(GameWorld owner) {
        this.owner = owner;
    }

    @Override
    public void a(f.a.b.d.f.b_2 pTimer) {
        this.owner.timerRunning = false;
    }
}
