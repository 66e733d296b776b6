/*
 * Position, velocity, fall distance and flags for one moving sprite.
 */
package hello;

public class Player {
	int x, y, vx, vy;	
	int dis;
	boolean isTouch, isCheck,isBallon;	
	int mx, my;

	public void set(int _x, int _y, int _vx, int _vy, int _dis) {

		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		dis = _dis;
	}

}
