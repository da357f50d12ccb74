package cool.document.qtmd;

import java.util.Map;

import org.jsoup.nodes.Element;

/**
 * 格式的状态：内容写进这个格式的元素里，单行的格式在行末结束，多行的到\)结束
 */
public class FormattingState extends BaseState implements ContentState {

    /**
     * Tags whose name differs from their flag; the other flags are their own tag names.
     */
    private static final Map<String, String> TAGS = Map.of("l", "a", Const.DEFAULT_OL_FLAG_STR, "ol",
            Const.DEFAULT_UL_FLAG_STR, "ul", Const.DEFAULT_TABLE_FLAG_STR, "table", Const.DEFAULT_HR_FLAG_STR, "hr");

    private final Element dom;
    private final boolean isSingleline;

    public FormattingState(final ContentState stateAfterFinish, final CharSequence flag, final boolean isSingleline) {
        super(stateAfterFinish);
        // Pending text is flushed first, so it comes before the new element.
        stateAfterFinish.flushBuffer();
        final String lowerFlag = flag.toString().toLowerCase();
        // The flag is lower-cased, so IMG gives img; a flag missing from TAGS, such as b or i, is
        // itself the tag name.
        dom = stateAfterFinish.dom().appendElement(TAGS.getOrDefault(lowerFlag, lowerFlag));
        this.isSingleline = isSingleline;
    }

    /**
     * The dom is already placed by the caller.
     */
    public FormattingState(final ContentState stateAfterFinish, final Element dom, final boolean isSingleline) {
        // Unlike the other constructor, this one neither flushes the outer buffer nor appends an
        // element.
        super(stateAfterFinish);
        this.dom = dom;
        this.isSingleline = isSingleline;
    }

    @Override
    public Element dom() {
        return dom;
    }

    public boolean isSingleline() {
        return isSingleline;
    }

    @Override
    public State metActivateChar(final char activateChar) {
        return new InFormattingActivateState(this, activateChar);
    }

    @Override
    public State metNewline(final char newlineChar) {
        // A single line ends here and the newline goes on to the outer state.
        if (isSingleline()) {
            // The newline is replayed on the state that finish returns, so an outer single-line
            // format can end on it too.
            return finish(newlineChar).metChar(newlineChar);
        }
        // A multiline format keeps the newline as content and ends only at its closing flag.
        return addChar(newlineChar);
    }
}
