// Stand-in for the obfuscated class a.b.k.g_2: AndEngine's PhysicsFactory body factories (32 px per metre)
// and the billing sample's purchase-signature check.
package a.b.k;

import android.text.TextUtils;
import android.util.Base64;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public final class g_2 {
    private static final float PIXELS_PER_METRE = 32;

    private g_2() {
    }

    /** True only if {@code signature} (base64) is a SHA1withRSA signature of {@code signedData} under the base64 X.509 key. */
    public static boolean a(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) return false;
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Every failure gives false here, including a key that cannot be parsed, whereas the
            // billing sample's check throws IllegalArgumentException for such a key.
            return false;
        }
    }

    /** Circle of {@code radius} px centred at (cx, cy) px. */
    public static Body a(f.a.d.a.a.a_2 world, float cx, float cy, float radius, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape shape = new CircleShape();
        shape.setRadius(radius / PIXELS_PER_METRE);
        return create(world, cx, cy, 0, type, fixtureDef, shape);
    }

    /** Box of w × h px centred at (cx, cy) px. */
    public static Body a(f.a.d.a.a.a_2 world, float cx, float cy, float w, float h, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(w / 2 / PIXELS_PER_METRE, h / 2 / PIXELS_PER_METRE);
        return create(world, cx, cy, 0, type, fixtureDef, shape);
    }

    /** Polygon at the entity's scene centre; vertices in metres relative to it. */
    public static Body a(f.a.d.a.a.a_2 world, f.a.c.a_2 entity, Vector2[] vertices, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.set(vertices);
        return create(world, entity, type, fixtureDef, shape);
    }

    /** Box of the entity's scaled size at its scene centre. */
    public static Body a(f.a.d.a.a.a_2 world, f.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(entity.u * entity.getScaleX() / 2 / PIXELS_PER_METRE, entity.v * entity.getScaleY() / 2 / PIXELS_PER_METRE);
        return create(world, entity, type, fixtureDef, shape);
    }

    /** Circle whose diameter is the entity's scaled width, at its scene centre. */
    public static Body b(f.a.d.a.a.a_2 world, f.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape shape = new CircleShape();
        shape.setRadius(entity.u * entity.getScaleX() / 2 / PIXELS_PER_METRE);
        return create(world, entity, type, fixtureDef, shape);
    }

    /** Entity rotation is clockwise degrees, body angle counter-clockwise radians (as the connector maps back). */
    private static Body create(f.a.d.a.a.a_2 world, f.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef, Shape shape) {
        return create(world, entity.getSceneCenterX(), entity.getSceneCenterY(), (float) -Math.toRadians(entity.getRotation()),
                type, fixtureDef, shape);
    }

    /** Like the library, leaves {@code shape} in {@code fixtureDef}. */
    private static Body create(f.a.d.a.a.a_2 world, float cx, float cy, float angle, BodyDef.BodyType type, FixtureDef fixtureDef,
            Shape shape) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position = new Vector2(cx / PIXELS_PER_METRE, cy / PIXELS_PER_METRE);
        def.angle = angle;
        Body body = world.d.createBody(def);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }
}
