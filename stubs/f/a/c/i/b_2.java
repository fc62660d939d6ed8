// Stand-in for AndEngine's Text (obfuscated f.a.c.i.b_2): keeps its string; size estimated from the font size.
package f.a.c.i;

public class b_2 extends f.a.c.a_2 {
    private final f.a.f.a.a_2 font;
    private CharSequence text;

    public b_2(float x, float y, f.a.f.a.a_2 font, CharSequence text, f.a.f.e.e_2 vbom) {
        super(x, y, 0, 0);
        this.font = font;
        a(text);
    }

    public b_2(float x, float y, f.a.f.a.a_2 font, CharSequence text, c_2 options, f.a.f.e.e_2 vbom) {
        this(x, y, font, text, vbom);
    }

    /** Sets the text: half the font size per character, the font size per line. */
    public void a(CharSequence text) {
        this.text = text;
        int longest = 0, lines = 0;
        for (String line : text.toString().split("\n", -1)) {
            longest = Math.max(longest, line.length());
            lines++;
        }
        // Size is guessed as half the font size per character, while AndEngine's Text measures
        // each glyph's advance in the font.
        setSize(longest * font.getSize() / 2, lines * font.getSize());
    }

    public CharSequence getText() {
        return text;
    }
}
