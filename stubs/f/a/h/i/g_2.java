// Stand-in for AndEngine's IModifier (obfuscated f.a.h.i.g_2).
package f.a.h.i;

public interface g_2 {
}
