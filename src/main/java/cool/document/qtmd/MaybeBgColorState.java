/*
 * Adds no behavior of its own: it passes its previous state, flag and activation characters
 * unchanged to MaybeColorState.
 */
package cool.document.qtmd;

/**
 * 可能是背景颜色。
 * 
 * */
public class MaybeBgColorState extends MaybeColorState{
	
	public MaybeBgColorState(
		final ContentState preState, 
		final String flag,
		final CharSequence activateChars
	) {
		super(preState, flag, activateChars);
	}
	
	
}
