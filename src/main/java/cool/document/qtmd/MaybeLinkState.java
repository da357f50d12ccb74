/*
 * Whatever the buffer holds, any char that reaches next starts MultimediaState.LinkState, carrying
 * the flag text in the buffer.
 */
package cool.document.qtmd;

public class MaybeLinkState extends BaseMaybeFlagState {

    public MaybeLinkState(final ContentState stateAfterFinish, final char flag, final CharSequence activateChars) {
        super(stateAfterFinish, String.valueOf(flag), activateChars);
    }

    @Override
    public State next(final char c, final boolean isSingleline) {
        return new MultimediaState.LinkState(stateAfterFinish, buffer, isSingleline);
    }
}
