package app.game.entities;

import app.game.core.Game;
import app.game.level.LevelPendulum;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.lanvarel.GameDriver;

@RunWith(RobolectricTestRunner.class)
public class DbgTest extends ObjectsTest {
    @Test
    public void dbg() {
        enter(8);
        ActivatedPlatform across = all(ActivatedPlatform.class).get(0);
        put(across.o_2, across.p + 16 + 46);
        for (int i = 0; i < 30; i++) {
            GameDriver.advance(0.1);
            System.out.println("plat " + across.o_2 + "," + across.p + " v=" + across.body.getLinearVelocity().x + " player " + player.o_2 + "," + player.p + " foot=" + player.footContacts + " act=" + across.activated);
        }
        enter(9);
        LevelPendulum pendulum = all(LevelPendulum.class).get(0);
        put(pendulum.o_2 + 90, pendulum.p + 100);
        for (int i = 0; i < 30; i++) {
            GameDriver.advance(0.05);
            System.out.println("pend " + pendulum.o_2 + "," + pendulum.p + " u=" + pendulum.u + " ang=" + Math.toDegrees(pendulum.pivot.getAngle()) + " type=" + pendulum.pivot.getType() + " player " + player.o_2 + "," + player.p);
        }
    }
}
