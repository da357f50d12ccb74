/*
 * Decides where a '#' or '.' item goes by comparing the indent of the activate chars with the open
 * lists. It climbs through finished LiStates: equal indent adds a sibling item, a larger indent
 * nests a new list in that one, and a smaller indent finishes that list and tries its parent. If
 * no finished list is left, a new list starts under the state reached.
 */
package cool.document.qtmd;

import org.jsoup.nodes.Node;

public interface MaybeLiState extends MaybeFlagState {

    @Override
    default State next(final char c, final boolean isSingleline) {
        final ContentState preState = stateAfterFinish();
        // Flushes first, so pending text reaches the parent dom before the indent of its last
        // child is read.
        preState.flushBuffer();
        final CharSequence activateChars = activateChars();
        final int maybeMyIndent = Helper.calIndent(activateChars);
        ContentState s = preState;
        while (s instanceof LiState && ((LiState) s).isCurLiContentFinished()) {
            final LiState p = (LiState) s;
            final int thatIndent = p.indentCount;
            if (maybeMyIndent == thatIndent) {
                return p.newLi(isSingleline);
            }
            if (maybeMyIndent > thatIndent) {
                return new LiState(p, buffer(), isSingleline, maybeMyIndent);
            }
            s = (ContentState) p.finish(c);
        }
        final Node lastTextNode = s.dom().lastChild();
        final int realIndent;
        if (lastTextNode == null) {
            realIndent = maybeMyIndent;
        } else {
            // Text already in the parent's last child, such as leading spaces, counts toward the
            // indent together with the activate chars.
            realIndent = Helper.calIndent(lastTextNode.toString() + activateChars);
        }
        return new LiState(s, buffer(),
                isSingleline, realIndent);
    }
}
