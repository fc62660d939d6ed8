/*
 * Timer callback that forwards each firing to its TimedHazard's onTimer; TimedHazard.onActivate
 * registers it with 4 and true.
 */
package app.game.enemy;

public class DelayedReviveListener implements f.a.b.d.f.a_2
{
    public final TimedHazard owner;

    public DelayedReviveListener(TimedHazard owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(f.a.b.d.f.b_2 timer)
    {
        owner.onTimer();
    }
}
