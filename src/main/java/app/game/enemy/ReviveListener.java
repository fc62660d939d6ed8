/*
 * Timer callback that forwards each firing to its TimedHazard's onTimer; onActivate registers it
 * with 1.
 */
package app.game.enemy;

public class ReviveListener implements f.a.b.d.f.a_2
{
    public final TimedHazard owner;

    public ReviveListener(TimedHazard owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(f.a.b.d.f.b_2 timer)
    {
        owner.onTimer();
    }
}
