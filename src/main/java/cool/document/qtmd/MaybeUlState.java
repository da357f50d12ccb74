/*
 * A '.' flag whose next comes from MaybeLiState, so it always goes through list placement.
 */
package cool.document.qtmd;

public class MaybeUlState extends BaseMaybeFlagState implements MaybeLiState {

    public MaybeUlState(final ContentState stateAfterFinish, final CharSequence activateChars, final char flag) {
        super(stateAfterFinish, String.valueOf(flag), activateChars);
    }
}
