/*
 * Final lift-chain link: when its timer fires, it clears active on the LiftPlatform at
 * owner.parent.host.owner.
 */
package app.game.enemy;

public class ResetFlagListener implements f.a.b.d.f.a_2
{
    public final ChainStartListener owner;

    public ResetFlagListener(ChainStartListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(f.a.b.d.f.b_2 timer)
    {
        owner.parent.host.owner.active = false;
    }
}
