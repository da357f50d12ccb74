package cool.document.qtmd;

/**
 * 解析状态：逐个字符读取源文本，并给出下一个状态
 */
public interface State {

    /**
     * @return the {@code ContentState} this state turns back to when it is finished
     */
    ContentState stateAfterFinish();

    StringBuilder buffer();

    default State metChars(final CharSequence s) {
        State curState = this;
        // Each char may change the state, so the state returned by one call handles the next char.
        for (int i = 0; i < s.length(); i++) {
            final char c = s.charAt(i);
            curState = curState.metChar(c);
        }
        return curState;
    }

    /**
     * current state meets a character from the source string.<br/>
     * checks in order: activate char, newline, finish char, then any other char.
     *
     * @param c a character
     * @return the next state
     */
    default State metChar(char c) {
        // The order matters: the activate char and newline come before isFinishChar, so a state's
        // finish rule never sees them.
        if (isActivateChar(c)) {
            return metActivateChar(c);
        }
        if (isNewline(c)) {
            return metNewline(c);
        }
        if (isFinishChar(c)) {
            return finish(c);
        }
        return metOtherChar(c);
    }

    default boolean isActivateChar(final char c) {
        return c == Const.SLASH;
    }

    /**
     * 触发转义功能的字符的处理。
     * 正常转义是把当前的字符当做本来的含义放到buffer里
     *
     * @param activateChar 触发转义功能的字符，默认为\
     * @return 新的状态（比如说此时结束了，等下该回去了）
     */
    default State metActivateChar(final char activateChar) {
        return addChar(activateChar);
    }

    default boolean isNewline(final char c) {
        return Helper.isNewline(c);
    }

    /**
     * 换行的处理；默认当作普通字符放到buffer里
     *
     * @param newlineChar 换行字符
     * @return 新的状态（比如说此时结束了，等下该回去了）
     */
    default State metNewline(final char newlineChar) {
        return addChar(newlineChar);
    }

    /**
     * check whether the char finishes this state.
     *
     * @param c a character
     * @return {@code true} if the given char is finish char
     */
    default boolean isFinishChar(final char c) {
        return false;
    }

    /**
     * 碰到结束字符
     *
     * @param finishChar 结束字符
     * @return 新的状态（比如说此时结束了，等下该回去了）
     */
    default State finish(char finishChar) {
        flushBuffer();
        return stateAfterFinish();
    }

    default State metOtherChar(final char c) {
        return addChar(c);
    }

    default State addChar(final char c) {
        buffer().append(c);
        return this;
    }

    default State addChars(final CharSequence s) {
        buffer().append(s);
        return this;
    }

    default void end() {
        flushBuffer();
        stateAfterFinish().end();
    }

    /**
     * 刷新缓冲区；默认直接清空
     */
    default State flushBuffer() {
        clearBuffer();
        return this;
    }

    default String clearBuffer() {
        return Helper.clear(buffer());
    }
}
