// Stand-in for the shrinker's outlined string and arithmetic methods (obfuscated b.a.a.a.a_2).
package b.a.a.a;

public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }

    public static String a(String first, String second) {
        return first + second;
    }

    public static String a(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /** pos - v / d + tol; a(height, 2, feet, 5) > centre reads "feet above the object's top, 5 px slack". */
    public static float a(float v, int d, float pos, int tol) {
        return pos - v / d + tol;
    }
}
