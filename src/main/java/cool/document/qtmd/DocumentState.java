package cool.document.qtmd;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 根状态：内容写进文档的body，没有结束后返回的状态
 */
public class DocumentState extends BaseState implements ContentState {

    private final Document document;

    public DocumentState(final Document document) {
        // The root has no state to return to, so ending it only flushes the pending text.
        super(null);
        this.document = document;
    }

    @Override
    public Element dom() {
        return document.body();
    }

    @Override
    public void end() {
        flushBuffer();
    }

    /**
     * @param source the markup
     * @return the HTML of the body, with the newlines of the source where they were
     */
    public static String toHtml(final CharSequence source) {
        final Document document = Document.createShell("");
        // Pretty printing is off so the body keeps the source newlines exactly, which the tests
        // rely on.
        document.outputSettings().prettyPrint(false);
        new DocumentState(document).metChars(source).end();
        return document.body().html();
    }

    /**
     * Reads the markup from standard input and prints its HTML.
     */
    public static void main(final String[] args) throws IOException {
        final String source = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
        System.out.write(toHtml(source).getBytes(StandardCharsets.UTF_8));
        System.out.flush();
    }
}
