/*
 * Once the buffer spells "img" in any letter case, next hands it to MultimediaState.ImgState; any
 * other buffer uses the default flag handling.
 */
package cool.document.qtmd;

public class IState extends BaseMaybeFlagState {

    public IState(final ContentState stateAfterFinish, final char flag, final CharSequence activateChars) {
        super(stateAfterFinish, String.valueOf(flag), activateChars);
    }

    @Override
    public State next(final char c, final boolean isSingleline) {
        if ("img".equalsIgnoreCase(buffer.toString())) {
            return new MultimediaState.ImgState(stateAfterFinish, buffer, isSingleline);
        }
        return super.next(c, isSingleline);
    }
}
