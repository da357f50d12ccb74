package cool.document.qtmd;

/**
 * 可能是标志的状态：收集活动字符后的字符，直到:或(
 */
public interface MaybeFlagState extends MiddleState {

    boolean isReady();

    CharSequence activateChars();

    @Override
    default boolean isFinishChar(final char c) {
        // : or ( ends a flag that is not ready; any other char ends it when no flag starts with the
        // flag so far plus that char.
        if (isFlagEnd(c)) {
            // A ready flag ends here to open its format; a flag that is not ready gives up at : or
            // (.
            return !isReady();
        }
        // With im collected, y gives imy, which starts no flag, so the text ends the flag.
        return !Helper.maybeFlag(buffer().toString() + c);
    }

    @Override
    default State metOtherChar(final char c) {
        if (isFlagEnd(c)) {
            // : opens a single-line format and ( a multiline one.
            return next(c, c == Const.DEFAULT_SINGLELINE_FLAG);
        }
        return addChar(c);
    }

    /**
     * The flag is ready and c opens its formatting.
     *
     * @param c            : or (
     * @param isSingleline whether c is :
     * @return the state of the formatting
     */
    default State next(final char c, final boolean isSingleline) {
        // The collected buffer is the flag, which picks the tag.
        return new FormattingState(stateAfterFinish(), buffer(), isSingleline);
    }

    private static boolean isFlagEnd(final char c) {
        return c == Const.DEFAULT_SINGLELINE_FLAG || c == Const.DEFAULT_MULTILINE_FLAG;
    }
}
