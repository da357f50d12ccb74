/*
 * Abstract base for states that follow an earlier state. Its four constructors mirror BaseState's
 * and differ only in whether an initial buffer and a current character are supplied.
 */
package cool.document.qtmd;

	/**
	 * 不是开始的状态。
	 *
	 * 构造时前置状态先经过 Helper.checkPreState 检查。
	 */
	public abstract class NotStartState extends BaseState {
		public NotStartState(State preState) {
			super(Helper.checkPreState(preState));
		}

		public NotStartState(State preState, StringBuilder initBuffer) {
			super(Helper.checkPreState(preState), initBuffer);
		}

		public NotStartState(State preState, char curChar) {
			super(Helper.checkPreState(preState), curChar);
		}

		public NotStartState(State preState, StringBuilder initBuffer, char curChar) {
			super(Helper.checkPreState(preState), initBuffer, curChar);
		}

	}
