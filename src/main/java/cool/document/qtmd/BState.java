package cool.document.qtmd;

/**
 * Flag state for a b or B after the activate char; it also allows a g to follow, giving bg.
 */
public class BState extends BaseMaybeFlagState {

    public BState(final ContentState stateAfterFinish, final char flag, final CharSequence activateChars) {
        super(stateAfterFinish, String.valueOf(flag), activateChars);
    }

    @Override
    public boolean isFinishChar(final char c) {
        // g or G must not end the state, or bg could never be recognised.
        return super.isFinishChar(c) && !isG(c);
    }

    @Override
    public State metOtherChar(final char c) {
        if (isG(c)) {
            // The flag so far plus the g, for example "b" + 'g' = "bg", is handed to MaybeBgColorState.
            return new MaybeBgColorState(stateAfterFinish, buffer.toString() + c, activateChars);
        }
        return super.metOtherChar(c);
    }

    private static boolean isG(final char c) {
        return c == 'g' || c == 'G';
    }
}
