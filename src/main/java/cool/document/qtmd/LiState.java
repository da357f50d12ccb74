/*
 * Builds list items into a jsoup element: the list element comes from FormattingState's dom, and
 * each newLi appends a fresh "li" that dom() then returns, so flushed content lands in the current
 * item. A singleline item ends at newline; otherwise an activate char followed by the formatting
 * end char ends it. After an item ends, the nested states hold whitespace and a following activate
 * char in their buffer to see whether '#' or '.' starts another item. Any other char finishes the
 * LiState through finishLi, and the held text is replayed on the state that follows.
 */
package cool.document.qtmd;

import me.magicall.u8d35u9633DearSun.exception.UnknownException;

import org.jsoup.nodes.Element;

/**
 * li的状态。
 * 它的dom方法永远指向当前的li
 */
public class LiState extends FormattingState {

    /**
     * 整个列表的缩进
     */
    public final int indentCount;

    /**
     * 整个列表的主标签
     */
    private final Element liParentDom;
    /**
     * The item currently receiving content; each newLi replaces it.
     */
    private Element curLiDom;
    /**
     * Once this is true, flushBuffer writes nothing into the item, and MaybeLiState only reuses
     * LiStates in this state.
     */
    private boolean isCurLiContentFinished;
    /**
     * Kept per item, since one list can mix singleline and multiline items; isSingleline reports
     * this value.
     */
    private boolean isCurLiSingleline;

    public LiState(final ContentState stateAfterFinish, final CharSequence flag,
                   final boolean isSingleline, final int indentCount) {
        super(stateAfterFinish, flag, isSingleline);
        this.indentCount = indentCount;
        // Assigned before newLi, which appends the first item to it.
        liParentDom = super.dom();
        newLi(isSingleline);
    }

    /**
     * Reuses this state for the next sibling item: clears the finished flag and takes the new
     * item's own singleline mode, then returns this so MaybeLiState can hand it back as the next
     * state.
     */
    public final LiState newLi(final boolean isCurLiSingleline) {
        curLiDom = liParentDom.appendElement("li");
        isCurLiContentFinished = false;
        this.isCurLiSingleline = isCurLiSingleline;
        return this;
    }

    @Override
    public Element dom() {
        return curLiDom;
    }

    @Override
    public boolean isSingleline() {
        return isCurLiSingleline;
    }

    @Override
    public State flushBuffer() {
        if (isCurLiContentFinished) {
            return this;
        }
        return super.flushBuffer();
    }

    @Override
    public State metActivateChar(final char activateChar) {
        return new InLiActivatingState(this, activateChar);
    }

    @Override
    public State metNewline(final char newlineChar) {
        if (isCurLiSingleline) {//单行li遇到换行即结束当前li的内容
            curLiFinishContent();
            return new UnderLiState(this, newlineChar);
        }
        // A multiline item already closed by its end char: the newline begins the search for a
        // next item.
        if (isCurLiContentFinished) {
            return new UnderLiState(this, newlineChar);
        }
        return super.metNewline(newlineChar);
    }

    /**
     * A plain char never ends a list; items end only through a newline or the activate-char route.
     */
    @Override
    public boolean isFinishChar(final char c) {
        return false;
    }

    public LiState curLiFinishContent() {
        // Flushes while the flag is still false; if the flag were set first, flushBuffer would
        // return early and the pending text would never reach the item.
        flushBuffer();
        isCurLiContentFinished = true;
        return this;
    }

    public boolean isCurLiContentFinished() {
        return isCurLiContentFinished;
    }

    /**
     * 在li中遇到活动字符：遇到格式结束符时结束当前li的内容，否则按普通活动字符处理
     */
    public static class InLiActivatingState extends InFormattingActivateState {

        /**
         * The same object as stateAfterFinish, kept with its LiState type to reach
         * curLiFinishContent.
         */
        private final LiState liState;

        public InLiActivatingState(final LiState stateAfterFinish, final char activateChar) {
            super(stateAfterFinish, activateChar);
            liState = stateAfterFinish;
        }

        @Override
        protected State finishFormatting(final char c) {
            // Only the current item ends instead of the whole formatting, so the list stays open
            // for a following item.
            liState.curLiFinishContent();
            return new LiContentFinishedState(liState, c);
        }
    }

    /**
     * li内容结束后的状态：空白字符留在缓冲区，其他字符结束li
     */
    public interface MaybeFollowingNextLiState extends MiddleState {

        /**
         * Walks up through nested MaybeFollowingNextLiState parents to the LiState; any other
         * parent type throws UnknownException.
         */
        default LiState liState() {
            final ContentState stateAfterFinish = stateAfterFinish();
            if (stateAfterFinish instanceof LiState) {
                return (LiState) stateAfterFinish;
            }
            if (stateAfterFinish instanceof MaybeFollowingNextLiState) {
                return ((MaybeFollowingNextLiState) stateAfterFinish).liState();
            }
            throw new UnknownException();
        }

        /**
         * Finishes the LiState with the char that closed the item, then feeds the held buffer and
         * c, in that order, to whatever state that returns, e.g. buffer "\n  " and then 'x'.
         */
        default State finishLi(final char c) {
            return liState().finish(liContentFinishChar())
                    .metChars(buffer())
                    .metChar(c);
        }

        char liContentFinishChar();

        @Override
        default State metActivateChar(final char activateChar) {
            return finishLi(activateChar);
        }

        @Override
        default State metNewline(final char newlineChar) {
            return finishLi(newlineChar);
        }

        @Override
        default State finish(final char finishChar) {
            return finishLi(finishChar);
        }

        @Override
        default State metOtherChar(final char c) {
            if (Character.isWhitespace(c)) {//like space or tab
                return addChar(c);
            }
            return finishLi(c);
        }

        /**
         * Keeps the buffer instead of clearing it, because finishLi still needs to replay it.
         */
        @Override
        default State flushBuffer() {
            return this;
        }
    }

    /**
     * li的内容完全结束了
     */
    public static class LiContentFinishedState extends BaseMiddleState implements MaybeFollowingNextLiState {

        /**
         * The char that closed the item, such as '|' or ')', passed to LiState.finish if the list
         * ends.
         */
        private final char liContentFinishChar;

        public LiContentFinishedState(final LiState liState, final char liContentFinishChar) {
            super(liState);
            this.liContentFinishChar = liContentFinishChar;
            liState.curLiFinishContent();
        }

        @Override
        public char liContentFinishChar() {
            return liContentFinishChar;
        }

        @Override
        public State metNewline(final char newlineChar) {
            // Carries the whitespace seen since the end char, plus the newline, into the next-line
            // state.
            return new UnderLiState(liState(), liContentFinishChar, buffer, newlineChar);
        }
    }

    /**
     * The start of the line after a finished item: leading whitespace stays in the buffer until an
     * activate char or some other char decides what follows.
     */
    public static class UnderLiState extends BaseMiddleState implements MaybeFollowingNextLiState {

        protected final char liContentFinishChar;

        public UnderLiState(final LiState stateAfterFinish, final char liContentFinishChar,
                            final CharSequence leadingChars, final char newlineChar) {
            this(stateAfterFinish, liContentFinishChar);
            // The leading chars come first and then the newline, e.g. " " and '\n' give " \n".
            buffer.append(leadingChars).append(newlineChar);
        }

        public UnderLiState(final LiState stateAfterFinish, final char liContentFinishChar) {
            super(stateAfterFinish);
            this.liContentFinishChar = liContentFinishChar;
            stateAfterFinish.curLiFinishContent();
        }

        @Override
        public ActivateState metActivateChar(final char activateChar) {
            // The buffered whitespace plus the backslash become the activate chars, so
            // MaybeLiState can measure the indent from them through Helper.calIndent.
            return new UnderLiActivateState(liState(), buffer.toString() + activateChar, liContentFinishChar);
        }

        @Override
        public char liContentFinishChar() {
            return liContentFinishChar;
        }
    }

    /**
     * li之后一行的活动字符；后跟#或.时继续判断是否为新的li
     */
    public static class UnderLiActivateState extends ActivateState implements MaybeFollowingNextLiState {

        private final char liContentFinishChar;

        public UnderLiActivateState(final LiState stateAfterFinish, final Object activateChars, final char liContentFinishChar) {
            super(stateAfterFinish, activateChars);
            this.liContentFinishChar = liContentFinishChar;
        }

        @Override
        public boolean isFinishChar(final char c) {
            // Only '#' and '.' continue; any other char finishes, and finish here resolves to
            // finishLi, which ends the list.
            return !(c == Const.DEFAULT_OL_FLAG || c == Const.DEFAULT_UL_FLAG);
        }

        @Override
        public char liContentFinishChar() {
            return liContentFinishChar;
        }
    }
}
