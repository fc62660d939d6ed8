// Stand-in for AndEngine's SequenceEntityModifier (obfuscated f.a.c.d.r): runs its modifiers in turn.
package f.a.c.d;

public class r implements h {
    private final h[] modifiers;
    private int index;

    public r(h... modifiers) {
        this.modifiers = modifiers;
    }

    @Override
    public float a(float seconds, f.a.c.a_2 entity) {
        while (index < modifiers.length) {
            seconds = modifiers[index].a(seconds, entity);
            if (!modifiers[index].b()) {
                return 0;
            }
            index++;
        }
        return seconds;
    }

    @Override
    public boolean b() {
        return index >= modifiers.length;
    }

    @Override
    public void c() {
        index = 0;
        for (h modifier : modifiers) {
            modifier.c();
        }
    }
}
