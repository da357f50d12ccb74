/*
 * Collects a candidate flag after the activate chars: the flag text lives in the buffer while the
 * activate chars are kept apart, and readiness is recomputed after every char. When the state
 * finishes or the input ends, the activate chars are inserted back in front of the buffer, so the
 * parent receives the raw text, e.g. "\" and "b" flush as "\b".
 */
package cool.document.qtmd;

public class BaseMaybeFlagState extends BaseMiddleState implements MaybeFlagState {

    protected final CharSequence activateChars;
    protected boolean isReady;

    public BaseMaybeFlagState(final ContentState stateAfterFinish, final String flag, final CharSequence activateChars) {
        super(stateAfterFinish);
        setFlag0(flag);
        this.activateChars = activateChars;
    }

    private void setFlag0(final String flag) {
        clearBuffer();
        buffer().append(flag);
        checkIsReady();
    }

    @Override
    public State metChar(final char c) {
        final State result = super.metChar(c);
        // Runs after super.metChar because that call may have appended c to the buffer.
        checkIsReady();
        return result;
    }

    @Override
    public State finish(char finishChar) {
        addActivateChars();
        return super.finish(finishChar);
    }

    @Override
    public void end() {
        addActivateChars();
        super.end();
    }

    private void addActivateChars() {
        buffer().insert(0, activateChars);
    }

    protected void checkIsReady() {
        isReady = Helper.isFlagReady(buffer().toString());
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    @Override
    public CharSequence activateChars() {
        return activateChars;
    }
}
