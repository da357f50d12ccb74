/*
 * Builds an HTML table from character-by-character input, as a chain of parser states around one
 * TableState. TableState owns the table element and the current cell, and it gives out the cell as
 * its dom so that content lands inside that cell. After an activation character, a pipe starts a
 * new cell and the table end flag ends the row. After a row ends, the states keep any whitespace,
 * newline and activation characters they read in a buffer. A table flag after an activation opens
 * a new row; any other character finishes the table and replays the buffered text.
 */
package cool.document.qtmd;

import me.magicall.u8d35u9633DearSun.exception.UnknownException;

import org.jsoup.nodes.Element;

public class TableState extends FormattingState {

	/**
	 * This field is captured from FormattingState's dom before dom() is overridden to return the
	 * cell, so it is the only handle on the table element itself.
	 */
	private final Element tableDom = super.dom();
	private Element tdDom;

	/**
	 * The constructor creates one row and one cell at once, so text that arrives immediately
	 * already has a cell to go into.
	 */
	public TableState(final ContentState stateAfterFinish, final char flag) {
		super(stateAfterFinish, String.valueOf(flag), false);
		Helper.attr(tableDom, "border", "1");

		final Element tr = createTrDom(tableDom);
		tdDom = createTdDom(tr);
	}

	@Override
	public Element dom() {
		return tdDom;
	}

	@Override
	public ActivateState metActivateChar(final char activateChar) {
		return new InTdActivateState(this, activateChar);
	}

	public static class InTdActivateState extends ActivateState {

		public InTdActivateState(final TableState stateAfterFinish, final char activateChar) {
			super(stateAfterFinish, activateChar);
		}

		@Override
		public boolean isFinishChar(final char c) {
			return !isTdEnd(c) && !isTrEnd(c) && super.isFinishChar(c);
		}

		@Override
		public State metOtherChar(final char c) {
			if (isTrEnd(c)) {
				return endTr(c);
			}
			if (isTdEnd(c)) {
				return newTd();
			}
			return super.metOtherChar(c);
		}

		private State endTr(final char c) {
			endTd();
			return new TableRowEndedState(tableState(), c);
		}

		/**
		 * For input "a|b", the pipe flushes "a" into the first td and appends a second td to the
		 * same tr. Control then returns to TableState, so "b" goes into the new cell.
		 */
		private State newTd() {
			final Element tr = endTd();

			tableState().tdDom = createTdDom(tr);
			return stateAfterFinish;
		}

		private Element endTd() {
			// The buffer must be flushed before tdDom moves, or buffered text would land in the
			// next cell.
			stateAfterFinish.flushBuffer();

			final Element tr = tableState().tdDom.parent();

			// The new td is appended to this row, so a cell with no parent row cannot continue.
			if (tr == null) {
				throw new UnknownException();
			}
			return tr;
		}

		private TableState tableState() {
			return (TableState) stateAfterFinish();
		}

		private static boolean isTdEnd(final char c) {
			return c == Const.PIPE;
		}

		private static boolean isTrEnd(final char c) {
			return c == Const.DEFAULT_TABLE_END_FLAG;
		}


	}

	private static Element createTrDom(final Element table) {
		return table.appendElement("tr");
	}

	private static Element createTdDom(final Element tr) {
		return tr.appendElement("td");
	}

	/**
	 * 表格行已结束
	 */
	public static interface TrFinishedState extends MiddleState {

		default TableState tableState() {
			return (TableState) stateAfterFinish();
		}
		@Override
		default State metActivateChar(final char activateChar) {
			return finishTable(activateChar);
		}

		@Override
		default State metNewline(final char newlineChar) {
			return finishTable(newlineChar);
		}

		@Override
		default State finish(final char finishChar) {
			return finishTable(finishChar);
		}

		@Override
		default State metOtherChar(final char c) {
			// Whitespace after a row end is kept in the buffer, so the table may still go on with
			// the next line.
			if (Character.isWhitespace(c)) {
				return addChar(c);
			} else {
				return finishTable(c);
			}
		}

		/**
		 * This closes the table with the row-end character, then replays the buffered characters
		 * and the current one into the state that finish returns, so no input read after the row
		 * end is lost.
		 */
		default State finishTable(final char finishChar) {
			return tableState().finish(finishChar()).metChars(buffer()).metChar(finishChar);
		}

		char finishChar();

	}

	public static class TableRowEndedState extends BaseMiddleState implements TrFinishedState {

		private final char endTrChar;

		public TableRowEndedState(final TableState stateAfterFinish, final char endTrChar) {
			super(stateAfterFinish);
			this.endTrChar = endTrChar;
		}

		@Override
		public State metNewline(final char newlineChar) {
			// The buffered text plus the newline is carried forward, so it can be replayed if the
			// table turns out to end.
			return new UnderTrState(tableState(), endTrChar, buffer.toString() + newlineChar);
		}

		@Override
		public char finishChar() {
			return this.endTrChar;
		}

	}

	public static class UnderTrState extends BaseMiddleState implements TrFinishedState {

		private final char endTrChar;

		public UnderTrState(final TableState stateAfterFinish, final char endTrChar, final Object enterChars) {
			super(stateAfterFinish);
			this.endTrChar = endTrChar;
			buffer.append(enterChars);
		}

		@Override
		public ActivateState metActivateChar(final char activateChar) {
			// The activation character is added to the carried text for the same reason.
			return new UnderTrActivateState(tableState(), endTrChar, buffer.toString() + activateChar);
		}

		@Override
		public char finishChar() {
			return this.endTrChar;
		}
	}

	public static class UnderTrActivateState extends ActivateState implements TrFinishedState {

		private final char endTrChar;

		public UnderTrActivateState(final TableState stateAfterFinish, final char endTrChar, final String activateChars) {
			super(stateAfterFinish, activateChars);
			this.endTrChar = endTrChar;
		}

		@Override
		public State metOtherChar(final char c) {
			final TableState tableState = tableState();
			// Another row opens only when the table flag follows an activation after a row end. It
			// gets one td, and control goes back to the table.
			if (isTrStart(c)) {
				final Element tr = createTrDom(tableState.tableDom);

				tableState.tdDom = createTdDom(tr);
				return tableState;
			} else {
				return finishTable(c);
			}
		}

		@Override
		public char finishChar() {
			return endTrChar;
		}

		private static boolean isTrStart(final char c) {
			return c == Const.DEFAULT_TABLE_FLAG;
		}

	}

}
