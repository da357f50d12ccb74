/*
 * Handles activate chars inside a FormattingState: after a backslash, '|' ends a singleline
 * formatting and ')' ends a multiline one; any other char is handled as in ActivateState.
 * isFinishChar keeps the closing char from finishing early, so metOtherChar can route it to
 * finishFormatting, which by default finishes the enclosing formatting state.
 */
package cool.document.qtmd;

public class InFormattingActivateState extends ActivateState {

    public InFormattingActivateState(final FormattingState stateAfterFinish, final char activateChar) {
        super(stateAfterFinish, activateChar);
    }

    @Override
    public boolean isFinishChar(final char c) {
        // The cast holds because the only constructor takes a FormattingState.
        final FormattingState formattingContentState = (FormattingState) stateAfterFinish;
        if (formattingContentState.isSingleline()) {
            if (isSinglelineEnd(c)) {
                return false;
            }
        } else {
            if (isMultilineEnd(c)) {
                return false;
            }
        }
        return super.isFinishChar(c);
    }

    @Override
    public State metOtherChar(final char c) {
        final FormattingState formattingContentState = (FormattingState) stateAfterFinish;
        if (formattingContentState.isSingleline() && isSinglelineEnd(c)) {
            return finishFormatting(c);
        }
        if (!formattingContentState.isSingleline() && isMultilineEnd(c)) {
            return finishFormatting(c);
        }
        return super.metOtherChar(c);
    }

    protected State finishFormatting(final char c) {
        return stateAfterFinish.finish(c);
    }

    protected static boolean isSinglelineEnd(final char c) {
        return c == Const.PIPE;
    }

    protected static boolean isMultilineEnd(final char c) {
        return c == Const.RIGHT_PARENTHESIS;
    }
}
