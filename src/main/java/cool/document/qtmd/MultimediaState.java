/*
 * Formatting states whose buffered text becomes an address attribute instead of child text.
 * Flushing hands the whole buffer to setAddress, which each subclass implements, while the
 * FormattingState constructor creates the element from the flag.
 */
package cool.document.qtmd;

import org.jsoup.nodes.Element;

/**
 * 多媒体的状态：到格式结束为止的文本是地址，不是内容
 */
public abstract class MultimediaState extends FormattingState {

    public MultimediaState(final ContentState stateAfterFinish, final StringBuilder flag, final boolean isSingleline) {
        super(stateAfterFinish, flag, isSingleline);
    }

    @Override
    public State flushBuffer() {
        // Each flush sets the attribute to the current buffer, so a later flush replaces an
        // address set earlier.
        setAddress(dom(), clearBuffer());
        return this;
    }

    protected abstract void setAddress(Element dom, String address);

    /**
     * 图片：地址是src
     */
    public static class ImgState extends MultimediaState {

        public ImgState(final ContentState stateAfterFinish, final StringBuilder flag, final boolean isSingleline) {
            super(stateAfterFinish, flag, isSingleline);
        }

        @Override
        protected void setAddress(final Element dom, final String address) {
            Helper.attr(dom, "src", address);
        }
    }

    /**
     * 链接：地址是href，也是链接的文本
     */
    public static class LinkState extends MultimediaState {

        public LinkState(final ContentState stateAfterFinish, final StringBuilder flag, final boolean isSingleline) {
            super(stateAfterFinish, flag, isSingleline);
        }

        @Override
        protected void setAddress(final Element dom, final String address) {
            // Setting the text replaces the element's children, so the link shows its own target.
            Helper.attr(dom, "href", address).text(address);
        }
    }
}
