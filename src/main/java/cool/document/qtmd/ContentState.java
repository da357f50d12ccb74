/*
 * A state whose buffered text goes into its own jsoup element: flushing appends that text there
 * and stays current, while an activate char starts an ActivateState built on this state.
 */
package cool.document.qtmd;

import org.jsoup.nodes.Element;

/**
 * 内容状态：缓冲区的文本在刷新时写进它的dom
 */
public interface ContentState extends State {

    Element dom();

    @Override
    default State metActivateChar(final char activateChar) {
        return new ActivateState(this, activateChar);
    }

    @Override
    default State flushBuffer() {
        // An empty buffer adds no text node.
        final String text = clearBuffer();
        if (!text.isEmpty()) {
            dom().appendText(text);
        }
        return this;
    }
}
