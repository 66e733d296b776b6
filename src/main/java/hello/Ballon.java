/*
 * Holds a position and a velocity, and set() assigns all four at once.
 */
package hello;

public class Ballon {
	int x, y, vx, vy;

	public void set(int _x, int _y, int _vx, int _vy) {

		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
	}

}
