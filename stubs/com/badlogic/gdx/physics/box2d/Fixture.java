// Stand-in for libgdx's Box2D Fixture: one wrapper per JBox2D fixture (kept in its user-data slot).
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private final org.jbox2d.dynamics.Fixture fixture;
    private Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    public Body getBody() {
        return body;
    }

    public boolean isSensor() {
        return fixture.isSensor();
    }

    /** A copy: change it and hand it back with setFilterData. */
    public Filter getFilterData() {
        // libgdx returns the same Filter object on every call, whereas here a new one is built
        // each time.
        org.jbox2d.dynamics.Filter f = fixture.getFilterData();
        Filter filter = new Filter();
        filter.categoryBits = (short) f.categoryBits;
        filter.maskBits = (short) f.maskBits;
        filter.groupIndex = (short) f.groupIndex;
        return filter;
    }

    /** Copies the bits and re-filters the fixture's contacts. */
    public void setFilterData(Filter filter) {
        fixture.setFilterData(filter.toJBox2D());
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
