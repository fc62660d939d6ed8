// Stand-in for AndEngine's FillResolutionPolicy (obfuscated f.a.b.e.j.b_2): the view fills the screen.
package f.a.b.e.j;

public class b_2 {
}
