// Stand-in for AndEngine's VertexBufferObjectManager (obfuscated f.a.f.e.e_2).
package f.a.f.e;

public class e_2 {
}
