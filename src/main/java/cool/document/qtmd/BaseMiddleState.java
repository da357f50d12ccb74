/*
 * Mirrors BaseState's four constructor forms, but each one passes stateAfterFinish through
 * Helper.checkStateAfterFinish before the buffer is set up.
 */
package cool.document.qtmd;

public abstract class BaseMiddleState extends BaseState implements MiddleState {

    public BaseMiddleState(final ContentState stateAfterFinish) {
        super(Helper.checkStateAfterFinish(stateAfterFinish));
    }

    public BaseMiddleState(final ContentState stateAfterFinish, final StringBuilder initBuffer) {
        super(Helper.checkStateAfterFinish(stateAfterFinish), initBuffer);
    }

    public BaseMiddleState(final ContentState stateAfterFinish, final char curChar) {
        super(Helper.checkStateAfterFinish(stateAfterFinish), curChar);
    }

    public BaseMiddleState(final ContentState stateAfterFinish, final StringBuilder initBuffer, final char curChar) {
        super(Helper.checkStateAfterFinish(stateAfterFinish), initBuffer, curChar);
    }
}
