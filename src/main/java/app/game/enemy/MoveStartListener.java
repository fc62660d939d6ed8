/*
 * Second link of the lift chain: its a callback reads the platform through host.owner and adds a
 * 3.5 f.a.c.d.l from the platform's current p to startY, to be continued by a ChainStartListener.
 */
package app.game.enemy;

import app.game.enemy.LiftPlatform.PlatformCallback;

public class MoveStartListener implements f.a.c.d.h.a_2
{

    public final PlatformCallback host;

    public MoveStartListener(PlatformCallback host)
    {
        this.host = host;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item)
    {
        LiftPlatform source = host.owner;
        source.a(new f.a.c.d.l(3.5f, source.p, source.startY, new ChainStartListener(this)));
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item)
    {
    }
    
}
