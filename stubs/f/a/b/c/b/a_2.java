// Stand-in for AndEngine's HUD (obfuscated f.a.b.c.b.a_2): a scene in camera coordinates ((0,0) = camera bottom-left).
package f.a.b.c.b;

public class a_2 extends f.a.c.f.e_2 {
}
