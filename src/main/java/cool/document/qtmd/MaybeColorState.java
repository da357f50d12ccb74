/*
 * Tracks a '#' flag that may be a color: the buffer counts as ready when Helper.isFlagReady
 * accepts it or maybeColorFlag matches it. On next, Helper.setCssColor builds an element from the
 * buffer. If that gives null, the raw text is finished back to the parent; otherwise the parent's
 * pending text is flushed, the element is appended to the parent's dom, and a FormattingState
 * opens on it.
 */
package cool.document.qtmd;

import java.util.Arrays;

import org.jsoup.nodes.Element;

public class MaybeColorState extends BaseMaybeFlagState {

    public MaybeColorState(final ContentState stateAfterFinish, final String flag, final CharSequence activateChars) {
        super(stateAfterFinish, flag, activateChars);
    }

    @Override
    protected void checkIsReady() {
        super.checkIsReady();
        if (!isReady) {
            isReady = maybeColorFlag(buffer().toString());
        }
    }

    @Override
    public boolean isFinishChar(final char c) {
        final String buffer = buffer().toString();
        // Stays open while the current buffer could still be a color, e.g. "#gr" then 'x' does not
        // finish here, or when buffer plus c equals "#", which happens only for an empty buffer
        // and c '#'; otherwise super decides.
        return !(Const.DEFAULT_OL_FLAG_STR.equals(buffer + c) || maybeColorFlag(buffer) || !super.isFinishChar(c));
    }

    @Override
    public State next(final char c, final boolean isSingleline) {
        final Element newDom = Helper.setCssColor(buffer().toString());
        if (newDom == null) {
            return finish(c);
        }
        final ContentState afterFinish = stateAfterFinish();
        // Flushes before appending, so earlier text comes before the color element in the parent's
        // dom.
        afterFinish.flushBuffer();
        newDom.appendTo(afterFinish.dom());
        return new FormattingState(afterFinish, newDom, isSingleline);
    }

    /**
     * 是否有可能(是可能，但不一定会)是一个合法颜色，即：
     * <p>十六进制：#后面是十六进制字符的组合</p>
     * <p>颜色名：#后面是某个颜色名的开头部分，比如green，则g、gr、gre、gree、green都行</p>
     *
     * @param flag 颜色标志
     * @return 是否可能是颜色标志
     */
    public static boolean maybeColorFlag(final String flag) {
        // Only the text after the first '#' is tested, lowercased: "#Gre" gives "gre", which is
        // checked as hex by Helper.isHex and then as a prefix of any entry in Helper.NAMED_COLORS.
        final int index = flag.indexOf(Const.HASH);
        if (index == -1) {//不是颜色标志
            return false;
        }
        final String maybeColorStr = flag.substring(index + 1).toLowerCase();
        if (Helper.isHex(maybeColorStr)) {
            return true;
        }
        return Arrays.stream(Helper.NAMED_COLORS)
                .anyMatch(namedColor -> namedColor.startsWith(maybeColorStr));
    }
}
