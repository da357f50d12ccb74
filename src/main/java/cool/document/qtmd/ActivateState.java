/*
 * Handles the characters that follow an activate char: the activate chars sit in the buffer, and
 * the next char picks a more specific state that inherits that buffer and the same state to return
 * to. 'b', 'i' and 'l' in either case get their own flag states, '[', '#' and '.' go through
 * overridable hooks, and any other char that Helper.maybeFlag accepts starts a generic
 * BaseMaybeFlagState. A second activate char switches to MultiEscapeState, which keeps collecting
 * backslashes until some other char ends it.
 */
package cool.document.qtmd;

public class ActivateState extends BaseMiddleState {

    public ActivateState(final ContentState stateAfterFinish, final Object activateChars) {
        super(stateAfterFinish);
        buffer.append(activateChars);
    }

    @Override
    public State metActivateChar(final char activateChar) {
        // Backslash after backslash: the buffer already holds the earlier activate chars, so the
        // whole run moves into MultiEscapeState and is later flushed as one piece of text.
        return new MultiEscapeState(stateAfterFinish, buffer);
    }

    @Override
    public State metNewline(final char newlineChar) {
        return finish(newlineChar);
    }

    @Override
    public boolean isFinishChar(final char c) {
        // A char rejected by Helper.maybeFlag ends this state; MiddleState.finish flushes the
        // buffered activate chars to the parent and then replays that char there.
        return !Helper.maybeFlag(String.valueOf(c));
    }

    @Override
    public State metOtherChar(final char c) {
        final State state;
        switch (c) {
            case 'b':
            case 'B':
                state = new BState(stateAfterFinish, c, buffer);
                break;
            case 'i':
            case 'I':
                state = new IState(stateAfterFinish, c, buffer);
                break;
            case 'l':
            case 'L':
                state = new MaybeLinkState(stateAfterFinish, c, buffer);
                break;
            case Const.LEFT_SQUARE_BRACKET:
                state = metLeftSquareBracket(c);
                break;
            case Const.HASH:
                state = metHash(c);
                break;
            case Const.DOT:
                state = metDot(c);
                break;
            default:
                state = new BaseMaybeFlagState(stateAfterFinish, String.valueOf(c), buffer);
                break;
        }
        return state;
    }

    /**
     * Protected hooks so subclasses can choose a different state for '[', '#' and '.'.
     */
    protected TableState metLeftSquareBracket(final char c) {
        return new TableState(stateAfterFinish, c);
    }

    protected HashState metHash(final char c) {
        return new HashState(stateAfterFinish, buffer, c);
    }

    protected MaybeLiState metDot(final char c) {
        return new MaybeUlState(stateAfterFinish, buffer, c);
    }

    /**
     * 由‘\’后再遇到‘\’进入的状态，连续的‘\’都留在缓冲区中
     */
    public static class MultiEscapeState extends BaseMiddleState {

        public MultiEscapeState(final ContentState stateAfterFinish, final StringBuilder initBuffer) {
            super(stateAfterFinish, initBuffer);
        }

        @Override
        public State metNewline(final char newlineChar) {
            return finish(newlineChar);
        }

        @Override
        public State metActivateChar(final char activateChar) {
            return addChar(activateChar);
        }

        @Override
        public boolean isFinishChar(final char c) {
            // Backslashes are caught first by metActivateChar, because metChar tests activate
            // chars before finish chars, so in practice any other non-newline char ends the run
            // here.
            return !(c == Const.SLASH);
        }
    }
}
