/*
 * Holds what each state shares: the ContentState to return to and a StringBuilder buffer.
 * Constructors can seed the buffer from an existing builder, from one char, or from both.
 */
package cool.document.qtmd;

public abstract class BaseState implements State {

    protected final ContentState stateAfterFinish;

    protected final StringBuilder buffer;

    public BaseState(final ContentState stateAfterFinish) {
        this(stateAfterFinish, new StringBuilder());
    }

    public BaseState(final ContentState stateAfterFinish, final StringBuilder initBuffer) {
        this.stateAfterFinish = stateAfterFinish;
        // The seed is copied, which matters because ActivateState hands its own buffer on to the
        // next state, both as initBuffer and as activateChars.
        buffer = new StringBuilder(initBuffer);
    }

    public BaseState(final ContentState stateAfterFinish, final char curChar) {
        this(stateAfterFinish);
        buffer.append(curChar);
    }

    public BaseState(final ContentState stateAfterFinish, final StringBuilder initBuffer, final char curChar) {
        this(stateAfterFinish, initBuffer);
        buffer.append(curChar);
    }

    @Override
    public ContentState stateAfterFinish() {
        return stateAfterFinish;
    }

    @Override
    public StringBuilder buffer() {
        return buffer;
    }
}
