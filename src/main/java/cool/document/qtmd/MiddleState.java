/*
 * Default behavior for states nested in a ContentState: flushing moves the buffer into
 * stateAfterFinish and then clears it. Finishing replays the finish char on that state unless
 * willConsumeFinishChar returns true.
 */
package cool.document.qtmd;

/**
 * 中间状态：缓冲区的内容在刷新时交给结束后返回的状态
 */
public interface MiddleState extends State {

    @Override
    default State metActivateChar(final char activateChar) {
        return finish(activateChar);
    }

    @Override
    default State finish(char finishChar) {
        flushBuffer();
        if (willConsumeFinishChar(finishChar)) {
            return stateAfterFinish();
        }
        return stateAfterFinish().metChar(finishChar);
    }

    @Override
    default State flushBuffer() {
        stateAfterFinish().addChars(buffer());
        return State.super.flushBuffer();
    }

    default boolean willConsumeFinishChar(final char rollbackChar) {
        return false;
    }
}
