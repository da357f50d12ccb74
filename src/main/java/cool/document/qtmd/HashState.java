/*
 * A '#' after an activate char is either a list item or a color: while the buffer is exactly "#",
 * next takes the MaybeLiState path; once more chars follow, as in "#f0", MaybeColorState's next
 * applies.
 */
package cool.document.qtmd;

public class HashState extends MaybeColorState implements MaybeLiState {

    public HashState(final ContentState stateAfterFinish, final CharSequence activateChars, final char flagChar) {
        super(stateAfterFinish, String.valueOf(flagChar), activateChars);
    }

    @Override
    public State next(final char c, final boolean isSingleline) {
        if (Const.HASH_STR.contentEquals(buffer)) {
            return MaybeLiState.super.next(c, isSingleline);
        }
        return super.next(c, isSingleline);
    }
}
