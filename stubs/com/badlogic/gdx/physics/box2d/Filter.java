// Stand-in for libgdx's Box2D Filter (16-bit collision category, mask and group).
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
    public short groupIndex;

    org.jbox2d.dynamics.Filter toJBox2D() {
        org.jbox2d.dynamics.Filter f = new org.jbox2d.dynamics.Filter();
        f.categoryBits = categoryBits;
        f.maskBits = maskBits;
        f.groupIndex = groupIndex;
        return f;
    }
}
