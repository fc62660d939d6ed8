/*
 * Moves a ProximityTrigger's body between its resting height lastY and 0.125 units below it,
 * keeping its x and setting its angle to zero each time.
 */
package app.entities;

import app.game.entities.ProximityTrigger;

/** One step of a trigger's shake: its body dips 4 px as the step starts and is back at lastY when it ends. */
public class TriggerShakeListener implements f.a.c.d.h.a_2 {
    public final ProximityTrigger trigger;

    public TriggerShakeListener(ProximityTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item) {
        trigger.body.setTransform(trigger.body.getPosition().x, trigger.lastY, 0);
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item) {
        // 4 / 32f is a float division giving 0.125 body units, which is 4 px at the 32 px per unit
        // the level's bodies divide by.
        trigger.body.setTransform(trigger.body.getPosition().x, trigger.lastY - 4 / 32f, 0);
    }
}
