package com.teltario.calendar.animationicon.icon;

/**
 * One horizontal shadow line on a single pixel row of a column.
 */
public class EdgeSpan {

	/** which column this represents */
	final EdgeColumn	column;

	/**
	 * Leftmost x position.
	 */
	public int	startX;

	/** rightmost x position */
	public int	endX;
	
	/** y coordinate of this span */
	public int	y;

	public EdgeSpan (EdgeColumn column, int startX, int endX, int y) {

		this.column = column;
		this.startX = startX;
		this.endX = endX;
		this.y = y;
	}
}
