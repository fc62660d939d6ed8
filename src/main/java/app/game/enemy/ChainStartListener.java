/*
 * Third link of the LiftPlatform callback chain: its a callback gives the platform
 * (parent.host.owner) a b_2 of 1 whose ResetFlagListener later clears active.
 */
package app.game.enemy;

public class ChainStartListener implements f.a.c.d.h.a_2
{  
    public final MoveStartListener parent;

    public ChainStartListener(MoveStartListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item)
    {
        parent.host.owner.a(new f.a.b.d.f.b_2(1, false, new ResetFlagListener(this)));
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item)
    {
    }  
}
