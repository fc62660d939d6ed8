// Stand-in for libgdx's Vector2: x/y mirror the inherited a/b_4 of the obfuscated b.b.a.a.a_2, set together here.
package com.badlogic.gdx.math;

public class Vector2 extends b.b.a.a.a_2 {
    public float x;
    public float y;

    public Vector2(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    public Vector2(b.b.a.a.a_2 v) {
        this(v.a, v.b_4);
    }
}
