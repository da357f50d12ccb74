package cool.document.qtmd;

import java.util.Arrays;
import java.util.Objects;

import org.jsoup.nodes.Element;

/**
 * Static helpers shared by the states: chars, flags, colours and indent.
 */
public class Helper {

    /**
     * The whole flags, lower case.
     */
    private static final String[] FLAGS = {"b", "i", "img", "l", Const.DEFAULT_OL_FLAG_STR,
            Const.DEFAULT_UL_FLAG_STR, Const.DEFAULT_TABLE_FLAG_STR, Const.DEFAULT_HR_FLAG_STR};

    /**
     * The start of a background colour flag; a font colour flag starts with the ol flag.
     */
    private static final String BG_COLOR_FLAG_START = "bg#";

    private static final String COLOR_CSS = "color:";
    private static final String BG_COLOR_CSS = "background-color:";

    /**
     * CSS颜色名，小写
     */
    public static final String[] NAMED_COLORS = {"aliceblue", "antiquewhite", "aqua", "aquamarine", "azure",
            "beige", "bisque", "black", "blanchedalmond", "blue", "blueviolet", "brown", "burlywood", "cadetblue",
            "chartreuse", "chocolate", "coral", "cornflowerblue", "cornsilk", "crimson", "cyan", "darkblue",
            "darkcyan", "darkgoldenrod", "darkgray", "darkgreen", "darkgrey", "darkkhaki", "darkmagenta",
            "darkolivegreen", "darkorange", "darkorchid", "darkred", "darksalmon", "darkseagreen", "darkslateblue",
            "darkslategray", "darkslategrey", "darkturquoise", "darkviolet", "deeppink", "deepskyblue", "dimgray",
            "dimgrey", "dodgerblue", "firebrick", "floralwhite", "forestgreen", "fuchsia", "gainsboro",
            "ghostwhite", "gold", "goldenrod", "gray", "green", "greenyellow", "grey", "honeydew", "hotpink",
            "indianred", "indigo", "ivory", "khaki", "lavender", "lavenderblush", "lawngreen", "lemonchiffon",
            "lightblue", "lightcoral", "lightcyan", "lightgoldenrodyellow", "lightgray", "lightgreen", "lightgrey",
            "lightpink", "lightsalmon", "lightseagreen", "lightskyblue", "lightslategray", "lightslategrey",
            "lightsteelblue", "lightyellow", "lime", "limegreen", "linen", "magenta", "maroon", "mediumaquamarine",
            "mediumblue", "mediumorchid", "mediumpurple", "mediumseagreen", "mediumslateblue", "mediumspringgreen",
            "mediumturquoise", "mediumvioletred", "midnightblue", "mintcream", "mistyrose", "moccasin",
            "navajowhite", "navy", "oldlace", "olive", "olivedrab", "orange", "orangered", "orchid",
            "palegoldenrod", "palegreen", "paleturquoise", "palevioletred", "papayawhip", "peachpuff", "peru",
            "pink", "plum", "powderblue", "purple", "rebeccapurple", "red", "rosybrown", "royalblue",
            "saddlebrown", "salmon", "sandybrown", "seagreen", "seashell", "sienna", "silver", "skyblue",
            "slateblue", "slategray", "slategrey", "snow", "springgreen", "steelblue", "tan", "teal", "thistle",
            "tomato", "turquoise", "violet", "wheat", "white", "whitesmoke", "yellow", "yellowgreen"};

    public static boolean isNewline(final char c) {
        return c == Const.NEWLINE;
    }

    /**
     * @return the text of the builder, which is emptied
     */
    public static String clear(final StringBuilder sb) {
        final String s = sb.toString();
        // setLength(0) empties the builder but keeps its capacity for the next text.
        sb.setLength(0);
        return s;
    }

    /**
     * A middle state hands its text on, so it needs a state to return to.
     */
    public static ContentState checkStateAfterFinish(final ContentState stateAfterFinish) {
        return Objects.requireNonNull(stateAfterFinish, "stateAfterFinish");
    }

    public static ContentState checkPreState(final State preState) {
        // A state that is not a content state fails this cast with ClassCastException; null passes
        // the cast and fails the null check instead.
        return checkStateAfterFinish((ContentState) preState);
    }

    /**
     * @return whether the text is the start of some flag, in any case
     */
    public static boolean maybeFlag(final String s) {
        final String lower = s.toLowerCase();
        // Prefixes of bg# count, so b, bg and bg# keep being collected; b also matches the b flag
        // itself.
        return BG_COLOR_FLAG_START.startsWith(lower) || Arrays.stream(FLAGS).anyMatch(flag -> flag.startsWith(lower));
    }

    /**
     * @return whether the text is a whole flag, in any case
     */
    public static boolean isFlagReady(final String s) {
        // Colour flags are not in FLAGS, so they are never ready by this check.
        return Arrays.asList(FLAGS).contains(s.toLowerCase());
    }

    public static boolean isHex(final String s) {
        // The + needs at least one digit, so an empty colour is not hex.
        return s.matches("[0-9a-fA-F]+");
    }

    /**
     * 由颜色标志生成带颜色样式的span：#是字体颜色，bg#是背景颜色，颜色是3或6位十六进制数或颜色名
     *
     * @return the span, or null if the flag is no colour
     */
    public static Element setCssColor(final String flag) {
        final String lowerFlag = flag.toLowerCase();
        final String css;
        // A flag that starts with the ol flag is read as a font colour here; setCssColor gives
        // null if the rest is no colour.
        if (lowerFlag.startsWith(Const.DEFAULT_OL_FLAG_STR)) {
            css = COLOR_CSS;
        } else if (lowerFlag.startsWith(BG_COLOR_FLAG_START)) {
            css = BG_COLOR_CSS;
        } else {
            return null;
        }
        // Everything after the first hash is the colour: bg#yellow gives yellow, and #F00, already
        // lower-cased, gives f00.
        final String color = lowerFlag.substring(lowerFlag.indexOf(Const.HASH) + 1);
        final String value;
        // Only 3 or 6 hex digits pass, so ff gives null and the test's \#ff:z stays text.
        if (isHex(color) && (color.length() == 3 || color.length() == 6)) {
            value = Const.HASH_STR + color;
        } else if (Arrays.asList(NAMED_COLORS).contains(color)) {
            value = color;
        } else {
            return null;
        }
        return attr(new Element("span"), "style", css + value);
    }

    public static Element attr(final Element dom, final String name, final String value) {
        return dom.attr(name, value);
    }

    /**
     * @return the count of white space in front of the activate char at the end of the text, on its
     * line
     */
    public static int calIndent(final CharSequence s) {
        int indent = 0;
        // Starting at length minus 2 skips the activate char at the end; counting stops at a
        // newline or non-white char, so a newline, two spaces and the activate char give 2.
        for (int i = s.length() - 2; i >= 0 && Character.isWhitespace(s.charAt(i)) && !isNewline(s.charAt(i)); i--) {
            indent++;
        }
        return indent;
    }
}
