/*
 * Checks toHtml end to end, from markup to the body's HTML: escaping, unfinished flags, bold and
 * italic, colours, lists, tables, links, images and rules.
 */
package cool.document.qtmd;

import static cool.document.qtmd.DocumentState.toHtml;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DocumentStateTest {

    @Test
    void textIsEscapedAndKeepsItsNewlines() {
        assertEquals("a &lt;p&gt; &amp; b\nc", toHtml("a <p> & b\nc"));
    }

    @Test
    void escapesAndUnfinishedFlagsStayText() {
        // A backslash before a char that starts no flag stays as it is, while a doubled backslash
        // gives one backslash and keeps b:x from opening bold.
        assertEquals("\\x \\b:x", toHtml("\\x \\\\b:x"));
        assertEquals("\\bx \\im:y \\b", toHtml("\\bx \\im:y \\b"));
    }

    @Test
    void boldAndItalic() {
        // A backslash and bar ends a single-line format early, a newline ends it otherwise, and a
        // backslash and parenthesis format runs across lines until its closing pair.
        assertEquals("<b>a <i>b</i> c</b>\n<i>d</i>\n<b>e\nf</b>", toHtml("\\b:a \\i:b\\| c\\|\n\\i:d\n\\b(e\nf\\)"));
    }

    @Test
    void fontColour() {
        assertEquals("<span style=\"color:red\">x</span><span style=\"color:#f00\">y</span>",
                toHtml("\\#red:x\\|\\#F00(y\\)"));
    }

    @Test
    void textThatIsNoColourStaysText() {
        // gre is neither a colour name nor hex, and ff has two digits rather than three or six, so
        // both stay as text.
        assertEquals("\\#gre:z \\#ff:z", toHtml("\\#gre:z \\#ff:z"));
    }

    @Test
    void backgroundColour() {
        assertEquals("<span style=\"background-color:#ff0\">b</span><span style=\"background-color:yellow\">c</span>",
                toHtml("\\bg#ff0:b\\|\\bg#yellow(c\\)"));
    }

    @Test
    void lists() {
        // Spaces before a list flag nest its list inside the previous item.
        assertEquals("<ol><li>a</li><li>b<ul><li>c</li></ul></li><li>d</li></ol>\n<ul><li>e\nf</li></ul>\ng",
                toHtml("\\#:a\n\\#:b\n  \\.:c\n\\#:d\n\n\\.(e\nf\\)\ng"));
        assertEquals("  <ul><li>deep</li></ul><ul><li>out</li></ul>", toHtml("  \\.:deep\n\\.:out"));
    }

    @Test
    void tableEndsAtOtherTextAfterARow() {
        // Cells are split by backslash and bar, the table gets border 1, and the first line that
        // is not a row ends it.
        assertEquals("<table border=\"1\"><tr><td>a</td><td>b</td></tr><tr><td>c</td></tr></table>\nafter",
                toHtml("\\[a\\|b\\]\n\\[c\\]\nafter"));
        assertEquals("<table border=\"1\"><tr><td>a</td></tr></table>\n\\x", toHtml("\\[a\\]\n\\x"));
    }

    @Test
    void link() {
        assertEquals("<a href=\"http://x.org/a\">http://x.org/a</a>", toHtml("\\l:http://x.org/a\\|"));
    }

    @Test
    void image() {
        assertEquals("<img src=\"pic.png\"><img src=\"q.png\">", toHtml("\\img:pic.png\\|\\IMG(q.png\\)"));
    }

    @Test
    void horizontalRule() {
        assertEquals("<hr>\n<hr>", toHtml("\\-:\n\\-(\\)"));
    }
}
