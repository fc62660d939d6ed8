// Stand-in for AndEngine's FontManager (obfuscated f.a.f.a.c_2).
package f.a.f.a;

public class c_2 {
}
